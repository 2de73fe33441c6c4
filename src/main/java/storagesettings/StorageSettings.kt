package storagesettings

/** The consent registry's storage settings, handed to the consent service. */
class StorageSettings
