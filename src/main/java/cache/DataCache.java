package cache;

/** Cache slot of an InstanceRegistry entry; nothing reads it yet. */
public final class DataCache {
}
