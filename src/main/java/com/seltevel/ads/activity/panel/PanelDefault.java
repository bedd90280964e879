/*
 * Overlays a small panel ad on the host activity's content view. The panel shows a video, an
 * animated GIF or a still image, and opens a store link when tapped. The constructor attaches the
 * panel over a transparent underlay, hides it, and starts a main-thread loop that rebuilds the
 * layout every 100 ms if the root view changed size, reapplying the stored offset and hidden
 * state. showAd and hideAd drive enter and exit animations, guarded by is_animating and the
 * panel's visibility, and the enter animation chains into pre-idle and idle ones. closeAd only
 * marks the state; teardown of views, listener, polling and media files happens when the panel is
 * next hidden.
 */
package com.seltevel.ads.activity.panel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.AdActivityBase;
import com.seltevel.ads.activityfactory.PanelFactory;
import com.seltevel.ads.adloader.AdLoadState;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdEventData;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.AdOffset;
import com.seltevel.ads.models.vast.TutoPulseStats;
import com.seltevel.ads.ui.VideoTextureView;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PanelDefault extends Panel {

    /**
     * Application context of the host, used for animations, drawables, preferences and store
     * intents.
     */
    private final Context context;
    private final Activity parent_activity;
    private final AdModel ad_model;

    private View view_panel;
    private ViewGroup ui_panel_group;
    private ImageView ui_panel_background;
    private View ui_panel_bottom_title;
    private ImageView ui_panel_click_area;
    private TextureView ui_panel_video_texture;
    private GifImageView ui_panel_icon_gif;
    private ImageView ui_panel_icon_image;
    private ImageView ui_panel_icon_border;

    /**
     * Loaded once in initAnimations and reused across rebuilds; they always run on ui_panel_group.
     */
    private Animation panel_in_anim;
    private Animation panel_out_anim;
    private Animation panel_idle_anim;
    private Animation panel_pre_idle_anim;
    private VideoTextureView ui_panel_video_texture_view;

    /**
     * The host's content frame; the panel and underlay are added to it and removed from it.
     */
    private final ViewGroup root_view;
    /**
     * Private copy of the last offset, so a rebuilt layout can reapply it.
     */
    private final AdOffset offset;

    /**
     * Keeps the click tracker to one dispatch per panel however often it is tapped.
     */
    private boolean is_click_already_tracked;
    /**
     * True while an enter or exit animation runs; it blocks animatePanelIn and animated exits.
     */
    private boolean is_animating;
    /**
     * Margins from the inflated layout, the base that setOffset adds offsets to.
     */
    private int start_margin_right;
    private int start_margin_bottom;
    /**
     * Last requested visibility; the rebuild restores it, and showAd sends an impression only when
     * it is true.
     */
    private boolean is_hidden;
    /**
     * Set by the layout listener and cleared by the polling runnable, both on the main thread.
     */
    private boolean reinitialize_layout;
    private final Handler handler;
    private Runnable panel_initialization_runnable;
    private View.OnLayoutChangeListener layout_change_listener;
    private ImageView underlay_view;

    public PanelDefault(Activity parentActivity, AdModel adModel) {
        super();
        this.state = State.ACTIVE;
        // Bound to the main looper, so the polling runnable may touch views.
        handler = new Handler(Looper.getMainLooper());
        ad_model = adModel;
        offset = new AdOffset();

        parent_activity = parentActivity;
        context = parent_activity.getApplicationContext();

        // --- Root content view of the parent activity
        root_view = parent_activity.findViewById(android.R.id.content);

        // On failure the constructor stops here, with no animations, no layout listener and no
        // polling; panelError has already been dispatched.
        if(!tryInitLayout())
            return;

        // Animations must exist before hideAd, which starts panel_out_anim.
        initAnimations();

        // --- Hide view
        hideAd(false);
        is_click_already_tracked = false;

        layout_change_listener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int old_left, int old_top, int old_right, int old_bottom) {
                // Only a size change triggers a rebuild; a pure move with the same width and
                // height is ignored, while rotating 1080x1920 to 1920x1080 counts.
                if(view.getWidth() == old_right - old_left && view.getHeight() == old_bottom - old_top) {
                    return;
                }
                reinitialize_layout = true;
            }
        };
        root_view.addOnLayoutChangeListener(layout_change_listener);
        panel_initialization_runnable = new Runnable() {
            @Override
            public void run() {
                if(reinitialize_layout)
                {
                    // The old views go first so the rebuild does not stack a second panel and
                    // underlay.
                    root_view.removeView(view_panel);
                    root_view.removeView(underlay_view);
                    // Animations on the removed views are gone, so a stale flag would otherwise
                    // block every later show or hide.
                    is_animating = false;
                    if(!tryInitLayout())
                        return;
                    // The new layout starts at its layout margins, so the stored offset is applied
                    // again.
                    setOffset(offset);
                    if(is_hidden)
                        hideAd(false);
                    else
                    {
                        // A freshly inflated panel is visible, and animatePanelIn ignores a
                        // visible panel, so it is marked invisible first; since is_hidden is false
                        // here, showAd sends no second impression.
                        view_panel.setVisibility(View.INVISIBLE);
                        showAd(false);
                    }

                    // Cleared only after a successful rebuild; a failed one returns before the
                    // repost below, which ends polling.
                    reinitialize_layout = false;
                }

                handler.postDelayed(this, 100);
            }
        };
        handler.post(panel_initialization_runnable);
    }

    private boolean tryInitLayout()
    {
        ImageView underlay = null;
        try
        {
            LayoutInflater inflater = parent_activity.getLayoutInflater();
            view_panel = inflater.inflate(PanelFactory.GetLayoutID(parent_activity, ad_model), null, true);

            // --- Add transparent underlay before the panel so it lies below it
            underlay = new ImageView(parent_activity.getApplicationContext());
            // Fully transparent, so it takes space below the panel without being seen.
            underlay.setId(R.id.panel_underlay);
            underlay.setAlpha(0.0f);
            root_view.addView(underlay);
            underlay_view = underlay;

            // setViews must run first because setMedia and setClickListener use the fields it
            // fills; the panel is added last so it sits above the underlay.
            setViews(view_panel);
            setMedia();
            setClickListener();
            // --- Add view to layout
            root_view.addView(view_panel);
        }catch (Exception e) {

            // Whatever was added before the failure is removed, so a failed attempt leaves no
            // views behind.
            if(underlay != null)
                root_view.removeView(underlay);

            if(view_panel != null)
                root_view.removeView(view_panel);

            EventDispatcher.panelError("Failed initializing layout. Message:\n" + e.getMessage());
            return false;
        }
        return true;
    }

    private void initAnimations() {
        panel_in_anim = AnimationUtils.loadAnimation(context, R.anim.panel_in_anim);
        panel_out_anim = AnimationUtils.loadAnimation(context, R.anim.panel_out_anim);
        panel_idle_anim = AnimationUtils.loadAnimation(context, R.anim.panel_idle_anim);
        panel_pre_idle_anim = AnimationUtils.loadAnimation(context, R.anim.panel_pre_idle_anim);

        // --- Fill animations
        panel_out_anim.setFillAfter(true);
        // The exit animation's fill-after keeps the group at its end position until the panel is
        // made invisible.
        panel_in_anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Taps during the slide-in are ignored until the animation ends.
                ui_panel_click_area.setClickable(false);
                is_animating = true;
                is_hidden = false;
                view_panel.setVisibility(View.VISIBLE);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                ui_panel_click_area.setClickable(true);
                is_animating = false;
                // Entry chains into pre-idle, which chains into idle.
                ui_panel_group.startAnimation(panel_pre_idle_anim);
            }
        });
        panel_pre_idle_anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                view_panel.setVisibility(View.VISIBLE);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                ui_panel_group.startAnimation(panel_idle_anim);
            }
        });
        panel_out_anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                ui_panel_click_area.setClickable(false);
                is_animating = true;
                // is_hidden flips at the start, so a showAd during the exit counts a new
                // impression.
                is_hidden = true;
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                is_animating = false;
                // Note: hide entire panel after exit animation, never here ui_panel_group alone.
                view_panel.setVisibility(View.INVISIBLE);

                // A closed panel is torn down once its exit finishes.
                if(state == State.CLOSED) {
                    destroyView();
                }
            }
        });
    }

    @Override
    public void showAd(boolean animate) {

        // Impressions are counted only on the way from hidden to shown; the constructor's
        // hideAd(false) makes the first showAd count.
        if(is_hidden) {
            EventDispatcher.panelShow();
            String panel_impression_url = ad_model.getTracker().getEventLink("base_ad_impression");
            AdEventData panelImpressionEventData = new AdEventData(panel_impression_url, AdLoader.AD_TYPE_PANEL, AdActivityBase.CONST_EVENT_IMPRESSION);
            TutoAds.dispatchEvent(panelImpressionEventData);
        }

        animatePanelIn(animate);

        // Preloads the next panel ad when auto caching is allowed.
        if(AdLoader.canAutoCachePanel())
            AdLoader.loadAd(context, AdLoader.AD_TYPE_PANEL);
    }

    @Override
    public void hideAd(boolean animate) {
        // Animated hides take 800 ms, matching the enter animation; zero means hide at once.
        int periodInMilliseconds = 0;
        if(animate)
            periodInMilliseconds = 800;
        animatePanelOut(periodInMilliseconds);
    }

    private void closeAd()
    {
        // Only marks the panel; teardown follows at its next hide, immediate or at the end of the
        // exit animation.
        state = State.CLOSED;
    }

    private void destroyView() {
        // Removing the listener and the runnable stops polling, so removed views are not rebuilt;
        // the media files are deleted and the panel load state reset.
        root_view.removeView(view_panel);
        root_view.removeView(underlay_view);
        root_view.removeOnLayoutChangeListener(layout_change_listener);
        handler.removeCallbacks(panel_initialization_runnable);
        FileUtils.delete(ad_model.getImageLink(), "PanelDefault:destroyView", "TutoAds");
        FileUtils.delete(ad_model.getVideoLink(), "PanelDefault:destroyView", "TutoAds");
        AdLoadState.resetState(AdLoader.AD_TYPE_PANEL);
    }

    @Override
    public void setOffset(AdOffset offset) {
        // A null offset keeps the current one.
        if(offset == null) return;
        this.offset.x = offset.x;
        this.offset.y = offset.y;
        // The cast requires the group's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams rp = ((RelativeLayout.LayoutParams)ui_panel_group.getLayoutParams());

        // Example: start margins 16 and an offset of (10, 20) give a right margin of 6 and a
        // bottom margin of 36, moving the panel 10 px right and 20 px up.
        rp.rightMargin = start_margin_right - this.offset.x;
        rp.bottomMargin = start_margin_bottom + this.offset.y;
        ui_panel_group.setLayoutParams(rp);
    }

    private void setClickListener() {

        ui_panel_click_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store with the click tracker link, then notifies listeners of the
                // click.
                openStore(context, ad_model.getClickThroughLink(), ad_model.getClickThroughAlternativeLink(), ad_model.getTracker().getEventLink("base_ad_click"));
                EventDispatcher.panelClick();
            }});
    }

    private void setViews(View vPanel) {

        ui_panel_background = vPanel.findViewById(R.id.panel_background);
        ui_panel_bottom_title = vPanel.findViewById(R.id.panel_text_bottom);
        ui_panel_click_area = vPanel.findViewById(R.id.panel_click_area);
        // The background's parent is the group that animations and margins apply to.
        ui_panel_group = (ViewGroup) ui_panel_background.getParent();
        ui_panel_video_texture = vPanel.findViewById(R.id.panel_video_texture);
        ui_panel_icon_gif = vPanel.findViewById(R.id.panel_icon_gif);
        ui_panel_icon_image = vPanel.findViewById(R.id.panel_icon_image);
        ui_panel_icon_border = vPanel.findViewById(R.id.panel_icon_border);
        Drawable icon_border = ContextCompat.getDrawable(context, R.drawable.panel_icon_rounded_corners);
        ui_panel_icon_border.setImageDrawable(icon_border);

        RelativeLayout.LayoutParams rp = ((RelativeLayout.LayoutParams)ui_panel_group.getLayoutParams());
        // Captured before any offset is applied, so offsets are always relative to the layout
        // values.
        start_margin_right = rp.rightMargin;
        start_margin_bottom = rp.bottomMargin;
    }

    private void setMedia() {

        String video_link = ad_model.getVideoLink();
        String image_link = ad_model.getImageLink();

        // Every media view starts hidden, so only the chosen one becomes visible.
        ui_panel_video_texture.setVisibility(View.INVISIBLE);
        ui_panel_icon_gif.setVisibility(View.INVISIBLE);
        ui_panel_icon_image.setVisibility(View.INVISIBLE);

        // --- Handle video content
        if (video_link != null) {
            // Video takes priority over an image.
            setVideoMedia(video_link);
        }
        else if (image_link.endsWith(".gif")) {
            // The GIF choice goes by file extension and is case-sensitive; without a video the
            // image path must be non-null, since a null one throws here and tryInitLayout reports
            // it as a layout error.
            setGifMedia(image_link);
        }
        else {
            // A file that fails to decode leaves the icon empty rather than throwing.
            setImageMedia(image_link);
        }
    }

    private void setGifMedia(String image_link) {
        try {
            // Decodes the GIF from its file path; a read failure marks the panel closed instead of
            // aborting the layout.
            GifDrawable anim_drawable = new GifDrawable(image_link);
            ui_panel_icon_gif.setImageDrawable(anim_drawable);
            ui_panel_icon_gif.setVisibility(View.VISIBLE);
        }
        catch(IOException exception) {
            Logger.d("TutoAds", "PanelDefault:setGifMedia couldn't load gif. Reason: " + exception.getMessage());
            // The panel stays attached but closed, and is torn down at its next hide.
            closeAd();
        }
    }

    private void setImageMedia(String image_link) {
        ui_panel_icon_image.setImageBitmap(BitmapFactory.decodeFile(image_link));
        ui_panel_icon_image.setVisibility(View.VISIBLE);
    }

    private void setVideoMedia(String video_link) {

        // --- Ensure hardware accelarated
        if(!ui_panel_video_texture.isHardwareAccelerated()) {
            // A TextureView only renders in a hardware-accelerated window, so without it the panel
            // is closed.
            Logger.d("TutoAds", "PanelDefault:setVideoMedia VideoTexture view is not hardware accelerated. Hiding ad.");
            closeAd();
            return;
        }

        // Hands the video path and the texture view to VideoTextureView.
        ui_panel_video_texture_view = new VideoTextureView(parent_activity, video_link, ui_panel_video_texture);
        ui_panel_video_texture.setVisibility(View.VISIBLE);
    }

    private void animatePanelIn(boolean animate) {
        // Showing is ignored while any animation runs.
        if(is_animating) {
            return;
        }
        // A visible panel is left as it is, which is why the rebuild marks it invisible first.
        if(view_panel.getVisibility() == View.VISIBLE) {
            return;
        }
        is_animating = true;
        is_hidden = false;
        view_panel.setVisibility(View.VISIBLE);
        // Non-animated shows run the same animation with zero duration, so the listener chain to
        // the idle animations still fires.
        int periodInMilliseconds = 800;
        if(!animate)
            periodInMilliseconds = 0;
        panel_in_anim.setDuration(periodInMilliseconds);
        ui_panel_group.startAnimation(panel_in_anim);
    }

    private void animatePanelOut(int milliseconds) {
        // Animated exits are ignored while an animation runs, but an immediate hide (zero) always
        // proceeds.
        if(is_animating && milliseconds != 0) {
            return;
        }
        // An already hidden panel is left as it is.
        if(view_panel.getVisibility() != View.VISIBLE) {
            return;
        }
        is_animating = milliseconds > 0;
        is_hidden = true;

        // Note: hide entire panel after exit animation, never here ui_panel_group alone.
        if(!is_animating) {
            // An immediate hide makes the panel invisible now; an animated one waits for the exit
            // listener.
            view_panel.setVisibility(View.INVISIBLE);
        }
        panel_out_anim.setDuration(milliseconds);
        ui_panel_group.startAnimation(panel_out_anim);
        // A closed panel hidden at once is torn down now rather than waiting for the animation to
        // end.
        if(milliseconds == 0 && state == State.CLOSED) {
            destroyView();
        }
    }

    public void openStore(Context context, String link_to_store, String link_to_web, String click_url) {
        // app_id stays 0 when the production app id is missing or not a number.
        int app_id = 0;
        try {
            app_id = Integer.parseInt(ad_model.getVastModel().getProductionAppId().trim());
        } catch (Exception ignored) {
        }
        String bundle_id = ad_model.getVastModel().getBundleId();
        TutoPulseStats tutoPulseStats = ad_model.getTutoPulseStats();
        String referrer = ad_model.getVastModel().getReferrer();

        // --- Store click data for later install attribution
        TutoAdsPrefsManager.setAdClick(context, bundle_id, referrer, app_id);
        // Both attribution records are written before any store launch, even when there is no
        // store link.
        TutoAdsPrefsManager.setAdClickTutoPulse(context, bundle_id, tutoPulseStats.getInstallEventBody(AdLoader.AD_TYPE_PANEL), tutoPulseStats.getEndpoint(), app_id);

        // --- Open store link
        if(link_to_store != null) {
            // A null store link opens nothing, and the web link is then not tried.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_to_store));
                // NEW_TASK is required because the intent is started from an application context,
                // not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tracker is sent before startActivity, so the click is counted even when no
                // app handles the link.
                if(!is_click_already_tracked) {
                    AdEventData clickEventData = new AdEventData(click_url, AdLoader.AD_TYPE_PANEL, AdActivityBase.CONST_EVENT_CLICK);
                    TutoAds.dispatchEvent(clickEventData);
                    is_click_already_tracked = true;
                }
                context.startActivity(intent);
            } catch(ActivityNotFoundException e) {

                // --- Fall back to web store link if available
                if(link_to_web != null) {
                    // Falls back to the web link when no activity handles the store link; any
                    // failure there is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_to_web));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    public static float convertDpToPx(float dp, Context context) {
        // Android's baseline density is 160 dpi, so at 480 dpi the factor is 3 and 16 dp becomes
        // 48 px.
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / 160.0f);
    }
}
