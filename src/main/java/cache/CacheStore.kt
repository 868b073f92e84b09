package cache

/**
 * The tracking state cache that app.di7.AppModule registers as a single (CacheStoreImpl).
 */
interface CacheStore
