package storage

/**
 * The consent code's stored state, as the services that read and write it are handed it.
 */
interface StorageInstance
