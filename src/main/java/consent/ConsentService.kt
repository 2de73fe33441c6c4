package consent

import app.coroutines.CoroutineRunner
import app.logging.Logger
import cache.CacheStore
import dispatch.Holder
import images.ImageLoader
import location.LocationManager
import optionsloading.OptionsLoader
import storage.StorageInstance
import storagesettings.StorageSettings
import tcf.TcfServiceHolder

/** The consent registry's consent service: the collaborators it is built with. */
class ConsentService(
    val logger: Logger,
    val cacheStore: CacheStore,
    val storage: StorageInstance,
    val storageSettings: StorageSettings,
    val locationManager: LocationManager,
    val optionsLoader: OptionsLoader,
    val tcfService: TcfServiceHolder,
    val dispatcher: CoroutineRunner,
    val holder: Holder,
    val imageLoader: ImageLoader,
)
