// Stand-in for androidx.core.view.WindowInsetsCompat (androidx.core:core), over the platform's WindowInsets (API 30+).
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat
{
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    private final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets)
    {
        this.insets = insets;
    }

    /**
     * Works only on API 30 and later here, because it calls the platform's typed getInsets, unlike
     * the library, which also covers older versions.
     */
    public Insets getInsets(int typeMask)
    {
        return Insets.toCompatInsets(insets.getInsets(typeMask));
    }

    public Insets getInsetsIgnoringVisibility(int typeMask)
    {
        return Insets.toCompatInsets(insets.getInsetsIgnoringVisibility(typeMask));
    }

    public WindowInsets toWindowInsets()
    {
        return insets;
    }

    public static final class Type
    {
        private Type() {}

        public static int statusBars()
        {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars()
        {
            return WindowInsets.Type.navigationBars();
        }

        public static int systemBars()
        {
            return WindowInsets.Type.systemBars();
        }

        public static int displayCutout()
        {
            return WindowInsets.Type.displayCutout();
        }

        public static int tappableElement()
        {
            return WindowInsets.Type.tappableElement();
        }
    }
}
