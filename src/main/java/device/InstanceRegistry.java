/*
 * Holds a static concurrent map from ProviderStore to registry instances, each carrying a
 * DeviceIdStore and a DataCache; noteContext takes a context but changes no shared state.
 */
package device;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import cache.DataCache;
import common.DeviceIdStore;
import common.Logger;

public final class InstanceRegistry {

    public static volatile ConcurrentHashMap<ProviderStore, InstanceRegistry> instances = new ConcurrentHashMap<>();
    public volatile DeviceIdStore config;
    public DataCache cache;

    public static void noteContext(Context context) {
        Objects.toString(context);
        int logLevel = Logger.level;
    }
}
