/*
 * Fetches a legal-basis localization from the Coordinator for the given argument and stores it in
 * localization. If the load throws, localization keeps its previous value.
 */
package consent.legalbasis

import app.resume.Coordinator
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import errors.LoadException

class LegalBasisLoader(private val repository: Coordinator) {

    var localization: LegalBasisLocalization? = null

    @Throws(LoadException::class)
    suspend fun loadLocalization(args: String?) {
        localization = repository.getLegalBasisLocalization(args)
    }
}
