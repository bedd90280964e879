/*
 * Tracks whether one view is on screen and reports each change through onViewBecameVisible on the
 * listener given to setViewVisibilityEventListener. The constructor always adds an attach-state
 * listener to the view. If the view already has a window token, it also adds window-focus and
 * window-attach listeners to the view's ViewTreeObserver right away. Each later attach fetches the
 * observer again and re-adds those two listeners, and each detach removes them. All callbacks
 * share mViewState, which starts UNKNOWN and fires the callback only when the state flips, so
 * repeated signals of one kind (such as focus gain followed by attach) produce a single event.
 */
package com.cymevia.general;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class ViewVisibilityEventListener {

    /**
     * UNKNOWN holds only until the first event: every handler moves the state to VISIBLE or
     * NOT_VISIBLE, and nothing moves it back.
     */
    public enum ViewState {
        UNKNOWN,
        NOT_VISIBLE,
        VISIBLE
    }

    private View mView;
    /**
     * Holds the observer that the focus and attach listeners were added to, so that detach removes
     * them from that same instance.
     */
    private ViewTreeObserver mViewTreeObserver;
    private IViewVisibilityEventListener mIViewVisibilityEventListener;
    /**
     * Shared by the focus, window-attach and attach-state handlers, so a change reported by any
     * one of them suppresses the same change from the others.
     */
    private ViewState mViewState = ViewState.UNKNOWN;
    private ViewTreeObserver.OnWindowAttachListener mOnWindowAttachListener;
    private ViewTreeObserver.OnWindowFocusChangeListener mOnWindowFocusChangeListener;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    private void initOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver) {
        mOnGlobalLayoutListener = null;
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (!mView.isShown())
                        return;
                    View rootView = ((Activity) mView.getContext()).getWindow().getDecorView();
                    List<View> allChildren = getAllChildren(rootView);
                    for (View child : allChildren) {
                        if (child.hashCode() != mView.hashCode() && child.isShown() && child.getAlpha() > 0 && isViewOverlapping(child, mView) && isViewBlocked(mView, child))
                            break;
                    }
                } catch (Exception ex){
                    //None to do
                }
            }
        });
    }

    /**
     * Builds each view's bounds in window coordinates from getLocationInWindow plus its width and
     * height, then tests them with Rect.intersect, which is true only for a non-empty overlap. For
     * example, a 100x50 view at (0,0) and a 100x100 view at (50,20) meet in (50,20)-(100,50), so
     * the result is true, while two views that only share an edge give false.
     */
    private boolean isViewOverlapping(View firstView, View secondView) {
        int[] firstPosition = new int[2];
        int[] secondPosition = new int[2];
        firstView.getLocationInWindow(firstPosition);
        Rect rectFirstView = new Rect(firstPosition[0], firstPosition[1],
                firstPosition[0] + firstView.getWidth(), firstPosition[1] + firstView.getHeight());
        secondView.getLocationInWindow(secondPosition);
        Rect rectSecondView = new Rect(secondPosition[0], secondPosition[1],
                secondPosition[0] + secondView.getWidth(), secondPosition[1] + secondView.getHeight());
        return rectFirstView.intersect(rectSecondView);
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so a view under a hidden parent
     * counts as not visible. Without a background, any view alpha above 0 is enough.
     */
    private boolean isViewVisible(View view) {
        if (!view.isShown())
            return false;
        if (view.getBackground() != null) {
            boolean opaque = view.getBackground().getOpacity() > 0;
            // Background alpha runs 0-255 and view alpha 0-1, so the product is positive only when
            // both are non-zero.
            if (view.getBackground().getAlpha() * view.getAlpha() > 0)
                return true;
            return opaque;
        } else {
            if (view.getAlpha() > 0)
                return true;
        }
        return false;
    }

    /**
     * Returns true when a visible view sits after firstView, or after one of firstView's
     * ancestors, in the same parent's child list, and that view is secondView or one of its
     * ancestors. The outer loop climbs from firstView, and views are matched by hashCode. Example:
     * A at index 0 and B at index 2 share a parent, and secondView is a child of B; at A's level,
     * candidate climbs to B, 0 < 2 holds, and B's visibility decides the result.
     */
    private boolean isViewBlocked(View firstView, View secondView) {
        while (firstView.getParent() != null && firstView.getParent() instanceof ViewGroup) {
            // walk up from the second view again for every ancestor of the first view
            View candidate = secondView;
            while (candidate.getParent() != null && candidate.getParent() instanceof ViewGroup) {
                if (candidate.hashCode() != firstView.hashCode() && candidate.getParent().hashCode() == firstView.getParent().hashCode()) {
                    if (((ViewGroup) firstView.getParent()).indexOfChild(firstView) < ((ViewGroup) firstView.getParent()).indexOfChild(candidate)) {
                        if (isViewVisible(candidate))
                            return true;
                    }
                }
                candidate = (View) candidate.getParent();
            }
            firstView = (View) firstView.getParent();
        }
        return false;
    }

    /**
     * Returns every descendant in depth-first pre-order, adding each child before its own subtree.
     * For a root R with children A (which holds A1) and B, the result is A, A1, B. The root itself
     * appears only when it is not a ViewGroup, and an empty ViewGroup yields an empty list.
     */
    private List<View> getAllChildren(View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            List<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(rootView);
            return viewArrayList;
        }

        List<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) rootView;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            result.add(child);
            result.addAll(getAllChildren(child));
        }
        return result;
    }

    public ViewVisibilityEventListener(final View view) {
        mView = view;
        mViewTreeObserver = view.getViewTreeObserver();
        // A view without a window token is not attached yet, so its window listeners are added
        // later by onViewAttachedToWindow.
        if (view.getWindowToken() != null)
            initWithViewTreeObserver(mViewTreeObserver);
        initialiseListeners();
    }

    private void initOnWindowAttachListener(ViewTreeObserver viewTreeObserver) {
        mOnWindowAttachListener = null;
        viewTreeObserver.addOnWindowAttachListener(mOnWindowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                // A fired callback always reports the new state. UNKNOWN counts as different from
                // both VISIBLE and NOT_VISIBLE, so the first event of either kind fires.
                if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.NOT_VISIBLE) {
                    mViewState = ViewState.VISIBLE;
                    if (mIViewVisibilityEventListener != null)
                        mIViewVisibilityEventListener.onViewBecameVisible(true);
                }
            }

            @Override
            public void onWindowDetached() {
                if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.VISIBLE) {
                    mViewState = ViewState.NOT_VISIBLE;
                    if (mIViewVisibilityEventListener != null)
                        mIViewVisibilityEventListener.onViewBecameVisible(false);
                }
            }
        });
    }

    private void initOnWindowFocusChangeListener(ViewTreeObserver viewTreeObserver) {
        mOnWindowFocusChangeListener = null;
        viewTreeObserver.addOnWindowFocusChangeListener(mOnWindowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Losing window focus counts as the view becoming hidden, and regaining focus
                // counts as it becoming visible.
                if (!hasFocus) {
                    if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.VISIBLE) {
                        mViewState = ViewState.NOT_VISIBLE;
                        if (mIViewVisibilityEventListener != null)
                            mIViewVisibilityEventListener.onViewBecameVisible(false);
                    }
                } else {
                    if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.NOT_VISIBLE) {
                        mViewState = ViewState.VISIBLE;
                        if (mIViewVisibilityEventListener != null)
                            mIViewVisibilityEventListener.onViewBecameVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Events that arrive before this call still update mViewState but are not replayed, so a
     * listener set late hears only about the next change.
     */
    public void setViewVisibilityEventListener(IViewVisibilityEventListener iViewVisibilityEventListener) {
        mIViewVisibilityEventListener = iViewVisibilityEventListener;
    }

    private void initWithViewTreeObserver(ViewTreeObserver viewTreeObserver) {
        initOnWindowFocusChangeListener(viewTreeObserver);
        initOnWindowAttachListener(viewTreeObserver);
    }

    private void removeViewTreeObserver(ViewTreeObserver viewTreeObserver) {
        if (mOnWindowAttachListener != null)
            viewTreeObserver.removeOnWindowAttachListener(mOnWindowAttachListener);
        if (mOnWindowFocusChangeListener != null)
            viewTreeObserver.removeOnWindowFocusChangeListener(mOnWindowFocusChangeListener);
    }

    private void initialiseListeners() {
        // This listener is never removed, so it stays on the view for the view's lifetime.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The observer is fetched again because attaching can give the view a different
                // ViewTreeObserver. The field then names the one that detach must clean up.
                mViewTreeObserver = mView.getViewTreeObserver();
                initWithViewTreeObserver(mViewTreeObserver);

                if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.NOT_VISIBLE) {
                    mViewState = ViewState.VISIBLE;
                    if (mIViewVisibilityEventListener != null)
                        mIViewVisibilityEventListener.onViewBecameVisible(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mViewState == ViewState.UNKNOWN || mViewState == ViewState.VISIBLE) {
                    mViewState = ViewState.NOT_VISIBLE;
                    if (mIViewVisibilityEventListener != null)
                        mIViewVisibilityEventListener.onViewBecameVisible(false);
                }
                // Runs after the callback and uses the observer saved at attach time.
                removeViewTreeObserver(mViewTreeObserver);
            }
        });
    }
}
