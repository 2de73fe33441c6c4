// Stand-in for the consent SDK's layer view models (viewmodel): the device storage and log the
// initial consent strategy reads through them, and the US framework name in their texts.
package viewmodel

import app.logging.Logger
import storage.MigratingStorage

class CommunicationViewModel(val deviceStorage: MigratingStorage, val logger: Logger)

class MultiTypeViewModel(val deviceStorage: MigratingStorage, val logger: Logger)

/** The text with ##us_framework## replaced by the framework's name (CCPA when the settings name none). */
fun String.prefixedByFrameworkName(framework: String?): String = replace("##us_framework##", framework ?: "CCPA")
