// Stand-in for androidx.core.view.ViewCompat (androidx.core:core): the insets members, over the platform's View.
package androidx.core.view;

import android.view.View;

public final class ViewCompat
{
    private ViewCompat() {}

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener)
    {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    public static void requestApplyInsets(View view)
    {
        view.requestApplyInsets();
    }
}
