// Stand-in for androidx.core.view.WindowInsetsControllerCompat (androidx.core:core), over the platform's
// WindowInsetsController (API 30+).
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat
{
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;

    private final WindowInsetsController controller;

    /**
     * Ignores the view and needs API 30, unlike the library, which also supports older versions.
     */
    public WindowInsetsControllerCompat(Window window, View view)
    {
        controller = window.getInsetsController();
    }

    public void show(int types)
    {
        controller.show(types);
    }

    public void hide(int types)
    {
        controller.hide(types);
    }

    public void setSystemBarsBehavior(int behavior)
    {
        controller.setSystemBarsBehavior(behavior);
    }
}
