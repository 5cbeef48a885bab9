package androidx.camera.core.impl.utils;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.Window;

/**
 * Static forwards to platform calls; a null receiver throws NullPointerException.
 */
public final class b_2 {

    public static Insets b(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void f(ShortcutManager shortcutManager, ShortcutInfo shortcut) {
        shortcutManager.pushDynamicShortcut(shortcut);
    }

    /**
     * Stops the decor view from fitting the system windows.
     *
     * @param window The window to change.
     */
    public static void h(Window window) {
        // With false, the window stops padding content for system bars, and the app's views must
        // apply the insets.
        window.setDecorFitsSystemWindows(false);
    }
}
