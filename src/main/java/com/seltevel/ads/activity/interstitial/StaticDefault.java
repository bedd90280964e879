/*
 * Runs a full-screen static image ad. On creation it reads the image path and click links from the
 * inherited ad model, builds the layout, and reports impression and open once. Taps on the image
 * or the install button go to the inherited click handler. The image's touch listener also records
 * where the image was hit, as a percentage of its size. Close, back and destroy each call
 * sendCloseEvent, which the closed flag makes one-shot, while saving_instance keeps a recreation
 * teardown from reporting a close or deleting the image file.
 */
package com.seltevel.ads.activity.interstitial;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

@SuppressWarnings("deprecation")
public class StaticDefault extends Static {

    /**
     * Local path of the ad image, decoded into the image view and deleted after the activity is
     * destroyed when the model asks for it.
     */
    private String link_to_image;
    /**
     * Set by the first sendCloseEvent call, so the close button's finish followed by onDestroy
     * reports only one close per activity instance.
     */
    private boolean closed = false;
    /**
     * True from onSaveInstanceState until the next onCreate or onResume, marking a teardown as a
     * recreation rather than a user close.
     */
    private boolean saving_instance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsPerformanceMonitorTracker.setAssetType("image");
        saving_instance = false;

        // The image path must be assigned before tryInitLayout decodes it.
        link_to_image = ad_model.getImageLink();
        url_store = ad_model.getClickThroughLink();
        url_web = ad_model.getClickThroughAlternativeLink();
        referrer = ad_model.getVastModel().getReferrer();

        // On layout failure the activity closes itself before any impression is tracked.
        if(!tryInitLayout()) {
            finish();
            return;
        }

