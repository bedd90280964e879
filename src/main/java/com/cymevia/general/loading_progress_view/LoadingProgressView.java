/*
 * Shows a spinning circular progress drawable across the whole view. The view stays hidden until
 * startLoadingAnimation makes it visible and starts the drawable. The drawable is registered with
 * this view as its callback and accepted in verifyDrawable, so its invalidations redraw the view.
 * It is resized to the view's bounds on every size change.
 */
package com.cymevia.general.loading_progress_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cymevia.general.utils.Utils;

public class LoadingProgressView extends View
{
	/**
	 * Stroke width as a fraction of the screen's shorter side; a 1080-pixel side gives about 40
	 * pixels.
	 */
	private static final float LINE_WIDTH = 0.037037037f;
	
	private CircularProgressDrawable mDrawable;
	
	public LoadingProgressView(Context context)
	{
		this(context, null);
		
		setVisibility(GONE);
	}

	public LoadingProgressView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		
		setVisibility(GONE);
	}

	public LoadingProgressView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		Point screenSize = Utils.getScreenSize(context);
		mDrawable = new CircularProgressDrawable(Color.parseColor("#f57900"),
				Math.min(screenSize.x, screenSize.y) * LINE_WIDTH);
		mDrawable.setCallback(this);
	}
	
	public void setCircleColor(int color)
	{
		mDrawable.setPaintColor(color);
	}
	
	public void setCircleWidth(float lineWidth)
	{
		mDrawable.setStrokeWidth(lineWidth);
	}
	
	/**
	 * The argument is multiplied by the fraction alone, not by any screen size; for example, 1080
	 * gives a width of 40.
	 */
	public void setCircleWidthRelativeToSize(float relativeLineWidth)
	{
		mDrawable.setStrokeWidth(relativeLineWidth * LINE_WIDTH);
	}
	
	public void startLoadingAnimation()
	{
		if(!mDrawable.isRunning())
		{
			setVisibility(View.VISIBLE);
			mDrawable.start();
		}
	}
	
	public void stopLoadingAnimation()
	{
		mDrawable.stop();
		setVisibility(View.GONE);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		mDrawable.setBounds(0, 0, w, h);
	}

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		
		if (mDrawable != null) 
			mDrawable.draw(canvas);
	}
	
	@Override
	protected boolean verifyDrawable(Drawable who)
	{
		return who == mDrawable || super.verifyDrawable(who);
	}

}
