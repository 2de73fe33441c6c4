package logsettings

import app.logging.Logger
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import settingsdata.SettingsDataSource

/** The consent code's logger settings: the level the app started the consent code with. */
class LoggerSettings(
    val settingsStore: SettingsDataSource,
    val logger: Logger,
    val currentLoggerLevel: UsercentricsLoggerLevel,
)
