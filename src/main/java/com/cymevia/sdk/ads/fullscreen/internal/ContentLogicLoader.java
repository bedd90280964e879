/*
 * Wraps one waterfall request: loadWaterfall asks APIManager for a widget's content and reports to
 * the callback given at construction. A null or empty result counts as no offers, and a server
 * failure becomes a KPError with code 10400. Usable content is stamped with the widget type and
 * style id before it is handed over.
 */
package com.cymevia.sdk.ads.fullscreen.internal;

import com.cymevia.general.structure.ContentData;
import com.cymevia.sdk.KPError;
import com.cymevia.sdk.server.APIManager;
import com.cymevia.sdk.server.APIResultCallback;
import com.cymevia.sdk.server.ResultData;

/** Asks the server's waterfall for a full-screen widget's items. */
public class ContentLogicLoader {

    public interface IOnContentDataReadyCallback {
        void onDataReady(ContentData contentData);

        void onLoadContentFailed(KPError error);

        void onNoContentOffers();
    }

    private final APIManager mApiManager;
    private final IOnContentDataReadyCallback mCallback;

    public ContentLogicLoader(APIManager apiManager, IOnContentDataReadyCallback callback) {
        mApiManager = apiManager;
        mCallback = callback;
    }

    public void loadWaterfall(final String widgetType, final String styleId, String rewarded) {
        mApiManager.loadWaterfall(styleId, widgetType, rewarded, new APIResultCallback<ContentData>() {
            @Override
            public void onServerResult(ResultData<?> result) {
                ContentData content = (ContentData) result.getData();
                if (content == null || !content.isHasContentToShow()) {
                    mCallback.onNoContentOffers();
                    return;
                }
                // The content then carries the widget type and style id it was requested with, so
                // the receiver needn't keep track of them.
                content.setWidgetType(widgetType);
                content.setStyleID(styleId);
                mCallback.onDataReady(content);
            }

            @Override
            public void onFailed(int errorCode) {
                // The server's code goes only into the message; every failure carries code 10400,
                // the same as loadFailed.
                mCallback.onLoadContentFailed(new KPError(10400, "Waterfall failed, server response " + errorCode));
            }
        });
    }
}
