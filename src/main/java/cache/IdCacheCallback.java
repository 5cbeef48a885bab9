package cache;

/** Stores a resolved id back into its cache. */
public final class IdCacheCallback {
    public final IdCache cache;

    public IdCacheCallback(IdCache cache) {
        this.cache = cache;
    }

    public void onResolved(String id) {
        cache.store(id, cache.value);
    }
}
