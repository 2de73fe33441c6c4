package settingsdata

/** The consent registry's settings store, which the logger settings read. */
class SettingsDataSource
