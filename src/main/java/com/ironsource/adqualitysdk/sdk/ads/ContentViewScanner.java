/*
 * Chooses the view group that receives an overlay when OverlayManager scans a view. While AppState
 * is blocked, scanning clears all overlays instead. Views that are not groups are ignored.
 * Otherwise the target is found relative to the activity's view for the given id and passed to
 * ensureOverlay with a layout-change listener. Removal callbacks do nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ContentViewScanner
  implements Listener2
{
  public final OverlayManager owner;
  
  public ContentViewScanner(OverlayManager paramOverlayManager)
  {
    owner = paramOverlayManager;
  }
  
  @Override
  public final void onViewRemoved(View paramView) {}
  
  @Override
  public final void scanView(View paramView)
  {
    AppState localAppState = AppState.getInstance();
    boolean bool;
    // Reads the blocked flag under AppState's lock and then acts on that copy outside the lock.
    synchronized (localAppState)
    {
      bool = localAppState.blocked;
    }
    if (bool)
    {
      owner.clearOverlays();
      return;
    }
    if (paramView instanceof ViewGroup)
    {
      ViewGroup localViewGroup1 = (ViewGroup)paramView;
      if ((localViewGroup1.getContext() instanceof Activity))
      {
        // The target can only be narrowed when the group's context is an Activity; otherwise the
        // scanned group itself gets the overlay.
        ViewGroup localViewGroup2 = (ViewGroup)((Activity)localViewGroup1.getContext()).findViewById(16908290);
        owner.getClass();
        if (localViewGroup2 != null)
        {
          // Walks up from the content view until the scanned view or the top of the hierarchy is reached
          ViewGroup localViewGroup3 = localViewGroup2;
          for (;;)
          {
            if (localViewGroup2 != null)
            {
              ViewParent localViewParent = localViewGroup2.getParent();
              if (localViewParent == localViewGroup1)
              {
                // The parent is the scanned group S, so the result is localViewGroup3, the node
                // one step below. For example, F under P1 under S gives F, and F under P1 under P2
                // under S gives P1.
                if (localViewGroup3 != localViewGroup2)
                {
                  localViewGroup1 = localViewGroup3;
                  break;
                }
              }
              else if (localViewParent instanceof ViewGroup)
              {
                ViewGroup localViewGroup4 = (ViewGroup)localViewParent;
                localViewGroup3 = localViewGroup2;
                localViewGroup2 = localViewGroup4;
                continue;
              }
            }
            // Reached when the walk meets a parent that is not a ViewGroup, which gives the
            // topmost group, or when the found view sits directly under the scanned group.
            localViewGroup1 = localViewGroup2;
            break;
          }
        }
      }
      OverlayManager localOverlayManager = owner;
      localOverlayManager.getClass();
      OverlayManager.ensureOverlay(localOverlayManager, localViewGroup1, new LayoutChangeListener2(localOverlayManager, localViewGroup1));
    }
  }
}
