/*
 * Builds an X-shaped close button as an ImageView that shows an XViewDrawable in the given color,
 * stretched to fill either a given size or a square sized from the screen.
 */
package com.cymevia.general.parentalLock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cymevia.general.utils.SdkDeviceUtils;

/**
 * An internal two strip X button
 */
public class CloseButtonView extends RelativeLayout
{
	/**
	 * White by default; this value is used by the two attribute-set constructors, which don't take
	 * a color.
	 */
	private int mColor = Color.parseColor("#ffffff");
	
	public CloseButtonView(Context context, int color)
	{
		this(context, -1, -1, color);
	}
	
	public CloseButtonView(Context context, int layoutWidth, int layoutHeight, int color)
	{
		super(context);
		
		mColor = color;
		initView(context, layoutWidth, layoutHeight);
	}

	public CloseButtonView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		initView(context, -1, -1);
	}

	public CloseButtonView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		initView(context, -1, -1);
	}
	
	private void initView(Context context, int layoutWidth, int layoutHeight)
	{
		// A -1 in either size means the button is sized from the screen at 5.8% of the shorter
		// side, so a 1080-pixel side gives a 62-pixel square.
		if(layoutWidth == -1 || layoutHeight == -1)
		{
			final double EXIT_BUTTON_SIZE_RELATIVE_TO_WIDTH = 0.058;
			Point screenSize = SdkDeviceUtils.getScreenSize(context);
			final int viewSize = (int)(Math.min(screenSize.x, screenSize.y) * EXIT_BUTTON_SIZE_RELATIVE_TO_WIDTH);
			layoutWidth = layoutHeight = viewSize;
		}
		
		// Reads mColor, so any constructor that takes a color must set it before calling initView.
		XViewDrawable xDrawable = new XViewDrawable(getContext(), mColor);
		ImageView iconImage = new ImageView(getContext());
		iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
		iconImage.setImageDrawable(xDrawable);
		
		LayoutParams layoutParms = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
		this.addView(iconImage, layoutParms);
	    
	}
}
