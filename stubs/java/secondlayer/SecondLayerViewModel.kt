// Stand-in for the consent SDK's second layer view model (secondlayer): its CCPA service, device
// storage and log, as the initial consent strategy reads them.
package secondlayer

import app.logging.Logger
import com.usercentrics.ccpa.CCPA
import com.usercentrics.ccpa.CCPAData
import storage.MigratingStorage

class SecondLayerViewModel(val ccpaService: CCPAService, val deviceStorage: MigratingStorage, val logger: Logger)

/** The user's CCPA state in the device storage. */
class CCPAService(val deviceStorage: MigratingStorage) {
    val ccpa = CCPA(deviceStorage.storage)

    fun getCCPAData(): CCPAData = ccpa.load()
}
