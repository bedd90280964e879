/*
 * Hosts a full-screen ad. onCreate looks up the view that HtmlManager keeps under the unique
 * placement id from the intent, moves it into this activity and starts the ad. While alive, the
 * activity listens on the EventBus and finishes on a CLOSE_FULL_SCREEN_AD for its own placement.
 * onDestroy unregisters, detaches the view and tells UniquePlacementHelper the interstitial
 * closed.
 */
package com.cymevia.sdk.ads.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cymevia.general.EventMessage;
import com.cymevia.sdk.ads.internal.html_view.HtmlManager;
import com.cymevia.sdk.ads.internal.html_view.HtmlViewWrapper;
import com.cymevia.sdk.ads.internal.uniqueplacement.UniquePlacementHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a full-screen placement's loaded ad page and starts it; finishes when the placement closes. Back, unless the
 * ad disables it, asks the page to close.
 */
public class CymeViaActivity extends Activity {
    private String mUniquePlacementId;
    private boolean mDisableBack;
    private HtmlViewWrapper mHtmlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUniquePlacementId = getIntent().getStringExtra("unique_placement_id_key");
        mDisableBack = getIntent().getBooleanExtra("disableBack", false);
        mHtmlView = HtmlManager.getHtmlView(mUniquePlacementId);
        // With no view stored for the id there is nothing to show; the activity finishes, and
        // onDestroy skips its cleanup because mHtmlView stays null.
        if (mHtmlView == null) {
            finish();
            return;
        }
        mHtmlView.setStyleID(getIntent().getStringExtra("styleId"));
        // A view can have only one parent, so it is detached from wherever it sat before
        // setContentView adopts it.
        if (mHtmlView.getParent() != null) {
            ((ViewGroup) mHtmlView.getParent()).removeView(mHtmlView);
        }
        setContentView(mHtmlView);
        mHtmlView.setInFocusActivityContext(this);
        EventBus.getDefault().register(this);
        mHtmlView.startAd();
    }

    @Override
    public void onBackPressed() {
        if (!mDisableBack) {
            mHtmlView.requestWidgetClose(mHtmlView.getWidgetType());
        }
    }

    @Subscribe
    public void onHandleEvent(EventMessage message) {
        if (message.getMessageType() == EventMessage.MessageType.CLOSE_FULL_SCREEN_AD
                && mUniquePlacementId.equals(message.getAdditionalParam())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHtmlView != null) {
            EventBus.getDefault().unregister(this);
            ((ViewGroup) mHtmlView.getParent()).removeView(mHtmlView);
            UniquePlacementHelper.onInterstitialClosed(mUniquePlacementId);
        }
    }
}
