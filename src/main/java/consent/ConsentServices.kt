/*
 * Bundles the consent feature's dependencies so that request classes like CacheBustingRequest
 * receive them together.
 */
package consent

import app.chips.ChipSelectionHandler
import app.consent3.SettingsService
import app.coroutines.CoroutineRunner
import app.logging.Logger

class ConsentServices(
    val core: ChipSelectionHandler,
    val settingsService: SettingsService,
    val dispatcher: CoroutineRunner,
    val logger: Logger
)
