/*
 * Callback that receives a view's visibility changes, true when the view became visible.
 */
package com.cymevia.general;

public interface IViewVisibilityEventListener {
    void onViewBecameVisible(boolean isVisible);
}
