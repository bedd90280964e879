/*
 * Draws a 270-degree arc with rounded ends and spins it by advancing its start angle. A
 * ValueAnimator loops from 0 to 360 degrees once a second at constant speed and invalidates the
 * drawable on every frame, so draw paints the arc at the current angle. start and stop drive that
 * animator.
 */
package com.cymevia.general.loading_progress_view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** A spinning arc in the given colour and stroke width. */
public class CircularProgressDrawable extends Drawable implements Animatable {
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private float mStartAngle;

    public CircularProgressDrawable(int color, float strokeWidth) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        // Each frame stores the new angle and calls invalidateSelf, so the host view redraws with
        // it.
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setStrokeWidth(float strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is centred on the arc's path, so the bounds shrink by half its width to keep
        // the whole stroke inside; with a width of 8, the arc sits 4 pixels in from each edge.
        float inset = mPaint.getStrokeWidth() / 2f;
        mArcBounds.set(getBounds());
        mArcBounds.inset(inset, inset);
        canvas.drawArc(mArcBounds, mStartAngle, SWEEP_ANGLE, false, mPaint);
    }

    @Override
    public void start() {
        mAnimator.start();
    }

    @Override
    public void stop() {
        // cancel fires no further updates, so the arc stays drawn at its last angle.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
