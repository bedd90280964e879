/*
 * Plays a full-screen rewarded video ad, or shows a timed image interstitial when hardware codecs
 * are not supported, and ends on a screen with an install button. onCreate reads media links,
 * tracking links and video size from the inherited ad model, builds an ExoPlayer only when codecs
 * are supported, and calls setLayout, which picks a layout from device type, orientation and the
 * completed flag. setLayout runs again on every configuration change, at the end of playback and
 * after a render failure, so state such as paused, completed, is_pop_up_visible and footer_visible
 * lives in fields and is reapplied to the new views. Two runnables posted to a main-looper handler
 * drive progress: update_video_ad_progress polls the player every 100 ms, and
 * update_interstitial_ad_progress counts a fixed 15 seconds once a second. closeAd, guarded by
 * closed, reports the close once and deletes the cached image and video files on a background
 * thread.
 */
package com.seltevel.ads.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.events.EventDispatcher;
import com.seltevel.utils.Data;
import com.seltevel.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Video extends com.seltevel.ads.activity.AdActivityBase
{

    /**
     * Limit on one-second ticks a progress runnable will wait while paused with the app in the
     * foreground before it reports "Failed to resume" and finishes; 150 ticks is about 150
     * seconds. The count is reset in both onResume and onPause.
     */
    private static final int KILL_COUNTER = 150;

    /**
     * Interstitial length in milliseconds (15000); update_interstitial_ad_progress derives both
     * the bar fraction and the countdown seconds from it.
     */
    private static final int DEFAULT_INTERSTITIAL_TIME = 15 * 1000;

    /**
     * Ticks counted against KILL_COUNTER; only incremented while paused and the app is reported in
     * the foreground.
     */
    private int current_kill_count;
    private RelativeLayout root_layout;
    /**
     * Written by the decodeAdImage background thread; stays null until decoding finishes or if it
     * ran out of memory, so setEndScreen falls back to decoding the file itself.
     */
    private Bitmap ad_image;
    private boolean is_video_closeable;
    private String link_to_image;
    /**
     * Source video size from the ad model; recalculateVideoFrame uses the ratio to fit the player
     * view to the screen.
     */
    private int video_height, video_width;
    /**
     * footer_visible says whether the footer and install button are on screen and is reapplied
     * after each layout rebuild; paused is set by onPause and onResume and read by both runnables
     * and videoHasRenderIssue.
     */
    private Boolean footer_visible, paused;
    private Handler handler;
    /**
     * Starts from Data.supports_hardware_codecs and is cleared when a render issue is detected,
     * which makes setLayout switch to the no-codec interstitial.
     */
    private boolean supports_hardware_codecs;
    private boolean is_pop_up_visible = false;
    /**
     * Set when playback ends, when the interstitial timer runs out, or in finish; it selects the
     * end screen in setLayout, stops the video progress loop from reposting, and unlocks the back
     * button.
     */
    private Boolean completed;
    private int duration;
    private String link_to_video;
    /**
     * Milliseconds counted by the runnables while not paused (for video also not while the pop-up
     * is open); each tick adds the gap since ad_last_update_timestamp and then moves the timestamp
     * to now.
     */
    private double elapsed_time;
    private long ad_last_update_timestamp;

    // Player
    private PlayerView player_view;
    private SimpleExoPlayer player;
    /**
     * Captured in onPause and restored in onResume so playback resumes at the same point and
     * volume.
     */
    private long paused_position;
    private float paused_volume;
    /**
     * Latches once the player has reported a positive content position, so the loader stays hidden
     * on views inflated by later layout rebuilds.
     */
    private boolean loader_deinitialized;

    // Views
    private ImageView btn_install, footer_bar, pop_up_bg, pop_up, pop_up_btn_close, pop_up_btn_continue, btn_close_wob, loader;
    ImageView btn_close, btn_close_bg;
    private ProgressBar progress_bar;
    private TextView progress_text;

    /**
     * Makes closeAd run once, although it is reached from the close buttons, the pop-up, the back
     * button and onDestroy.
     */
    private boolean closed = false;

    @Override
    protected void onCreate(Bundle _bundle)
    {
        super.onCreate(_bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Main-looper handler so the posted runnables can touch views directly.
        handler = new Handler(Looper.getMainLooper());
        footer_visible = true;
        loader_deinitialized = false;
        completed = false;
        paused_volume = 1f;
        elapsed_time = 0;
        supports_hardware_codecs = Data.supports_hardware_codecs;
        link_to_video = ad_model.getVideoLink();
        link_to_image = ad_model.getImageLink();
        // url_store and url_web are inherited fields read when the install button or ad image is
        // tapped.
        url_store = ad_model.getClickThroughVideoLink();
        url_web = ad_model.getClickThroughAlternativeVideoLink();
        duration = ad_model.getVideoDuration();

        // Events
        event_impression = ad_model.getVastModel().getImpressionVideoLink();
        event_open = ad_model.getTracker().getEventLink("open");
        event_close = ad_model.getTracker().getEventLink("close");
        event_error = ad_model.getTracker().getEventLink("base_ad_error");
        event_click = ad_model.getVastModel().getClickVideoTrackingLink();
        event_video_start = ad_model.getTracker().getEventLink("start");
        event_video_first_quartile = ad_model.getTracker().getEventLink("firstQuartile");
        event_video_midpoint = ad_model.getTracker().getEventLink("midpoint");
        event_video_third_quartile = ad_model.getTracker().getEventLink("thirdQuartile");
        event_video_completed = ad_model.getTracker().getEventLink("complete");
        event_video_pause = ad_model.getTracker().getEventLink("pause");
        event_video_mute = ad_model.getTracker().getEventLink("mute");
        event_video_fullscreen = ad_model.getTracker().getEventLink("fullscreen");

        is_video_closeable = TutoAds.is_video_closeable;
        video_height = ad_model.getVideoHeight();
        video_width = ad_model.getVideoWidth();
        referrer = ad_model.getVastModel().getReferrerVideo();
        // The player must exist before setLayout, because setPlayerLayout attaches it to the new
        // PlayerView; without codec support the player stays null and the interstitial layout is
        // used.
        if (supports_hardware_codecs)
        {
            initVideoPlayer();
        }
        setLayout();

        // Sends two tracking events through the base class once the first layout is in place.
        trackEvent(1, 2);
        trackEvent(2, 2);
    }

    private void setLayout()
    {
        // Empties the content container so the previous layout and its PlayerView are dropped
        // before the next layout is inflated.
        ViewGroup vg = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (vg != null) {
            vg.removeAllViews();
        }
        try
        {
            final int orientation = getResources().getConfiguration().orientation;
            // Layout choice: completed selects the end screen; otherwise codec support selects a
            // video layout by tablet and orientation, and its absence selects a no-codec
            // interstitial by tablet only.
            if (!completed)
            {
                if (supports_hardware_codecs)
                {
                    if (!Data.isTablet(this))
                    {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                        {
                            setContentView(R.layout.activity_rewarded_video_phone_landscape_default);
                            root_layout = findViewById(R.id.activity_rewarded_video_phone_landscape_default);
                        }
                        else
                        {
                            setContentView(R.layout.activity_rewarded_video_phone_portrait_default);
                            root_layout = findViewById(R.id.activity_rewarded_video_phone_portrait_default);
                        }
                    }
                    else
                    {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                        {
                            setContentView(R.layout.activity_rewarded_video_tablet_landscape_default);
                            root_layout = findViewById(R.id.activity_rewarded_video_tablet_landscape_default);
                        }
                        else
                        {
                            setContentView(R.layout.activity_rewarded_video_tablet_portrait_default);
                            root_layout = findViewById(R.id.activity_rewarded_video_tablet_portrait_default);
                        }
                    }

                    setVideoAd();
                    // The pop-up flag survives a rebuild but the views are new, so the pop-up is
                    // shown again in place without the slide-in.
                    if (is_pop_up_visible)
                    {
                        showPopUp(false);
                    }
                    // A footer hidden before the rebuild is pushed 99999 px down in 1 ms;
                    // fill-after keeps it off screen on the fresh views, and taps are turned off.
                    if (!footer_visible)
                    {
                        slideVerticalAnimation(footer_bar, 0, 99999, 1, false);
                        slideVerticalAnimation(btn_install, 0, 99999, 1, false);
                        footer_bar.setClickable(false);
                        btn_install.setClickable(false);
                    }
                }
                else
                {
                    if (!Data.isTablet(this))
                    {
                        setContentView(R.layout.activity_rewarded_video_phone_no_codecs_default);
                        root_layout = findViewById(R.id.activity_rewarded_video_phone_no_codecs_default);
                    }
                    else
                    {
                        setContentView(R.layout.activity_rewarded_video_tablet_no_codecs_default);
                        root_layout = findViewById(R.id.activity_rewarded_video_tablet_no_codecs_default);
                    }
                    setRewardedInterstitial();
                }
            }
            else
            {
                if (!Data.isTablet(this))
                {
                    setContentView(R.layout.activity_rewarded_video_phone_end_screen_default);
                    root_layout = findViewById(R.id.activity_rewarded_video_phone_end_screen_default);
                }
                else
                {
                    setContentView(R.layout.activity_rewarded_video_tablet_end_screen_default);
                    root_layout = findViewById(R.id.activity_rewarded_video_tablet_end_screen_default);
                }
                setEndScreen();
            }
        }
        catch (OutOfMemoryError _error)
        {
            // Inflating image-heavy layouts can exhaust memory; any failure here reports a video
            // error and ends the activity rather than leaving a half-built screen.
            EventDispatcher.videoError( "selectRootLayout: Out Of Memory Exception");
            finish();
        }catch (Exception _error)
        {
            EventDispatcher.videoError( _error.getMessage());
            finish();
        }
    }

    /**
     * Order matters: progress_text must be found before initCloseableVideo, which hides it when
     * the video is closeable, and the timestamp is reset so the first progress tick does not count
     * time spent building the layout.
     */
    public void setVideoAd()
    {
        setPlayerLayout();
        progress_bar = findViewById(R.id.rewarded_video_default_progress_bar);
        progress_text = findViewById(R.id.rewarded_video_default_progress_text);
        footer_bar = findViewById(R.id.rewarded_video_default_footer_bar);
        btn_install = findViewById(R.id.rewarded_video_default_btn_install);
        loader = findViewById(R.id.rewarded_video_default_loader);
        initCloseableVideo();
        progress_bar.setProgress(0);
        ad_last_update_timestamp = System.currentTimeMillis();
        // Starts decoding the ad image in the background so the end screen can use it without
        // decoding on the main thread.
        decodeAdImage();
        startObjPulsate(btn_install);
    }

    private void setPlayerLayout()
    {
        // A new PlayerView is built on every rebuild, but the same player instance is attached, so
        // playback carries on across rotations.
        player_view = new PlayerView(this);
        recalculateVideoFrame(player_view);
        player_view.setUseController(false);
        player_view.setPlayer(player);
        player_view.hideController();
        // Index 0 places the video beneath the overlay, footer and buttons declared in the layout.
        root_layout.addView(player_view, 0);
    }

    /**
     * Hides the pop-up views and btn_close_wob on every rebuild; only a closeable video shows
     * btn_close_wob, whose tap opens the pop-up, and hides the countdown text instead.
     */
    private void initCloseableVideo()
    {
        btn_close_wob = findViewById(R.id.rewarded_video_default_btn_close_wo_b);
        pop_up_bg = findViewById(R.id.rewarded_video_default_pop_up_bg);
        pop_up = findViewById(R.id.rewarded_video_default_pop_up);
        pop_up_btn_close = findViewById(R.id.rewarded_video_default_pop_up_btn_close);
        pop_up_btn_continue = findViewById(R.id.rewarded_video_default_pop_up_btn_continue);
        btn_close_wob.setVisibility(View.INVISIBLE);
        pop_up_bg.setVisibility(View.INVISIBLE);
        pop_up.setVisibility(View.INVISIBLE);
        pop_up_btn_close.setVisibility(View.INVISIBLE);
        pop_up_btn_continue.setVisibility(View.INVISIBLE);
        btn_close_wob.setClickable(false);
        if (is_video_closeable)
        {
            progress_text.setVisibility(View.INVISIBLE);
            btn_close_wob.setVisibility(View.VISIBLE);
            btn_close_wob.setClickable(true);
        }
    }

    private void deinitializeLoader()
    {
        // The first block fires once playback has moved past position 0; the second re-hides the
        // loader of a freshly inflated layout after the latch is already set.
        if (!loader_deinitialized && loader != null && player != null && player.getContentPosition() > 0)
        {
            loader_deinitialized = true;
            loader.setClickable(false);
            loader.setFocusable(false);
            loader.setVisibility(View.INVISIBLE);
        }
        if (loader_deinitialized && loader.getVisibility() == View.VISIBLE)
        {
            loader.setClickable(false);
            loader.setFocusable(false);
            loader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the prefetched bitmap when the background decode has finished, otherwise decodes the
     * image file synchronously.
     */
    private void setEndScreen()
    {
        ImageView ad_image_view = findViewById(R.id.rewarded_video_end_screen_default_ad_image);
        btn_install = findViewById(R.id.rewarded_video_end_screen_default_btn_install);
        startObjPulsate(btn_install);
        if (ad_image != null)
        {
            ad_image_view.setImageBitmap(ad_image);
        }
        else
        {
            ad_image_view.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        }
    }

    /**
     * If the no-codec layout lacks any view the countdown needs, the ad reports an error and
     * finishes; otherwise the close button stays hidden until the timer runs out.
     */
    private void setRewardedInterstitial()
    {
        ImageView ad_image_view = findViewById(R.id.rewarded_video_end_screen_default_ad_image);
        btn_close = findViewById(R.id.rewarded_video_end_screen_default_btn_close);
        btn_close_bg = findViewById(R.id.rewarded_video_end_screen_default_btn_close_bg);
        progress_bar = findViewById(R.id.rewarded_video_default_progress_bar);
        progress_text = findViewById(R.id.rewarded_video_default_progress_text);

        if (btn_close == null || btn_close_bg == null || progress_bar == null || progress_text == null)
        {
            EventDispatcher.videoError("btn_close, btn_close_bg, progress_bar or progress_text is null");
            finish();
            return;
        }
        progress_bar.setProgress(0);
        btn_close.setVisibility(View.INVISIBLE);
        btn_close_bg.setVisibility(View.INVISIBLE);
        ad_image_view.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        ad_last_update_timestamp = System.currentTimeMillis();
        // Starts the once-per-second interstitial countdown.
        handler.post(update_interstitial_ad_progress);
    }

    @Override
    public void onConfigurationChanged(Configuration _new_config)
    {
        super.onConfigurationChanged(_new_config);
        // Rebuilds the layout for the new configuration; timers, player and flags continue because
        // they live in fields.
        setLayout();
    }

    /**
     * Pauses the video and shows the pop-up; _anim_in true slides its parts down from above the
     * screen and starts the continue button pulsing when its slide ends, while false (used after a
     * rebuild) shows it in place and pulses at once.
     */
    private void showPopUp(boolean _anim_in)
    {
        is_pop_up_visible = true;
        player.setPlayWhenReady(false);
        AlphaAnimation fade_in = new AlphaAnimation(0, 1);
        fade_in.setInterpolator(new DecelerateInterpolator());
        fade_in.setDuration(250);
        pop_up_bg.startAnimation(fade_in);

        pop_up_bg.setVisibility(View.VISIBLE);
        pop_up.setVisibility(View.VISIBLE);
        pop_up_btn_close.setVisibility(View.VISIBLE);
        pop_up_btn_continue.setVisibility(View.VISIBLE);

        // Tapping the dimmed background or the continue button closes the pop-up and resumes; the
        // close button ends the ad.
        pop_up_bg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closePopUp();
            }
        });
        pop_up_btn_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // closeAd runs before finish so the close event and file cleanup start even though
                // finish also releases the player.
                closeAd();
                finish();
            }
        });
        pop_up_btn_continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closePopUp();
            }
        });

        if (_anim_in)
        {
            slideVerticalAnimation(pop_up, -Data.getScreenHeight(this), 0, 300, false);
            slideVerticalAnimation(pop_up_btn_close, -Data.getScreenHeight(this), 0, 300, false);
            slideVerticalAnimation(pop_up_btn_continue, -Data.getScreenHeight(this), 0, 300, true);
        }
        else
        {
            startObjPulsate(pop_up_btn_continue);
        }

        pop_up_bg.setClickable(true);
        pop_up.setClickable(true);
        pop_up_btn_close.setClickable(true);
        pop_up_btn_continue.setClickable(true);

        // A scale loop with zero growth replaces the running pulse on the install button, so it
        // stops visibly pulsing while the pop-up is open.
        if (footer_visible)
        {
            pulseInAnimation(btn_install, 0, 100);
        }
    }

    private void closePopUp()
    {
        // Returns early so a repeated tap cannot replay the slide-out or resume playback twice.
        if (!is_pop_up_visible)
        {
            return;
        }
        AlphaAnimation fade_out = new AlphaAnimation(1, 0);
        fade_out.setInterpolator(new DecelerateInterpolator());
        fade_out.setDuration(250);
        fade_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation anim)
            {
            }

            // The background is hidden only after the fade finishes; hiding it earlier would cut
            // the fade short.
            @Override
            public void onAnimationEnd(Animation anim)
            {
                pop_up_bg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation anim)
            {
            }
        });
        pop_up_bg.startAnimation(fade_out);

        // The parts slide up off screen and fill-after keeps them there; their visibility stays
        // VISIBLE, so clickability is turned off below.
        slideVerticalAnimation(pop_up, 0, -Data.getScreenHeight(this), 300, false);
        slideVerticalAnimation(pop_up_btn_close, 0, -Data.getScreenHeight(this), 300, false);
        slideVerticalAnimation(pop_up_btn_continue, 0, -Data.getScreenHeight(this), 300, false);

        pop_up.setOnClickListener(null);
        pop_up_btn_close.setOnClickListener(null);
        pop_up_btn_continue.setOnClickListener(null);

        // Resumes playback that showPopUp paused.
        player.setPlayWhenReady(true);

        pop_up_bg.setClickable(false);
        pop_up.setClickable(false);
        pop_up_btn_close.setClickable(false);
        pop_up_btn_continue.setClickable(false);

        is_pop_up_visible = false;
        if (footer_visible)
        {
            // Restarts the install button pulse that showPopUp replaced.
            startObjPulsate(btn_install);
        }
    }

    /**
     * Flattens a view tree into its leaves by recursion: a non-group returns itself, a group with
     * no children yields an empty list; a root holding group A (with b and c) and leaf d gives [b,
     * c, d].
     */
    private List<View> getAllChildren(View view)
    {
        if (!(view instanceof ViewGroup))
        {
            List<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(view);
            return viewArrayList;
        }

        List<View> result = new ArrayList<View>();

        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View child = viewGroup.getChildAt(i);
            List<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(child));
            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Logs the leaf list of the given view through Logger, printing the list's string form.
     */
    private void printChildrenCount(View view)
    {
        if (view == null)
        {
            Logger.d("TutoAds", "ChildrenCount View is null");
            return;
        }
        Logger.d("TutoAds", "ChildrenCount: " + getAllChildren(view));
    }

    /**
     * Builds the player and a media source for link_to_video through a default data source
     * factory, then prepares it with playWhenReady false; onStart switches playback on.
     */
    private void initVideoPlayer()
    {
        player = new SimpleExoPlayer.Builder(this).build();
        // Open file with Default DataSource.Factory.
        String user_agent = Util.getUserAgent(this, "PlayerInfo");
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, user_agent);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(link_to_video));
        MediaSource mediaSource = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(mediaItem);

        player.addListener(new Player.EventListener()
        {
            @Override
            public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading)
            {

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override // Player.EventListener
            public void onPlaybackStateChanged(int state)
            {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override // Player.EventListener
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
            {
                // End of playback switches to the end screen; reaching READY starts the progress
                // loop.
                if (playbackState == Player.STATE_ENDED)
                {
                    showEndScreen();
                }
                if (playbackState == Player.STATE_READY)
                {
                    handler.post(update_video_ad_progress);
                }
            }

            @Override // Player.EventListener
            public void onPlayerError(ExoPlaybackException error)
            {
                // Any playback error reports a video error and ends the activity.
                EventDispatcher.videoError("Player error");
                finish();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

        });
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The player is null when codecs are not supported, so only the video path starts playback
        // here.
        if (player != null)
        {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Fits the video into the real screen size by scaling to full width or full height and keeping
     * the better fit. For a 1080x2340 screen and a 1920x1080 video the ratio is 1.78, giving
     * 1080x607 (score 0) against 4160x2340 (score -3080), so the width fit wins; on 2340x1080 the
     * choice is 2340x1316 (score -236) against 1920x1080 (score 0), so the height fit wins.
     */
    private void recalculateVideoFrame(PlayerView _video_frame)
    {
        if (video_height >= 0 && video_width >= 0)
        {
            Point screen_size = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(screen_size);
            double aspect_ratio = (double) video_width / (double) video_height;
            Point scaled_to_width = new Point(screen_size.x, (int) ((double) screen_size.x / aspect_ratio));
            Point scaled_to_height = new Point((int) ((double) screen_size.y * aspect_ratio), screen_size.y);
            Point selected = frameSelector(screen_size, scaled_to_width, scaled_to_height);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = selected.x;
            params.height = selected.y;
            // -1 is RelativeLayout.TRUE, centring the frame in its parent.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            _video_frame.setLayoutParams(params);
        }
    }

    private Point frameSelector(Point _screen_dimensions, Point _width_scaled, Point _height_scaled)
    {
        // Ties go to the height-scaled frame, since only a strictly higher width score picks the
        // width fit.
        return (frameFitScore(_screen_dimensions, _width_scaled) > frameFitScore(_screen_dimensions, _height_scaled)) ? _width_scaled : _height_scaled;
    }

    /**
     * Scores zero when the frame fits on both axes and adds the negative overflow of each axis
     * that spills past the screen, so a higher score means less is cropped.
     */
    private int frameFitScore(Point _screen_dimensions, Point _object_dimensions)
    {
        int fit_score = 0;
        if (_screen_dimensions.x < _object_dimensions.x)
        {
            fit_score += _screen_dimensions.x - _object_dimensions.x;
        }
        if (_screen_dimensions.y < _object_dimensions.y)
        {
            fit_score += _screen_dimensions.y - _object_dimensions.y;
        }
        return fit_score;
    }

    /**
     * Flags a render problem when more than 5 seconds of unpaused time have been counted but the
     * player has covered less than 35% of it: 6000 ms elapsed gives a 2100 ms threshold, so
     * position 1500 trips it. As a side effect it stores false under the supports_hardware_codecs
     * key through Data.setKeyValue.
     */
    private boolean videoHasRenderIssue(double _elapsed_time, long _player_possition)
    {
        if (!paused && !is_pop_up_visible && _elapsed_time > 5000 && (_elapsed_time * 0.35) > _player_possition)
        {
            Data.setKeyValue(getBaseContext(), "supports_hardware_codecs", false);
            return true;
        }
        return false;
    }

    /**
     * Ends the interstitial countdown: completed lets the close tap report completion and unlocks
     * the back button, and the close button replaces the progress display.
     */
    private void showCloseButton()
    {
        completed = true;
        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
        btn_close.setVisibility(View.VISIBLE);
        btn_close_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Setting completed before setLayout makes the rebuild inflate the end screen.
     */
    private void showEndScreen()
    {
        if (footer_visible)
        {
            pulseInAnimation(btn_install, 0, 100);
        }
        completed = true;
        setLayout();
    }

    /**
     * Decodes on a separate thread; an out-of-memory error is swallowed and leaves ad_image null
     * for setEndScreen to handle.
     */
    private void decodeAdImage()
    {
        Thread decode_thread = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    ad_image = BitmapFactory.decodeFile(link_to_image);
                }
                catch (OutOfMemoryError _error)
                {
                }
            }
        });
        decode_thread.setPriority(Thread.NORM_PRIORITY);
        decode_thread.start();
    }

    /**
     * Remaining seconds truncated and plus one, so the label never reads 0 during play: 30000 ms
     * duration at 12400 ms gives 17.6, shown as "18".
     */
    private String timeLeft()
    {
        return String.valueOf((int) (((double)(player.getDuration() - player.getCurrentPosition()) / 1000.0)) + 1);
    }

    /**
     * Shared click handler dispatching on view id: the overlay toggles the footer, install button
     * and ad image open the store, the end-screen close buttons finish the ad, and btn_close_wob
     * opens the pop-up.
     */
    public void onClick(View _view)
    {
        final int view_id = _view.getId();
        if(view_id == R.id.rewarded_video_default_player_overlay)
        {
            animateFooter();
        }
        else if(view_id == R.id.rewarded_video_default_btn_install
                || view_id == R.id.rewarded_video_end_screen_default_btn_install
                || view_id == R.id.rewarded_video_end_screen_default_ad_image)
        {
            openStore(2);
        }
        else if(view_id == R.id.rewarded_video_end_screen_default_btn_close_bg
                || view_id == R.id.rewarded_video_end_screen_default_btn_close)
        {
            // Completion is reported only when the video ended or the interstitial timer ran out.
            if (completed)
            {
                EventDispatcher.videoCompleted();
            }
            closeAd();
            finish();
        }
        else if(view_id == R.id.rewarded_video_default_btn_close_wo_b)
        {
            showPopUp(true);
        }
    }

    /**
     * Slides the footer and install button down by the footer's measured height or back up;
     * clickability follows footer_visible, and the install button starts pulsing again after it
     * slides in.
     */
    private void animateFooter()
    {
        if (footer_bar == null && btn_install == null)
        {
            return;
        }
        int height = footer_bar.getMeasuredHeight();
        if (footer_visible)
        {
            footer_visible = false;
            slideVerticalAnimation(footer_bar, 0, height, 250, false);
            slideVerticalAnimation(btn_install, 0, height, 250, false);
        }
        else
        {
            footer_visible = true;
            slideVerticalAnimation(footer_bar, height, 0, 250, false);
            slideVerticalAnimation(btn_install, height, 0, 250, true);
        }
        footer_bar.setClickable(footer_visible);
        btn_install.setClickable(footer_visible);
    }

    /**
     * The translation is visual only and fill-after holds the end offset; the view's layout
     * position does not move, so callers toggle clickability themselves. When _anim_after_end is
     * true the view is handed to startObjPulsate after the slide.
     */
    public void slideVerticalAnimation(View _view, int _from_y, int _to_y, int _duration, final boolean _anim_after_end)
    {
        if (_view == null)
        {
            return;
        }
        TranslateAnimation slide_out = new TranslateAnimation(0, 0, _from_y, _to_y);
        slide_out.setDuration(_duration);
        slide_out.setFillAfter(true);
        final View view = _view;
        slide_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation anim)
            {
            }

            @Override
            public void onAnimationEnd(Animation anim)
            {
                if (_anim_after_end)
                {
                    startObjPulsate(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation anim)
            {
            }
        });
        _view.startAnimation(slide_out);
    }

    /**
     * Same as pulseInAnimation.
     */
    public void pulsateAnimation(View _view, float _smallest, int _duration)
    {
        pulseInAnimation(_view, _smallest, _duration);
    }

    /**
     * Scales the view about its centre from 1 to 1 + _smallest; when done it hands off to
     * pulse0utAnimation, which scales back and calls this again, so the loop runs until another
     * animation replaces it on the view. With .05 and 500 the view grows 5% in 500 ms and shrinks
     * back in 500 ms.
     */
    public void pulseInAnimation(final View _view, final float _smallest, final int _duration)
    {
        if (_view == null)
        {
            return;
        }
        ScaleAnimation pulse_in = new ScaleAnimation(1, (1 + _smallest), 1, (1 + _smallest), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse_in.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation anim)
            {
            }

            @Override
            public void onAnimationEnd(Animation anim)
            {
                pulse0utAnimation(_view, _smallest, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation anim)
            {
            }
        });
        pulse_in.setDuration(_duration);
        pulse_in.setFillAfter(true);
        _view.startAnimation(pulse_in);
    }

    /**
     * Return half of the pulse loop; its end restarts pulseInAnimation with the same arguments.
     */
    public void pulse0utAnimation(final View _view, final float _smallest, final int _duration)
    {
        if (_view == null)
        {
            return;
        }
        ScaleAnimation pulse_out = new ScaleAnimation((1 + _smallest), 1, (1 + _smallest), 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation anim)
            {
            }

            @Override
            public void onAnimationEnd(Animation anim)
            {
                pulseInAnimation(_view, _smallest, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation anim)
            {
            }
        });
        pulse_out.setDuration(_duration);
        pulse_out.setFillAfter(true);
        _view.startAnimation(pulse_out);
    }

    /**
     * Only the install buttons and the pop-up continue button pulse, all at 5% over 500 ms; any
     * other id is ignored. The view passed in must not be null because its id is read first.
     */
    private void startObjPulsate(View _view)
    {
        final int view_id = _view.getId();
        if(view_id == R.id.rewarded_video_default_btn_install)
        {
            pulsateAnimation(btn_install, .05f, 500);
        }
        else if(view_id == R.id.rewarded_video_default_pop_up_btn_continue)
        {
            pulsateAnimation(pop_up_btn_continue, .05f, 500);
        }
        else if(view_id == R.id.rewarded_video_end_screen_default_btn_install)
        {
            pulsateAnimation(btn_install, .05f, 500);
        }
    }

    /**
     * Video progress loop. While paused it keeps the timestamp current so the pause is not
     * counted, counts foreground ticks toward KILL_COUNTER and checks again in 1 second; otherwise
     * it adds elapsed time, runs the render check, updates the bar in thousandths and the
     * countdown, and reposts every 100 ms until completed.
     */
    Runnable update_video_ad_progress = new Runnable()
    {
        public void run()
        {
            // Stops the loop once the activity has fallen back to the interstitial.
            if (!supports_hardware_codecs)
            {
                return;
            }
            if (player != null)
            {
                deinitializeLoader();
                if (paused)
                {
                    ad_last_update_timestamp = System.currentTimeMillis();
                    if (Data.inForeground(getApplicationContext()))
                    {
                        if (current_kill_count >= KILL_COUNTER)
                        {
                            EventDispatcher.videoError("Failed to resume");
                            finish();
                            return;
                        }
                        current_kill_count++;
                    }
                    handler.postDelayed(update_video_ad_progress, 1000);
                    return;
                }

                if (!paused && !is_pop_up_visible)
                {
                    elapsed_time += System.currentTimeMillis() - ad_last_update_timestamp;
                }
                ad_last_update_timestamp = System.currentTimeMillis();
                // While the player is still at position 0 the counted time is reset, so start-up
                // buffering does not count toward the render check.
                if (player.getContentPosition() == 0)
                {
                    elapsed_time = 0;
                }

                //FIX FOR DEVICES THAT SUPPORT HARDWARE CODECS BUT CAN'T RENDER A VIDEO
                if (videoHasRenderIssue(elapsed_time, player.getContentPosition()))
                {
                    elapsed_time = 0;
                    // On a render problem the player is released and setLayout, seeing codecs
                    // turned off, builds the interstitial, whose countdown starts from the zeroed
                    // elapsed time.
                    player.release();
                    supports_hardware_codecs = false;
                    setLayout();
                    return;
                }

                if (elapsed_time > 0)
                {
                    // Bar value in thousandths of the duration: position 12400 of 30000 gives 413.
                    double progress = (double)player.getCurrentPosition() / (double)player.getDuration() * 1000;
                    if (progress_bar != null && progress_text != null)
                    {
                        progress_bar.setProgress((int) (progress));
                        progress_text.setText(timeLeft());
                    }
                }

                if (!completed)
                {
                    handler.postDelayed(update_video_ad_progress, 100);
                }
            }
        }
    };

    /**
     * Interstitial countdown, ticking once a second with the same pause handling as the video
     * loop. At 6200 ms elapsed the bar reads 413 and the label (15000 - 6200 + 1000) / 1000 = 9;
     * once elapsed reaches 15000 the close button appears and the loop stops.
     */
    Runnable update_interstitial_ad_progress = new Runnable()
    {
        public void run()
        {
            if (paused)
            {
                ad_last_update_timestamp = System.currentTimeMillis();
                if (Data.inForeground(getApplicationContext()))
                {
                    if (current_kill_count >= KILL_COUNTER)
                    {
                        EventDispatcher.videoError("Failed to resume");
                        finish();
                        return;
                    }
                    current_kill_count++;
                }
                handler.postDelayed(update_interstitial_ad_progress, 1000);
                return;
            }
            elapsed_time += System.currentTimeMillis() - ad_last_update_timestamp;
            ad_last_update_timestamp = System.currentTimeMillis();
            double progress = elapsed_time / (double) (DEFAULT_INTERSTITIAL_TIME);
            progress_bar.setProgress((int) (progress * 1000));
            int progress_int_counter = (int) (((double) (DEFAULT_INTERSTITIAL_TIME) - elapsed_time + 1000) / 1000);
            progress_text.setText(String.valueOf(progress_int_counter));
            if (progress >= 1)
            {
                showCloseButton();
            }
            else
            {
                handler.postDelayed(update_interstitial_ad_progress, 1000);
            }
        }
    };

    /**
     * Setting completed stops the video loop from reposting; the player is released before the
     * activity finishes.
     */
    @Override
    public void finish()
    {
        completed = true;
        try
        {
            if (player != null)
            {
                player.release();
            }
        }
        catch (NullPointerException _error)
        {
        }
        super.finish();
    }

    @Override
    public void onResume()
    {
        // Reset so each pause gets a fresh allowance of ticks.
        current_kill_count = 0;
        super.onResume();
        // Reapplies immersive full screen, which can be lost while the activity is in the
        // background.
        hideUI();
        paused = false;
        // Only a video still playing is moved back to the saved position and volume.
        if (supports_hardware_codecs && player != null && !completed)
        {
            player.seekTo(paused_position);
            player.setVolume(paused_volume);
        }
        // A pop-up left open keeps the video paused after resume.
        if (is_pop_up_visible)
        {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPause()
    {
        // The player is muted rather than paused; position and volume are saved so onResume can
        // seek back and unmute.
        paused = true;
        current_kill_count = 0;
        if (supports_hardware_codecs && player != null)
        {
            paused_position = player.getCurrentPosition();
            paused_volume = player.getVolume();
            player.setVolume(0);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Ensures the close is reported and files cleaned up even when the activity is destroyed
        // without a close tap; closed stops it running twice.
        closeAd();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // We disable the back button if the rewarded interstitial/video has not completed
        if (completed)
        {
            EventDispatcher.videoCompleted();
            closeAd();
            super.onBackPressed();
        }
    }

    /**
     * Sticky immersive flags hide the status and navigation bars and lay content out beneath them.
     */
    private void hideUI()
    {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Marks the ad closed, reports it, sends a tracking event, then on a low-priority thread
     * releases the player and deletes the cached image and video files; errors from release are
     * ignored so the deletes still run.
     */
    private void closeAd()
    {
        if (!closed)
        {
            closed = true;
            EventDispatcher.videoClosed();
            trackEvent(3, 2);
            Thread clean_up_thread = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        if (player != null)
                        {
                            player.release();
                        }
                    }
                    catch (Exception _error)
                    {
                    }
                    File file = new File(link_to_image);
                    file.delete();
                    file = new File(link_to_video);
                    file.delete();
                }
            });
            clean_up_thread.setPriority(Thread.MIN_PRIORITY);
            clean_up_thread.start();
        }
    }
}
