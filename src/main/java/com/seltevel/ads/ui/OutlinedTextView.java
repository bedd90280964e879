/*
 * Draws its text with an outline by running the parent's onDraw three times per frame. The first
 * pass strokes the glyphs in the outline color, the second repeats that stroke shifted down by the
 * bottom offset, and the third fills the glyphs in the view's own text color. The outline color,
 * width and offset are read once from XML attributes in the constructor.
 */
package com.seltevel.ads.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltevel.R;

public class OutlinedTextView extends AppCompatTextView {

    private final int outline_color;
    private final int outline_width;
    private final int outline_bottom_offset;

   public OutlinedTextView(Context context, AttributeSet attributes) {
        super(context, attributes);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        TypedArray styleable = context.obtainStyledAttributes(attributes, R.styleable.OutlinedTextView);
        try {
            // Falls back to color value 0 when the attribute is not set in XML.
            this.outline_color = styleable.getColor(R.styleable.OutlinedTextView_outline_color, 0);
            // The width and offset attributes are plain integers, default 3, scaled by
            // scaledDensity and truncated: 3 at a scaledDensity of 2.0 gives 6 px.
            this.outline_width = (int)(styleable.getInt(R.styleable.OutlinedTextView_outline_width, 3) * dm.scaledDensity);
            this.outline_bottom_offset = (int)(styleable.getInt(R.styleable.OutlinedTextView_outline_bottom_offset, 3) * dm.scaledDensity);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            styleable.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Captured before the stroke passes overwrite the text color, so the fill pass can put it
        // back.
        int originalTextColor = getTextColors().getDefaultColor();

        // pass 1: draw outline strokes in the outline color
        setTextColor(outline_color);

        getPaint().setStrokeWidth(outline_width);
        getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);

        // pass 2: draw the outline again shifted down by the bottom offset
        int left = getPaddingLeft(), top = getPaddingTop(), right = getPaddingRight(), bottom = getPaddingBottom();
        // Raising the top padding moves the drawn text down by the offset in pixels; the original
        // padding is restored right after.
        setPadding(left, top + outline_bottom_offset, right, bottom);
        super.onDraw(canvas);
        setPadding(left, top, right, bottom);

        // pass 3: fill the text in its original color
        setTextColor(originalTextColor);

        // Resetting the stroke width and style makes the last pass draw solid glyphs over both
        // outlines.
        getPaint().setStrokeWidth(0);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
