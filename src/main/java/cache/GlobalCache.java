package cache;

/** Lock for the process-wide "_apm_global_cache" preferences. */
public final class GlobalCache {
}
