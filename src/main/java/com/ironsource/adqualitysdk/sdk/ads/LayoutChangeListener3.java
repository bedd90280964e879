/*
 * Layout listener that, on each layout pass, asks the owning web-view tracker to collect views for
 * its target, then attaches them and reports through reportClosed with the first collected view as
 * the WebView. When the owner's options are disabled, the listener also unregisters itself from
 * the view found for the target, so later layouts no longer reach it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LayoutChangeListener3
  implements View.OnLayoutChangeListener
{
  public final AbstractWebViewTracker owner;
  public final Object target;

  public LayoutChangeListener3(AbstractWebViewTracker paramAbstractWebViewTracker, Object paramObject)
  {
    this.owner = paramAbstractWebViewTracker;
    this.target = paramObject;
  }
  
  @Override
  public final void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8)
  {
    try
    {
      ArrayList localArrayList = new ArrayList();
      this.owner.bindViews(this.target, localArrayList);
      // Nothing is attached or reported unless bindViews added at least one view.
      if (!localArrayList.isEmpty())
      {
        View localView = this.owner.findView(this.target);
        if ((localView != null) && (!this.owner.options.enabled)) {
          localView.removeOnLayoutChangeListener(this);
        }
        this.owner.attachViews(this.target, localArrayList);
        this.owner.reportClosed(new JSONObject(), (WebView)localArrayList.get(0), this.target);
      }
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any failure, such as a ClassCastException when the first view is not a WebView, is logged
      // here instead of escaping the layout callback.
      ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), localThrowable, false);
    }
  }
}
