/*
 * Fetches settings for vm.settingsId and the account, then returns vm.applySettings; getOrThrow
 * throws on a failed fetch, so settings are applied only after success.
 */
package app.consent4

import app.coroutines.TaskScope
import app.consent3.ConsentRepository

class ConsentFetchSuspend(
    private val repository: ConsentRepository,
    private val vm: ConsentViewModel,
    private val accountId: String,
) : suspend (TaskScope) -> Result<Unit> {
    override suspend fun invoke(scope: TaskScope): Result<Unit> {
        repository.fetchSettings(
            vm.settingsId,
            accountId
        ).getOrThrow()

        return vm.applySettings(accountId)
    }

}
