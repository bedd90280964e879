/*
 * Shows text in a Toast with a custom view: a bold, white, centered label at least two lines tall,
 * on a rounded, bordered background. One instance is built on the first call to getSdkInstance and
 * reused afterwards, keeping the first Context it was given. showToast only swaps the text and
 * duration on that one Toast and shows it again.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SdkToast {
    private static SdkToast mInstance;
    private Context mContext;
    private TextView mTextView;
    private Toast mToast;

    public static SdkToast getSdkInstance(Context context) {
        // Later contexts are ignored once the instance exists, and creation is not synchronized.
        if (mInstance == null) {
            mInstance = new SdkToast(context);
        }
        return mInstance;
    }

    private SdkToast(Context context) {
        this.mContext = context;
        initToast(context);
    }

    private void initToast(Context context) {
        this.mToast = new Toast(context);
        this.mToast.setView(generateToastLayout(context));
    }

    private View generateToastLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        this.mTextView = new TextView(context);
        this.mTextView.setGravity(Gravity.CENTER);
        this.mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        this.mTextView.setEllipsize(TextUtils.TruncateAt.END);
        this.mTextView.setTextColor(Color.WHITE);
        this.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        // The label is at least two lines tall even for short text, and overlong text is cut with
        // an ellipsis at the end.
        this.mTextView.setMinLines(2);
        // 12 dp of padding, converted with the first context; for example, 36 px on a density-3.0
        // screen.
        int padding = Utils.dpTOpx(this.mContext, 12.0f);
        this.mTextView.setPadding(padding, padding, padding, padding);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#ee39b0c6"));
        shape.setStroke(Utils.spTOpx(this.mContext, 1.0f), Color.parseColor("#ffffff"));
        shape.setCornerRadius(Utils.dpTOpx(this.mContext, 15.0f));
        this.mTextView.setBackground(shape);
        layout.addView(this.mTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void showToast(String message, int timeInMs) {
        this.mTextView.setText(message);
        // timeInMs is passed to Toast.setDuration unchanged.
        this.mToast.setDuration(timeInMs);
        this.mToast.show();
    }
}
