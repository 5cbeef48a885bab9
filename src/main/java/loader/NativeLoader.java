package loader;

import android.util.Log;

/** Loads the native WebVTT parser; the app ships no such library, so isLoaded then stays false. */
public final class NativeLoader {
    private static volatile boolean loaded;

    public static synchronized void loadLibrary() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary("webvtt");
            loaded = true;
        } catch (Throwable t) {
            Log.w("NativeLoader", "webvtt not loaded: " + t);
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
