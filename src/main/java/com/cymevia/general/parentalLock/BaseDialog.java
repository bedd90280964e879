package com.cymevia.general.parentalLock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.Utils;

public class BaseDialog extends Dialog
{
	private final String TAG = "BaseDialog";
	protected int mCurrentOrientationState = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	protected boolean mIsWaitingToOpen;
	protected Activity mCallingActivity;
	private long mDisplayDuration;
	private Utils.StaticHandler mStaticHandler;
	private boolean mIsAllowedToChangeOrientation;
	
	public BaseDialog(Context context)
	{
		super(context);
		
		this.initDialog(context, false);
	}

	public BaseDialog(Context context, int themeResId)
	{
		super(context, themeResId);
		
		this.initDialog(context, false);
	}

	public BaseDialog(Context context, int themeResId, boolean canChangeOrientation)
	{
		super(context, themeResId);
		
		this.initDialog(context, canChangeOrientation);
	}

	private void initDialog(Context context, final boolean canChangeOrientation)
	{
		if (context != null)
			try
			{
				Context baseContext = context;
				while (!(baseContext instanceof Activity) && baseContext instanceof ContextWrapper)
					baseContext = ((ContextWrapper) baseContext).getBaseContext();

				if (baseContext instanceof Activity)
					mCallingActivity = (Activity) baseContext;
			}

			catch (Exception e)
			{}

		this.mIsAllowedToChangeOrientation = canChangeOrientation;
		
		setOnDismissListener(new OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if(mCallingActivity!=null && !mCallingActivity.isFinishing())
				if (mIsAllowedToChangeOrientation)
				{
					restoreUserOriginalOrientation();
				}
			}
		});
	}

	public void openDialog()
	{
		if (mCallingActivity != null && !mCallingActivity.isFinishing() && !isShowing())
		{
			// Show as non focusable
			if (getWindow() != null)
			{
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

				// Match the system ui visibility of the calling activity
				getWindow().getDecorView().setSystemUiVisibility(mCallingActivity.getWindow().getDecorView().getSystemUiVisibility());
			}

			// Show the Dialog
			mDisplayDuration = System.currentTimeMillis();
			
			super.show();

			// Set as focusable again
			if (getWindow() != null)
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			
			WindowManager windowManager = (WindowManager) mCallingActivity.getSystemService(Activity.WINDOW_SERVICE);
	        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
	        
			if (mIsAllowedToChangeOrientation)
			{
				saveUserOriginalOrientation();
				
				mCallingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}
	}
	
	public void closeDialog()
	{
		if(mCallingActivity!=null && !mCallingActivity.isFinishing())
		{
			dismiss();
		}
	}

	@Override
	public void show()
	{
		try
		{
			throw new DialogException();
		}

		catch (Exception e)
		{
			KPLogger.e(TAG, "Error when trying to open dialog: " + e.getMessage());
		}
	}
	
	public int getTotalDisplayDuration()
	{
		return (int)((System.currentTimeMillis() - mDisplayDuration)/1000);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);

		initConfigurationHelperView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);

		initConfigurationHelperView(view);
	}

	private void initConfigurationHelperView(View view)
	{
		if (view instanceof ViewGroup)
			((ViewGroup) view).addView(new ConfigurationHelperView(getContext()));
	}

	/**
	 * Helper view with helper extended functions to make it easier and more clean for extended classes
	 * to use the common dialog behaviours. (Shouldn't be used for other purposes)
	 */
	public class ConfigurationHelperView extends View
	{

		public ConfigurationHelperView(Context context)
		{
			super(context);
		}

		/**
		 * Called when dialog became focused or lose the focus
		 */
		@Override
		public void onWindowFocusChanged(boolean hasWindowFocus)
		{
			super.onWindowFocusChanged(hasWindowFocus);

			BaseDialog.this.onDialogFocusChange(hasWindowFocus);
		}

		/**
		 * Called when screen orientation changed
		 */
		@Override
		protected void onConfigurationChanged(Configuration configuration)
		{
			super.onConfigurationChanged(configuration);

			if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
				BaseDialog.this.onDialogOrientationChange(false);
			
			else
				BaseDialog.this.onDialogOrientationChange(true);
		}
		
		/**
		 * Called when dialog visibility changes
		 */
		@Override
		protected void onVisibilityChanged(View changedView, int visibility)
		{
			super.onVisibilityChanged(changedView, visibility);
			
			BaseDialog.this.onDialogVisibilityChange(visibility);
		}

		/**
		 * Called when window visibility changes
		 */
		@Override
		protected void onWindowVisibilityChanged(int visibility)
		{
			super.onWindowVisibilityChanged(visibility);
			
			if(visibility == View.VISIBLE)
				BaseDialog.this.onDialogWindowVisibilityChange(true);
			
			else if(visibility == View.GONE || visibility ==  View.INVISIBLE)
				BaseDialog.this.onDialogWindowVisibilityChange(false);
		}
	}

	/**
	 * Override this method to receive focus change events
	 */
	protected void onDialogFocusChange(boolean focused)
	{}

	/**
	 * Override this method to receive orientation change events. Note that this show be implemented
	 * in order to receive orientation change events.
	 */
	protected void onDialogOrientationChange(boolean isPortrait)
	{}
	
	/**
	 * Override this method to receive visibility change events. Note that this show be implemented
	 * in order to receive visibility change events.
	 */
	protected void onDialogVisibilityChange(int visible)
	{}

	/**
	 * Override this method to receive window visibility change events
	 */
	protected void onDialogWindowVisibilityChange(boolean isVisible)
	{}

	private class DialogException extends Exception
	{
		private static final long serialVersionUID = 1L;

		@Override
		public String getMessage()
		{
			return "Don't use the show() method\nUse openDialog() instead!";
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		
		if(mIsAllowedToChangeOrientation)
			restoreUserOriginalOrientation();
	}


	/**
	 * This method should be called when terminating this dialog in any way in order to allow original ACtivity to change it's orientation
	 */
	@SuppressLint("WrongConstant")
	public void restoreUserOriginalOrientation()
	{
		mCallingActivity.setRequestedOrientation(mCurrentOrientationState);
	}

	/**
	 * Saves the calling Activity's requested orientation to be able to restore it once this dialog is terminated
	 */
	public void saveUserOriginalOrientation()
	{
		if(mCallingActivity!=null && !mCallingActivity.isFinishing())
			mCurrentOrientationState = mCallingActivity.getRequestedOrientation();
		
	}

	 protected Utils.StaticHandler getMyHandlerInstance()
	 {
		 if(mStaticHandler == null)
		 {
			 mStaticHandler = new Utils.StaticHandler(Looper.getMainLooper()){
				@Override
				public void handleMessage(Message msg)
				{}
			 };
		 }
		 
		 return mStaticHandler;
	 }
	 
	/**
	 * Override this method to receive Can open events
	 */
	 public boolean getIsCanOpen()
	 {
		 return false;
	 }
}