        // The saved state is null only on first creation, so a recreated activity does not count a
        // second impression or open; end cards report neither.
        if(savedInstanceState == null) {
            if(!is_end_card) {
                trackEvent(CONST_EVENT_IMPRESSION, parent_ad_type);
                trackEvent(CONST_EVENT_OPEN, parent_ad_type);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Flags the coming teardown as a recreation, so onDestroy neither reports a close nor
        // deletes the image the new instance will decode again.
        saving_instance = true;
        super.onSaveInstanceState(outState);
    }

    public void onClick(View component) {

        int component_id = component.getId();

        // --- Click on ad
        if (component_id == R.id.interstitial_default_ad_image) {
            handleClick(parent_ad_type);
        }

        // --- Click on install CTA
        else if (component_id == R.id.interstitial_default_btn_install) {
            // The install button reports the same click as the image itself.
            handleClick(parent_ad_type);
        }

        // --- Click on close or click on close button background (which is used to expand clickable area)
        else if (component_id == R.id.interstitial_default_btn_close || component_id == R.id.interstitial_default_btn_close_bg) {
            // Close is reported before finish; the onDestroy that finish leads to calls
            // sendCloseEvent again, which the closed flag turns into a no-op.
            sendCloseEvent();
            finish();
        }
    }

    protected void onDestroy() {
        // Covers teardowns that did not come through the close button or back, and does nothing if
        // a close was already reported.
        sendCloseEvent();
        // File deletion runs on a low-priority background thread to keep disk I/O off the main
        // thread; saving_instance is read when that thread runs.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(!saving_instance) {
                    if(ad_model.shouldDeleteFilesAfterClosingAd()) {
                        FileUtils.delete(link_to_image, "Static:onDestroy", "TutoAds");
                    }
                }
            }
        };

        Thread thread = new Thread(runnable);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();

        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // A resumed activity is live again, so a later destroy counts as a real close; immersive
        // mode is reapplied each time the activity comes back.
        saving_instance = false;
        hideUI();
    }

    public void onBackPressed() {
        // Close is reported before the default back handling finishes the activity.
        sendCloseEvent();
        super.onBackPressed();
    }

    // ------------------------------------------
    // Internal methods
    // ------------------------------------------

    private boolean tryInitLayout() {

        try {
            // --- Set layout
            setContentView(StaticFactory.getLayoutID(this, ad_model));

            // --- Load ad image
            ImageView ui_btn_ad = findViewById(R.id.interstitial_default_ad_image);
            // An unreadable file decodes to null, which leaves the image view empty rather than
            // throwing.
            ui_btn_ad.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // --- Find CTA button and its text
            ImageView ui_btn_install = findViewById(R.id.interstitial_default_btn_install);
            TextView ui_btn_install_text = findViewById(R.id.interstitial_default_install_text);

            // --- Animate
            pulsateAnimation(ui_btn_install, 0.05f, 500);
            pulsateAnimation(ui_btn_install_text, 0.05f, 500);

            String cta_button_text = ad_model.getCTAButtonText();
            // A null or empty text keeps the label's default from the layout.
            if(cta_button_text != null && !cta_button_text.isEmpty()) {
                ui_btn_install_text.setText(cta_button_text);
            }

            // Click positions are recorded only for the ad itself, not for end cards.
            if(!is_end_card) {
                // --- Listener to measure click position as percentage of image size
                ui_btn_ad.setOnTouchListener((v, event) -> {
                    // Only touch-down events on this image are handled; anything else falls
                    // through to normal handling.
                    if (v != ui_btn_ad || event.getAction() != MotionEvent.ACTION_DOWN)
                        return false;

                    ImageView imageView = (ImageView) v;
                    Drawable drawable = imageView.getDrawable();
                    // With no drawable there is nothing to map the touch onto, so normal handling
                    // takes over.
                    if (drawable == null) return false;

                    float imgWidth = drawable.getIntrinsicWidth();
                    float imgHeight = drawable.getIntrinsicHeight();

                    // The image matrix maps drawable pixels to view pixels; undoing its scale and
                    // translation gives the touch point in image pixels.
                    Matrix imgMatrix = imageView.getImageMatrix();
                    float[] matrixValues = new float[9];
                    imgMatrix.getValues(matrixValues);

                    float scaleX = matrixValues[Matrix.MSCALE_X];
                    float scaleY = matrixValues[Matrix.MSCALE_Y];
                    float transX = matrixValues[Matrix.MTRANS_X];
                    float transY = matrixValues[Matrix.MTRANS_Y];

                    // Example: scaleX 2, transX 40 and a touch at x 440 give imgX 200, which on a
                    // 400-pixel-wide image becomes posX 50.
                    float imgX = (event.getX() - transX) / scaleX;
                    float imgY = (event.getY() - transY) / scaleY;

                    // Touches on the empty bands beside a letterboxed image clamp to 0 or 100.
                    float posX = Math.max(0f, Math.min(100f, (imgX / imgWidth) * 100f));
                    float posY = Math.max(0f, Math.min(100f, (imgY / imgHeight) * 100f));

                    // Returning true consumes the down event, so the view's own touch handling
                    // never sees it; the click is raised here instead.
                    v.performClick();

                    adsPerformanceMonitorTracker.addClick(0, posX, posY);
                    return true;
                });
            }
        } catch (Exception exc) {
            // Errors are dispatched only for the ad itself; returning false makes onCreate finish
            // the activity.
            if(!is_end_card)
                EventDispatcher.staticError("Failed initializing layout. Message:\n" + exc.getMessage());
            return false;
        }

        return true;
    }

    private void hideUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // Keep app content layout the same when we hide system bars.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // Keep app content layout the same when we hide nav (needed for nav overlay).
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // Keep app content layout the same when we hide status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar.
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar.
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // Bars swiped in from the edge hide again on their own
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void sendCloseEvent() {
        // The flag is set even when nothing is dispatched, so later calls in this instance stay
        // silent too.
        if(!closed) {
            closed = true;
            // No close is reported during a recreation or for end cards.
            if(!saving_instance && !is_end_card) {
                EventDispatcher.staticClosed();
                trackEvent(CONST_EVENT_CLOSE, parent_ad_type);
            }
        }
    }

    /**
     * Entry point of the pulse loop; a missing view is logged and ignored.
     */
    public void pulsateAnimation(final View view, final float intensity, final int duration) {

        if(view == null) {
            Logger.d("TutoAds", "StaticDefault::pulsateAnimation, provided null View to animate");
            return;
        }

        // Pulse in
        pulseInAnimation(view, intensity, duration);
    }

    /**
     * Grows the view from its normal size to 1 + intensity around its centre; with 0.05 it reaches
     * 1.05 after duration milliseconds.
     */
    public void pulseInAnimation(final View view, final float intensity, final int duration) {

        if(view == null) return;

        // Pulse in
        float next_scale = intensity + 1.0f;
        Animation anim = new ScaleAnimation(
                1.0f, next_scale,
                1.0f, next_scale,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Each half starts the other when it ends, giving a repeating one-second cycle
                // with the values used in tryInitLayout.
                pulse0utAnimation(view, intensity, duration);
            }
        });
        anim.setDuration(duration);
        // Fill-after holds the 1.05 scale when the grow ends, so the shrink starts from the same
        // size without a jump.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }
    
    /**
     * Mirror of pulseInAnimation: shrinks from 1 + intensity back to 1 around the centre.
     */
    public void pulse0utAnimation(final View view, final float intensity, final int duration) {

        if(view == null) return;
        float next_scale = 1.0f + intensity;
        Animation anim = new ScaleAnimation(
                next_scale, 1.0f,
                next_scale, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(view, intensity, duration);
            }
        });
        anim.setDuration(duration);
        // Fill-after holds the normal size until the next grow starts.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }
}
