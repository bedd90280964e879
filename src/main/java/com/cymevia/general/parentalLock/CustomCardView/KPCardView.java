/*
 * Gives a FrameLayout a GradientDrawable background whose corner radius and fill colour the two
 * setters change; the drawable is attached once in the constructor, so later changes apply to that
 * same background.
 */
package com.cymevia.general.parentalLock.CustomCardView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/** A card: a frame with a rounded, coloured background. */
public class KPCardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public KPCardView(Context context) {
        super(context);
        setBackground(mBackground);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }
}
