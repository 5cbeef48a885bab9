package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.view.WindowInsets;

/**
 * Static one-line forwards to platform methods; a null receiver throws NullPointerException.
 */
public final class a {

    public static String c(NotificationChannel channel) {
        return channel.getConversationId();
    }

    public static void e(WindowInsets.Builder windowInsets, int types, boolean visible) {
        windowInsets.setVisible(types, visible);
    }

    public static boolean f(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isCached();
    }
}
