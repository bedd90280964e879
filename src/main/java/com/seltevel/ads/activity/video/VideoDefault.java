/*
 * Plays a video ad full-screen in an ExoPlayer, tracks progress and touches, and then opens a
 * static or playable end card. onCreate reads the ad model and builds the player before the
 * layout, because the layout's PlayerView binds to that player; onStart then starts playback. Once
 * the player is ready, a main-thread handler runs update_video_ad_progress every 100 ms. It adds
 * up wall-clock play time in elapsed_time, updates the progress bar and countdown, and rebuilds
 * the player when playback falls far behind that time. A close button can open a pop-up that holds
 * playback until the user continues or leaves. closeAd fires the close events at most once,
 * releases the player and may delete the media files, except while the activity is only being
 * saved for recreation.
 */
package com.seltevel.ads.activity.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.seltevel.R;
import com.seltevel.ads.ExoPlayerListener;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.activityfactory.RewardedVideoFactory;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.vast.AdCampaignConfigurationSetting;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class VideoDefault extends Video {
    /**
     * Set by onPause and onResume and read by the progress runnables, which idle at one-second
     * ticks while it is true.
     */
    private Boolean paused;

    /**
     * Kept from onCreate so the player listener can seek to the saved position once the new player
     * first reaches STATE_READY.
     */
    private Bundle saved_instance;
    /**
     * Counts one-second ticks spent paused while the app is still in the foreground. Reaching
     * KILL_COUNTER ends the ad with an error, and both onPause and onResume reset it to 0.
     */
    private int current_kill_count;
    /**
     * Milliseconds of wall-clock time counted while playing and not behind the pop-up. It is
     * compared with the player position to detect playback that is not rendering.
     */
    private double elapsed_time;
    private long ad_last_update_timestamp, paused_position;

    private ExoPlayer player;
    private String link_to_video, link_to_image;
    private Bitmap ad_image;

    private Handler handler;

    private RelativeLayout root_layout;
    private ImageView footer_bar;

    private TextView install_text;
    private ImageView btn_install, loader;
    private ProgressBar progress_bar;
    private TextView progress_text;
    ImageView btn_close, btn_close_bg;

    private int duration;
    /**
     * True once the video ends, the end screen starts or finish runs. It stops the progress loop
     * from rescheduling, unlocks the back button and makes closeAd report completion.
     */
    private Boolean completed;
    /**
     * Volume saved in onPause, which mutes the player, and restored in onResume. It starts at full
     * volume 1.0.
     */
    private float paused_volume;
    private boolean is_video_closeable;
    private boolean is_pop_up_visible;
    /**
     * Guards the seek to the saved position so it happens only once, even though STATE_READY can
     * be reported again later or by a rebuilt player.
     */
    private boolean restored_video_position;

    private final String KEY_PLAYER_CURRENT_POSITION = "video_player_current_position";

    /**
     * closed makes closeAd run only once. saving_instance is true between onSaveInstanceState and
     * the next onResume, and while set closeAd skips close events and file deletion.
     */
    private boolean closed = false,
            saving_instance,

    //Indicates whether the loader has been hidden.
    loader_deinitialized;

    private int video_height, video_width;
    /**
     * Set when an end card activity is launched, so that returning to this activity in onResume
     * closes and finishes it.
     */
    private boolean end_screen_opened;

    // Pop up
    private ImageView pop_up_btn_continue, pop_up_btn_close, pop_up_bg, pop_up;

    /**
     * Both default to false and are overwritten only when the campaign defines the matching
     * setting.
     */
    private boolean video_click_links_to_store = false;
    private boolean video_show_install_button = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adsPerformanceMonitorTracker.setAssetType("video");

        saved_instance = savedInstanceState;
        saving_instance = false;

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler = new Handler(Looper.getMainLooper());

        loader_deinitialized = false;
        completed = false;
        paused_volume = 1.0f;
        elapsed_time = 0.0;

        link_to_video = ad_model.getVideoLink();
        link_to_image = ad_model.getImageLink();

        url_store = ad_model.getClickThroughVideoLink();
        url_web = ad_model.getClickThroughAlternativeVideoLink();

        duration = ad_model.getVideoDuration();

        is_video_closeable = TutoAds.is_video_closeable;

        video_height = ad_model.getVideoHeight();
        video_width = ad_model.getVideoWidth();

        referrer = ad_model.getVastModel().getReferrerVideo();

        // Settings are parsed first because the footer check below depends on them.
        parseAdCampaignConfigurationSettings();
        // The player must exist before setLayout, since setPlayerLayout attaches it to the new
        // PlayerView.
        initVideoPlayer();

        setLayout();

        // If configured, the CTA button does not make sense
        if (video_click_links_to_store && !video_show_install_button) {
            footer_bar.setVisibility(View.GONE);
            btn_install.setVisibility(View.GONE);
            install_text.setVisibility(View.GONE);
        }

        // Impression and open are tracked only on the first creation, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            trackEvent(CONST_EVENT_IMPRESSION, AdLoader.AD_TYPE_VIDEO);
            trackEvent(CONST_EVENT_OPEN, AdLoader.AD_TYPE_VIDEO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // After completion no position is saved and saving_instance stays false, so a later
        // closeAd still reports close events.
        if (completed) {
            super.onSaveInstanceState(outState);

            return;
        }

        // Marks this as a save for recreation, so the closeAd that follows in onDestroy neither
        // reports closing nor deletes the ad files.
        saving_instance = true;

        if (player != null) {
            outState.putLong(KEY_PLAYER_CURRENT_POSITION, player.getCurrentPosition());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates the layout chosen by RewardedVideoFactory and makes it the content view, replacing
     * any earlier view tree. It is also called on configuration changes and after a player
     * rebuild, so every view field is looked up again.
     */
    private void setLayout() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            int layout_id = RewardedVideoFactory.getLayoutID(this, ad_model);

            root_layout = (RelativeLayout) inflater.inflate(layout_id, null);
            setContentView(root_layout);

            setVideoAd();

            // A pop-up that was open before the rebuild is shown again at once, without the
            // slide-in animation.
            if (is_pop_up_visible) {
                showPopUp(false);
            }
        } catch (OutOfMemoryError e) {
            EventDispatcher.videoError("selectRootLayout: Out Of Memory Exception");
            this.finish();
        } catch (Exception e) {
            EventDispatcher.videoError(e.getMessage());
            this.finish();
        }
    }

    /**
     * Binds the view fields of the freshly inflated layout and resets the progress display. It
     * also starts decoding the ad image in the background and starts the install button pulse.
     */
    public void setVideoAd() {
        setPlayerLayout();

        progress_bar = findViewById(R.id.rewarded_video_default_progress_bar);
        progress_text = findViewById(R.id.rewarded_video_default_progress_text);
        footer_bar = findViewById(R.id.rewarded_video_default_footer_bar);
        btn_install = findViewById(R.id.rewarded_video_default_btn_install);
        install_text = findViewById(R.id.rewarded_video_default_install_text); // Ad call to action
        loader = findViewById(R.id.rewarded_video_default_loader);

        // Must run after progress_text is found, because a closeable video hides that countdown
        // text.
        initCloseableVideo();

        progress_bar.setProgress(0);
        // Resets the tick reference so the next progress update does not count time that passed
        // before this layout existed.
        ad_last_update_timestamp = System.currentTimeMillis();

        decodeAdImage();

        startObjPulsate(btn_install);
        startObjPulsate(install_text);

        String cta_text = ad_model.getCTAButtonText();

        // A null or empty CTA text leaves the layout's default label in place.
        if (cta_text != null && !cta_text.isEmpty()) {
            install_text.setText(cta_text);
        }
    }

    /**
     * Creates a new PlayerView on each layout build and inserts it at child index 1 of the root.
     * Children added later draw on top, so this places the video above the first child and below
     * the rest of the controls.
     */
    private void setPlayerLayout() {
        PlayerView playerView = new PlayerView(this);

        recalculateVideoFrame(playerView);

        playerView.setUseController(false);
        playerView.setPlayer(player);
        playerView.hideController();

        root_layout.addView(playerView, 1);

        playerView.setOnTouchListener((view, event) -> {
            // Call this, for the accessibility checker to know the view is "clickable"
            view.performClick();

            // Taps are logged with the elapsed play time in milliseconds and a position in percent
            // of the view size. For example, x 540 on a 1080-wide view gives 50.
            long video_timestamp = (long) elapsed_time;
            float x = (event.getX() / view.getWidth()) * 100;
            float y = (event.getY() / view.getHeight()) * 100;

            adsPerformanceMonitorTracker.addClick(video_timestamp, x, y);

            // Returning false leaves the touch unconsumed, so views underneath still receive it.
            return false;
        });
    }

    /**
     * Hides the close-without-reward button and all pop-up views at first. If TutoAds allows
     * closing, it shows and enables that button and hides the countdown text.
     */
    private void initCloseableVideo() {
        ImageView close_wo_button = findViewById(R.id.rewarded_video_default_btn_close_wo_b);

        pop_up_bg = findViewById(R.id.rewarded_video_default_pop_up_bg);
        pop_up = findViewById(R.id.rewarded_video_default_pop_up);
        pop_up_btn_close = findViewById(R.id.rewarded_video_default_pop_up_btn_close);
        pop_up_btn_continue = findViewById(R.id.rewarded_video_default_pop_up_btn_continue);

        close_wo_button.setVisibility(View.INVISIBLE);
        pop_up_bg.setVisibility(View.INVISIBLE);
        pop_up.setVisibility(View.INVISIBLE);
        pop_up_btn_close.setVisibility(View.INVISIBLE);
        pop_up_btn_continue.setVisibility(View.INVISIBLE);

        close_wo_button.setClickable(false);

        if (is_video_closeable) {
            progress_text.setVisibility(View.INVISIBLE);
            close_wo_button.setVisibility(View.VISIBLE);
            close_wo_button.setClickable(true);
        }
    }

    /**
     * Hides the loading indicator once the player has moved past position 0. The second block
     * hides it again when a rebuilt layout brings a new, visible loader after it was already
     * hidden once.
     */
    private void deinitializeLoader() {
        if (!loader_deinitialized && loader != null && player != null && player.getContentPosition() > 0) {
            loader_deinitialized = true;

            loader.setClickable(false);
            loader.setFocusable(false);
            loader.setVisibility(View.INVISIBLE);
        }

        if (loader_deinitialized && loader.getVisibility() == View.VISIBLE) {
            loader.setClickable(false);
            loader.setFocusable(false);
            loader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty or missing playable link falls back to the static end card. Both paths mark the end
     * screen as opened, so onResume finishes this activity when the user comes back.
     */
    private void startEndScreen() {
        String link_to_playable = ad_model.getPlayableLink();

        // If there is no playable, just launch just the static
        if (link_to_playable == null || link_to_playable.isEmpty()) {
            startEndScreenStatic();
        }
        // If there is a playable, load it and close the video
        else {
            startEndScreenPlayable();
        }

        end_screen_opened = true;
    }

    private void startEndScreenStatic() {
        Intent intent = StaticFactory.getActivityIntent(getApplicationContext(), ad_model);

        putGeneralEventsOnIntent(intent).putExtra("is_end_card", true).putExtra("parent_ad_type", AdLoader.AD_TYPE_VIDEO);

        startActivity(intent);
    }

    private void startEndScreenPlayable() {
        Intent intent = PlayableFactory.getActivityIntent(getApplicationContext(), ad_model);

        // The end card receives the full ad duration from the model multiplied by 1000 as its
        // elapsed time. For example, a duration of 30 becomes 30000.0.
        putGeneralEventsOnIntent(intent).putExtra("is_end_card", true).putExtra("parent_ad_type", AdLoader.AD_TYPE_VIDEO)
                .putExtra("elapsed_time", duration * 1000.0);

        startActivity(intent);
    }

    /**
     * Forwards this ad's open, close and error event fields so the end card can report them.
     */
    private Intent putGeneralEventsOnIntent(Intent intent) {
        return intent.putExtra("event_open", event_open)
                .putExtra("event_close", event_close)
                .putExtra("event_error", event_error);
    }

    // Rebuild the layout for the new configuration
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the views for the new size or orientation while keeping the same player, so
        // playback continues.
        setLayout();
    }

    /**
     * Pauses playback and shows the close confirmation. With should_animate, the pop-up parts
     * slide down from one screen height above over 300 ms, and the continue button starts pulsing
     * only after its slide ends. Without animation it pulses at once.
     */
    private void showPopUp(boolean should_animate) {
        is_pop_up_visible = true;

        player.setPlayWhenReady(false);

        Animation fade_in = new AlphaAnimation(0.0f, 1.0f);
        fade_in.setInterpolator(new DecelerateInterpolator());

        fade_in.setDuration(250);

        pop_up_bg.startAnimation(fade_in);
        pop_up_bg.setVisibility(View.VISIBLE);
        pop_up.setVisibility(View.VISIBLE);

        pop_up_btn_close.setVisibility(View.VISIBLE);
        pop_up_btn_continue.setVisibility(View.VISIBLE);

        // Tapping the dim background behaves like pressing continue.
        pop_up_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopUp();
            }
        });

        pop_up_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the ad and finishes without waiting for the video to end.
                closeAd();

                finish();
            }
        });

        pop_up_btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopUp();
            }
        });

        if (should_animate) {
            slideVerticalAnimation(pop_up, -Data.getScreenHeight(this), 0, 300, false);
            slideVerticalAnimation(pop_up_btn_close, -Data.getScreenHeight(this), 0, 300, false);
            slideVerticalAnimation(pop_up_btn_continue, -Data.getScreenHeight(this), 0, 300, true);
        } else {
            startObjPulsate(pop_up_btn_continue);
        }

        pop_up_bg.setClickable(true);
        pop_up.setClickable(true);
        pop_up_btn_close.setClickable(true);
        pop_up_btn_continue.setClickable(true);

        // An intensity of 0 scales from 1.0 to 1.0. This replaces the visible pulse of the install
        // button and text while the pop-up is up, though the in-out chain keeps running.
        pulseInAnimation(btn_install, 0.0f, 100);
        pulseInAnimation(install_text, 0.0f, 100);
    }

    /**
     * Does nothing if no pop-up is shown. Otherwise it fades out the background, slides the other
     * pop-up parts back above the screen, disables their clicks, resumes playback and restarts the
     * install pulse.
     */
    private void closePopUp() {
        if (!is_pop_up_visible) {
            return;
        }

        Animation fade_out = new AlphaAnimation(1.0f, 0.0f);
        fade_out.setInterpolator(new DecelerateInterpolator());

        fade_out.setDuration(250);
        fade_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background is hidden only after the fade finishes, so it stays visible
                // during the animation.
                pop_up_bg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        pop_up_bg.startAnimation(fade_out);

        // fillAfter keeps these views at the off-screen offset after the slide. They are moved
        // away rather than set invisible.
        slideVerticalAnimation(pop_up, 0, -Data.getScreenHeight(this), 300, false);
        slideVerticalAnimation(pop_up_btn_close, 0, -Data.getScreenHeight(this), 300, false);
        slideVerticalAnimation(pop_up_btn_continue, 0, -Data.getScreenHeight(this), 300, false);

        pop_up.setOnClickListener(null);
        pop_up_btn_close.setOnClickListener(null);
        pop_up_btn_continue.setOnClickListener(null);

        player.setPlayWhenReady(true);

        pop_up_bg.setClickable(false);
        pop_up.setClickable(false);
        pop_up_btn_close.setClickable(false);
        pop_up_btn_continue.setClickable(false);

        is_pop_up_visible = false;

        startObjPulsate(btn_install);
        startObjPulsate(install_text);
    }

    /**
     * Collects the leaf views under a view, depth first. ViewGroups themselves are not included,
     * so an empty ViewGroup yields an empty list and a plain view yields a list of itself.
     */
    private List<View> getAllChildren(View view) {
        if (!(view instanceof ViewGroup)) {
            List<View> viewArrayList = new ArrayList<View>();

            viewArrayList.add(view);

            return viewArrayList;
        }

        List<View> result = new ArrayList<View>();
        ViewGroup viewGroup = (ViewGroup) view;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            List<View> viewArrayList = getAllChildren(child);

            result.addAll(viewArrayList);
        }

        return result;
    }

    /**
     * Logs the collected leaf views themselves, not their number, and logs a note when given null.
     */
    private void printChildrenCount(View view) {
        if (view == null) {
            Logger.d("TutoAds", "ChildrenCount View is null");
            return;
        }

        List<View> viewArrayList = getAllChildren(view);

        Logger.d("TutoAds", "ChildrenCount: " + viewArrayList);
    }

    // ---- VIDEO PLAYER -------------------------------------------------------------------------
    private void initVideoPlayer() {
        player = new ExoPlayer.Builder(this).build();

        Util.getUserAgent(this, "PlayerInfo");
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(link_to_video));
        MediaSource mediaSource = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);

        player.addListener(new ExoPlayerListener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback error reports a video error and closes the activity.
                EventDispatcher.videoError("Player error");

                finish();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == ExoPlayer.STATE_ENDED) {
                    showEndScreen();
                }

                // Each ready state posts the progress loop. The saved position is applied only on
                // the first ready state after a recreation.
                if (state == ExoPlayer.STATE_READY) {
                    if (saved_instance != null && !restored_video_position) {
                        player.seekTo(saved_instance.getLong(KEY_PLAYER_CURRENT_POSITION, 0));

                        restored_video_position = true;
                    }

                    handler.post(update_video_ad_progress);
                }
            }
        });

        player.setMediaSource(mediaSource);
        player.prepare();
        // Playback does not start here. onStart or the render-issue recovery turns it on.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Starts or resumes playback whenever the activity becomes visible.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Sizes the PlayerView to keep the video's aspect ratio and centres it. Negative model
     * dimensions skip sizing and keep the view's default params.
     */
    private void recalculateVideoFrame(PlayerView playerView) {
        int width, height;

        if (video_height < 0 || video_width < 0) {
            return;
        }

        // Recalculate the frame of the video

        // First, try to fit the frame with the width as upper bound
        // Second, try to fit the frame with the height as upper bound
        // Choose the one that better matches the screen size
        Point screen = new Point();
        Point width_option, height_option, chosen_option;

        getWindowManager().getDefaultDisplay().getRealSize(screen);

        // For a 1920x1080 video on a 1080x2400 screen, the ratio is about 1.78. The options are
        // 1080x607 and 4266x2400, and the first is chosen because it fits with score 0.
        double ratio = (double) video_width / (double) video_height;

        width_option = new Point(screen.x, (int) (screen.x / ratio));
        height_option = new Point((int) (screen.y * ratio), screen.y);
        chosen_option = frameSelector(screen, width_option, height_option);

        width = chosen_option.x;
        height = chosen_option.y;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.width = width;
        params.height = height;
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        playerView.setLayoutParams(params);
    }

    /**
     * Scores how far a frame overflows the screen, as the negative sum of the overflowing pixels.
     * 0 means the frame fits entirely, and 4266 wide on a 1080 screen scores -3186.
     */
    private int frameFitScore(Point screen, Point frame) {
        int width_missing = 0;
        int height_missing = 0;

        if (screen.x < frame.x) {
            width_missing = screen.x - frame.x;
        }

        if (screen.y < frame.y) {
            height_missing += screen.y - frame.y;
        }

        return width_missing + height_missing;
    }

    /**
     * Picks the option with the higher score, meaning less overflow. A tie returns the second
     * option.
     */
    private Point frameSelector(Point screen, Point frame_option_1, Point frame_option_2) {
        int frame_option_1_score = frameFitScore(screen, frame_option_1);
        int frame_option_2_score = frameFitScore(screen, frame_option_2);

        if (frame_option_1_score > frame_option_2_score) {
            return frame_option_1;
        } else {
            return frame_option_2;
        }
    }

    // ---- END VIDEO PLAYER ---------------------------------------------------------------------

    private boolean videoHasRenderIssue(double elapsed_time, long current_position) {
        if (!paused && !is_pop_up_visible && elapsed_time > 5000 && (elapsed_time * 0.35) > current_position) {
            Data.setKeyValue(getBaseContext(), "supports_hardware_codecs", false);

            return true;
        }

        return false;
    }

    /**
     * Marks the ad completed and swaps the progress display for the close button.
     */
    private void showCloseButton() {
        completed = true;

        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
        btn_close.setVisibility(View.VISIBLE);
        btn_close_bg.setVisibility(View.VISIBLE);
    }

    private void showEndScreen() {
        // Replaces the install button pulse with a scale of 1.0 before the end card opens.
        pulseInAnimation(btn_install, 0.0f, 100);

        completed = true;
        startEndScreen();
    }

    /**
     * Decodes the ad image on a background thread. If memory runs out, ad_image simply stays
     * unset.
     */
    private void decodeAdImage() {
        Thread decodeImageThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ad_image = BitmapFactory.decodeFile(link_to_image);
                } catch (OutOfMemoryError ignored) {
                }
            }
        });
        decodeImageThread.setPriority(Thread.NORM_PRIORITY);
        decodeImageThread.start();
    }

    private String timeLeft() {
        // The remaining whole seconds are truncated and then 1 is added. For a 30000 ms duration
        // at 12400 ms, 17.6 becomes 17 and then 18.
        return String.valueOf((int) ((player.getDuration() - player.getCurrentPosition()) / 1000.0) + 1);
    }

    /**
     * Routes clicks by view id. A tap on the player overlay counts as an ad click only if the
     * campaign links video clicks to the store, and the close-without-reward button opens the
     * animated pop-up.
     */
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rewarded_video_default_player_overlay) {
            if (video_click_links_to_store) {
                handleClick(AdLoader.AD_TYPE_VIDEO);
            }

            return;
        }

        if (id == R.id.rewarded_video_default_btn_install ||
                id == R.id.interstitial_default_btn_install || id == R.id.interstitial_default_ad_image) {
            handleClick(AdLoader.AD_TYPE_VIDEO);
            return;
        }

        if (id == R.id.interstitial_default_btn_close_bg || id == R.id.interstitial_default_btn_close) {
            closeAd();
            finish();
            return;
        }

        if (id == R.id.rewarded_video_default_btn_close_wo_b) {
            showPopUp(true);
            return;
        }
    }

    /**
     * Moves a view vertically from from to to over time milliseconds. fillAfter holds the end
     * position, and anim_after_end starts a pulse on that view when the slide ends.
     */
    public void slideVerticalAnimation(final View view, int from, int to, int time, final boolean anim_after_end) {
        if (view == null) {
            return;
        }

        Animation translate_animation = new TranslateAnimation(0, 0, from, to);

        translate_animation.setDuration(time);
        translate_animation.setFillAfter(true);
        translate_animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (anim_after_end) {
                    startObjPulsate(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(translate_animation);
    }

    public void pulsateAnimation(final View view, final float intensity, final int time) {
        pulseInAnimation(view, intensity, time);
    }

    /**
     * Scales the view from 1 to 1 + intensity around its centre. When it ends, pulse0utAnimation
     * scales it back, and each half starts the other, so the pulse repeats until another animation
     * replaces it on that view.
     */
    public void pulseInAnimation(final View view, final float intensity, final int time) {
        if (view == null) {
            return;
        }

        final float final_intensity = 1.0f + intensity;

        ScaleAnimation animation = new ScaleAnimation(1.0f, final_intensity, 1.0f, final_intensity, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulse0utAnimation(view, intensity, time);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(time);
        animation.setFillAfter(true);

        view.startAnimation(animation);
    }

    /**
     * The reverse half of the pulse, from 1 + intensity back to 1. On end it restarts
     * pulseInAnimation.
     */
    public void pulse0utAnimation(final View view, final float intensity, final int time) {
        if (view == null) {
            return;
        }

        final float final_intensity = 1.0f + intensity;

        ScaleAnimation animation = new ScaleAnimation(final_intensity, 1.0f, final_intensity, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(view, intensity, time);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(time);
        animation.setFillAfter(true);

        view.startAnimation(animation);
    }

    /**
     * The standard pulse grows by 5% and shrinks back, 500 ms each way. A null view is logged and
     * ignored.
     */
    private void startObjPulsate(final View view) {
        if (view == null) {
            Logger.d("TutoAds", "VideoDefault::startObjPulsate, provided null View to animate");

            return;
        }

        pulsateAnimation(view, 0.05f, 500);
    }

    @Override
    public void finish() {
        // Setting completed first stops the progress loop from rescheduling after the player is
        // released.
        completed = true;

        try {
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
            Logger.d("TutoAds", "VideoDefault:finish Exception while releasing SimpleExoPlayer. Message: " + e.getMessage());
        }

        super.finish();
    }

    @Override
    public void onResume() {
        // The kill counter and the save flag restart on each resume.
        current_kill_count = 0;
        saving_instance = false;

        super.onResume();

        // Immersive mode is applied again on every resume, since the system bars may have been
        // shown while away.
        hideUI();

        paused = false;

        if (player != null && !completed) {
            // Returns to the position and volume captured in onPause, which muted the player.
            player.seekTo(paused_position);
            player.setVolume(paused_volume);
        }

        // The pop-up keeps playback held even though onStart enabled it.
        if (player != null && is_pop_up_visible) {
            player.setPlayWhenReady(false);
        }

        // Coming back from an end card ends this activity.
        if (end_screen_opened) {
            closeAd();
            finish();
        }
    }

    @Override
    public void onPause() {
        paused = true;
        current_kill_count = 0;

        if (player != null) {
            // Captures the position and volume for onResume, then mutes while in the background.
            paused_position = player.getCurrentPosition();
            paused_volume = player.getVolume();

            player.setVolume(0);
        }

        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Stops the progress loop before closeAd releases the player.
        handler.removeCallbacks(update_video_ad_progress);
        closeAd();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Do not BACK BUTTON while video has not finished.
        if (completed) {
            closeAd();

            super.onBackPressed();
        }
    }
    // ---- END ACTIVITY LIFECYCLE ---------------------------------------------------------------

    private void hideUI() {
        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // Stop all events and free resources
    private void closeAd() {
        // Runs only once per activity. A completed ad reports completion before the close event,
        // and nothing is reported while saving for recreation.
        if (closed) {
            return;
        }

        closed = true;

        if (!saving_instance) {
            if (completed) {
                EventDispatcher.videoCompleted();
            }

            EventDispatcher.videoClosed();

            trackEvent(CONST_EVENT_CLOSE, AdLoader.AD_TYPE_VIDEO);
        }

        try {
            if (player != null) {
                player.release();
            }
        } catch (Exception ignored) {
        }

        // File deletion runs on a low-priority background thread. It is skipped while saving for
        // recreation, because the recreated activity needs the same files.
        Thread close_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (!saving_instance && ad_model.shouldDeleteFilesAfterClosingAd()) {
                    FileUtils.delete(link_to_image, "Video:closeAd", "TutoAds");
                    FileUtils.delete(link_to_video, "Video:closeAd", "TutoAds");
                }
            }
        });

        close_thread.setPriority(Thread.MIN_PRIORITY);
        close_thread.start();
    }

    /**
     * Reads the two optional campaign booleans. A setting that is missing or has no usable value
     * leaves the default of false.
     */
    private void parseAdCampaignConfigurationSettings() {
        AdCampaignConfigurationSetting clicks_links_to_store = ad_model.getAdCampaignConfigurationSetting("video_click_links_to_store");
        AdCampaignConfigurationSetting show_install_button = ad_model.getAdCampaignConfigurationSetting("video_show_install_button");

        if (clicks_links_to_store != null) {
            video_click_links_to_store = clicks_links_to_store.getValueBoolean(false);
        }

        if (show_install_button != null) {
            video_show_install_button = show_install_button.getValueBoolean(false);
        }
    }

    /**
     * Repeats every 100 ms on the main thread until completed. It hides the loader, idles once a
     * second while paused, adds up play time, rebuilds the player on a render issue and refreshes
     * the progress views.
     */
    Runnable update_video_ad_progress = new Runnable() {

        @Override
        public void run() {
            // Stop if there is no player
            if (player == null) {
                return;
            }

            deinitializeLoader();

            if (paused) {
                // Moving the tick reference while paused keeps background time out of
                // elapsed_time.
                ad_last_update_timestamp = System.currentTimeMillis();
                if (Data.inForeground(getApplicationContext())) {
                    // Ticks count toward the kill limit only while the app is in the foreground,
                    // which means the activity stays paused without the app leaving.
                    if (current_kill_count >= KILL_COUNTER) {
                        EventDispatcher.videoError("Failed to resume");
                        finish();
                        return;
                    }
                    current_kill_count++;
                }
                handler.postDelayed(update_video_ad_progress, 1000);

                return;
            }

            // Only update the elapsed time, if the user is not seeing the kindly-asking
            // screen.
            if (!is_pop_up_visible) {
                // Time behind the pop-up is not counted, so the render check does not mistake a
                // held video for a stalled one.
                elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
            }

            // Update time, in all cases.
            ad_last_update_timestamp = System.currentTimeMillis();

            // While the player is still at position 0, elapsed_time is held at 0, so the render
            // check counts only from the first advanced frame.
            if (player.getContentPosition() == 0) {
                elapsed_time = 0;
            }

            if (videoHasRenderIssue(elapsed_time, player.getContentPosition())) {
                elapsed_time = 0;

                // The player is replaced and the layout rebuilt so a new PlayerView binds to it.
                // The loop is not rescheduled here because the new player's ready state posts it
                // again.
                player.release();
                initVideoPlayer();
                player.setPlayWhenReady(true);
                setLayout();

                return;
            }

            if (elapsed_time > 0) {
                // The position is expressed in thousandths of the duration. For example, 15000 of
                // 30000 ms gives 500.
                double progress = ((double) player.getCurrentPosition() / (double) player.getDuration()) * 1000.0;

                if (progress_bar != null && progress_text != null) {
                    progress_bar.setProgress((int) progress);
                    progress_text.setText(timeLeft());
                }
            }

            if (!completed) {
                handler.postDelayed(update_video_ad_progress, 100);
            }
        }
    };

    /**
     * A fixed-length countdown over DEFAULT_INTERSTITIAL_TIME milliseconds, updated once a second.
     * When the time is used up, it stops and shows the close button.
     */
    Runnable update_interstitial_ad_progress = new Runnable() {

        @Override
        public void run() {
            if (paused) {
                ad_last_update_timestamp = System.currentTimeMillis();

                if (Data.inForeground(getApplicationContext())) {
                    if (current_kill_count >= KILL_COUNTER) {
                        EventDispatcher.videoError("Failed to resume");
                        finish();
                        return;
                    }
                    current_kill_count++;
                }
                handler.postDelayed(update_interstitial_ad_progress, 1000);

                return;
            }

            elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
            ad_last_update_timestamp = System.currentTimeMillis();

            double progress = (elapsed_time / DEFAULT_INTERSTITIAL_TIME);

            progress_bar.setProgress((int) (progress * 1000.0));
            // The remaining milliseconds plus 1000 are shown as whole seconds. For example, 2700
            // ms left shows 3.
            progress_text.setText(String.valueOf((int) (((DEFAULT_INTERSTITIAL_TIME - elapsed_time) + 1000.0) / 1000.0)));

            if (progress >= 1.0) {
                showCloseButton();
                return;
            }

            handler.postDelayed(update_interstitial_ad_progress, 1000);
        }
    };

}
