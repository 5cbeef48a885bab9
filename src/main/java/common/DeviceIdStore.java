package common;

import android.content.Context;

import cache.IdCache;

/** The ids resolved in this process, and the caches that keep them. */
public final class DeviceIdStore {
    public static volatile String clientUdid;
    public static volatile String openUdid;

    public final Context context;
    public final IdCache udidCache = new IdCache();
    public final IdCache androidIdCache = new IdCache();

    public DeviceIdStore(Context context) {
        this.context = context;
    }
}
