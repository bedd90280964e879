/*
 * Draws an X as two round-capped lines joining opposite corners of the bounds. It uses one colour,
 * and the stroke width is chosen from the screen size class. Sizes are cached in onBoundsChange,
 * so the X only has a real size once bounds have been set. Alpha and colour filter are passed on
 * to the single Paint.
 */
package com.cymevia.general.parentalLock;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class XViewDrawable extends Drawable{

    private int mWidth;
    private int mHeight;
    private Paint mXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDefaultColor;

    public XViewDrawable(Context context, int defaultColor) {
        mDefaultColor = defaultColor;
        init(context);
    }

    private void init(Context context) {
        mXPaint.setDither(true);
        mXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXPaint.setColor(mDefaultColor);
        mXPaint.setStrokeWidth(getStrokeSizeByScreenLayout(context));
        mXPaint.setStrokeCap(Paint.Cap.ROUND);
        mXPaint.setDither(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // With a ROUND cap, each line extends half a stroke width past its end points.
        canvas.drawLine(0, mHeight, mWidth, 0, mXPaint);
        canvas.drawLine(0, 0, mWidth, mHeight, mXPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mXPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mXPaint.setColorFilter(colorFilter);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mWidth = bounds.width();
        mHeight = bounds.height();
    }

    private static int getStrokeSizeByScreenLayout(Context context) {
        // Masking screenLayout isolates the size class. Small, large and xlarge get 5 px, normal
        // gets 8 px, and undefined or any other value gets 9 px.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return 5;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return 8;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return 5;
            default:
                return 9;
        }
    }

    @Override
    public int getOpacity() {
        // Only the line pixels are painted and the rest of the bounds stays see-through, so the
        // opacity is TRANSLUCENT.
        return PixelFormat.TRANSLUCENT;
    }
}
