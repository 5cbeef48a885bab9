/*
 * Logs a throwable, with its stack trace, at error level.
 */
package common;

import android.util.Log;

public final class Logger {
    public static int level = Log.WARN;

    public static void error(Throwable t) {
        // This check passes unless level is set above Log.ERROR.
        if (level <= Log.ERROR) {
            Log.e("Logger", String.valueOf(t), t);
        }
    }
}
