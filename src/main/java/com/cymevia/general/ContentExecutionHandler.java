package com.cymevia.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cymevia.general.parentalLock.ParentalLockDialog;
import com.cymevia.general.structure.ContentItem;
import com.cymevia.general.utils.KPLogger;

/** Opens what an ad leads to (a store page or a site), behind the parental gate while the parental lock is on. */
public class ContentExecutionHandler {
    private static final String TAG = "ContentExecutionHandler";

    public interface IOnParentalLockStatusListener {
        void onLockActive(boolean isLockActive);

        void onLockNotActive();
    }

    public interface IOnHandleClickListener {
        void onRestoreClick();
    }

    /** Without the lock: onLockNotActive. With it: the gate's sum, and onLockActive(true) once it is solved. */
    public static void checkForParentalLock(Context context, final IOnParentalLockStatusListener listener) {
        if (!ParentalLockDialog.isParentalLockActive(context)) {
            listener.onLockNotActive();
            return;
        }
        ParentalLockDialog.startParentalDialog(context, true, 0.5f, 0.5f, new ParentalLockDialog.IOnParentalDialogListener() {
            @Override
            public void onCloseDialog() {
            }

            @Override
            public void onInputPass(boolean validPass) {
                if (validPass) {
                    listener.onLockActive(true);
                }
            }
        });
    }

    /** Opens the item's link (its data) through the parental gate, then lets the page take clicks again. */
    public static void handleContentItemClick(final Context context, final ContentItem item, String widgetType, String styleId,
                                              int index, boolean isSimulatedClick, IOnHandleClickListener listener) {
        KPLogger.d(TAG, "click on " + item.getId() + " (" + item.getContentType() + ") in " + widgetType + " at " + index);
        checkForParentalLock(context, new IOnParentalLockStatusListener() {
            @Override
            public void onLockActive(boolean isLockActive) {
                open(context, item.getData());
            }

            @Override
            public void onLockNotActive() {
                open(context, item.getData());
            }
        });
        if (listener != null) {
            listener.onRestoreClick();
        }
    }

    private static void open(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            KPLogger.e(TAG, "Error when trying to open " + url + ": " + e.getMessage());
        }
    }
}
