package cache

/** The consent registry's cache store, handed to the consent service. */
class CacheStore
