// Stand-in for androidx.appcompat's AppCompatTextView (androidx.appcompat:appcompat): the platform TextView, which
// has every member that the code's subclass calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView
{
    public AppCompatTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
