package cache;

/** Keeps the last id resolved for one kind of device id. */
public final class IdCache {
    public volatile String value;

    public void store(String id, String previous) {
        value = id;
    }

    /** Prefers the fresh id over the stored one and hands the result to the callback. */
    public String resolve(String stored, String fresh, IdCacheCallback callback) {
        String id = fresh != null ? fresh : stored;
        callback.onResolved(id);
        return id;
    }
}
