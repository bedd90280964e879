/*
 * Shows a full-screen video ad with a countdown that must finish before the ad can be closed, or a
 * static image screen with the same countdown when hardware codecs are flagged as unsupported.
 * onCreate copies links, durations and tracking event links from the inherited ad model, then
 * builds either an ExoPlayer view or the image layout. A main-thread Handler drives one of two
 * polling runnables. Each adds the wall time since its last tick to elapsed_time, updates a
 * progress bar and countdown text, and reveals a close control once allow_to_close_after is
 * passed. When playback ends the layout is swapped for an end screen, and if playback lags far
 * behind wall time the codec flag is stored as false and the image fallback takes over. closeAd
 * runs its body once: it reports the close, releases the player and deletes the image and video
 * files on a background thread.
 */
package com.seltevel.ads.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.events.EventDispatcher;
import com.seltevel.utils.Data;

import java.io.File;

/**
 * Lifecycle callbacks, player callbacks and the handler runnables all run on the main thread and
 * share the flag and timing fields below.
 */
public class VideoInterstitial extends AdActivityBase {

    private SimpleExoPlayer player;
    private PlayerView player_view;

    private Handler     handler;
    private RelativeLayout root_layout;

    /**
     * Becomes true in video mode once the close button is revealed, and then also lets the
     * progress-bar background close the ad.
     */
    private Boolean closeable;
    /**
     * Milliseconds of wall time counted by the progress runnables while not paused; the countdown
     * and the render-issue check both compare against it.
     */
    private double elapsed_time;
    /**
     * Time of the last progress tick. Paused ticks reset it, so time spent paused is never added
     * to elapsed_time.
     */
    private long ad_last_update_timestamp;

    /**
     * Captured in onPause and restored in onResume so playback resumes at the same point and
     * volume.
     */
    private long paused_position;
    private float paused_volume;


    private ImageView loader;
    private ImageView btn_close;
    private ImageView btn_close_bg;
    private ImageView btn_close_video;
    private TextView progress_text;
    private ProgressBar progress_bar;

    private Boolean footer_visible;
    private ImageView btn_install;
    private ImageView footer_bar;

    private int duration;

    /**
     * Set only by closeAd; it keeps closeAd to a single run and stops the video progress loop.
     */
    private boolean closed = false;
    /**
     * Set by the close paths, the end screen and finish; it gates back-press closing and blocks
     * onResume from seeking a finished player.
     */
    private Boolean completed;
    /**
     * Written in onPause and onResume; both runnables read it to decide whether to count time.
     */
    private Boolean paused;
    private Boolean loader_deinitialized;
    /**
     * Counts paused ticks while the app is in the foreground. Reaching KILL_COUNTER fails the ad:
     * 150 ticks at the video loop's 1000 ms pause delay is about 150 s, and at the image loop's
     * 100 ms delay about 15 s.
     */
    private int current_kill_count;
    private static final int KILL_COUNTER = 150;

    /**
     * Copied from Data once in onCreate; it decides between the player path and the image path,
     * and onPause and onResume only touch the player when it is true.
     */
    private boolean supports_hardware_codecs;
    private int video_height;
    private int video_width;

    /**
     * Filled by decodeAdImage on a worker thread; showEndScreen uses it when present.
     */
    private Bitmap ad_image;
    private String link_to_image;
    private String link_to_video;

    /**
     * Countdown length in ms. It is overwritten in onCreate from TutoAds, and in video mode it is
     * capped at the video's duration once the player is ready.
     */
    private long allow_to_close_after = 5000;

    /**
     * Reads everything from ad_model before any layout is built, because both branches below rely
     * on the links and the countdown length.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());

        footer_visible = true;
        // paused is not set here; it gets its first value from onResume or onPause.
        completed = closeable = loader_deinitialized = false;
        paused_volume = 1;
        elapsed_time = 0;

        supports_hardware_codecs = Data.supports_hardware_codecs;

        link_to_video = ad_model.getVideoLink();
        link_to_image = ad_model.getImageLink();

        url_store        = ad_model.getClickThroughVideoInterstitialLink();
        url_web          = ad_model.getClickThroughAlternativeVideoInterstitialLink();
        duration         = ad_model.getVideoDuration();
        allow_to_close_after = TutoAds.video_interstitial_duration;

        event_impression = ad_model.getVastModel().getImpressionVideoInterstitialLink();
        event_open       = ad_model.getTracker().getEventLink("open");
        event_close      = ad_model.getTracker().getEventLink("close");
        event_error      = ad_model.getTracker().getEventLink("base_ad_error");
        event_click      = ad_model.getVastModel().getClickVideoTrackingLink();

        event_video_start            = ad_model.getTracker().getEventLink("start");
        event_video_first_quartile   = ad_model.getTracker().getEventLink("firstQuartile");
        event_video_midpoint         = ad_model.getTracker().getEventLink("midpoint");
        event_video_third_quartile   = ad_model.getTracker().getEventLink("thirdQuartile");
        event_video_completed        = ad_model.getTracker().getEventLink("complete");
        event_video_pause            = ad_model.getTracker().getEventLink("pause");
        event_video_mute             = ad_model.getTracker().getEventLink("mute");
        event_video_fullscreen       = ad_model.getTracker().getEventLink("fullscreen");

        video_height    = ad_model.getVideoHeight();
        video_width     = ad_model.getVideoWidth();
        referrer        = ad_model.getVastModel().getReferrerVideoInterstitial();

        // Without hardware codecs no player is created, so player stays null and every
        // player-guarded branch in this class is skipped.
        if(!supports_hardware_codecs){
            initRewardedInterstitial();
        }else{
            initLayout(true);
            initPlayer();
            setContentView(root_layout);
            progress_bar        = findViewById(R.id.interstitial_video_default_progress_bar);
            progress_text       = findViewById(R.id.interstitial_video_default_progress_text);
            footer_bar          = findViewById(R.id.interstitial_video_default_footer_bar);
            btn_install         = findViewById(R.id.interstitial_video_default_btn_install);
            btn_install         = findViewById(R.id.interstitial_video_default_btn_install);
            btn_close_video     = findViewById(R.id.interstitial_video_default_btn_close_wo_b);
            loader              = findViewById(R.id.interstitial_video_default_loader);

            // The close button stays hidden until tryShowCloseButton finds the countdown has
            // passed.
            btn_close_video.setVisibility(View.INVISIBLE);
            progress_bar.setProgress(0);
            progress_text.setText("");
            // Starting point for the first elapsed-time delta once the READY callback starts the
            // progress loop.
            ad_last_update_timestamp = System.currentTimeMillis();

            // The decode runs on a worker thread so the end screen can usually show the image
            // without decoding it on the main thread.
            decodeAdImage();
            startObjPulsate(btn_install);
        }

        trackEvent(1,3);
        trackEvent(2,3);

    }

    /**
     * initPlayer prepares with playWhenReady false, so playback actually starts here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(player != null)player.setPlayWhenReady(true);
    }

    /**
     * Hides the loader the first time the content position moves past 0, meaning frames are
     * playing; loader_deinitialized makes this a one-shot.
     */
    private void deinitializeLoader(){
        if(!loader_deinitialized && loader != null && player != null && player.getContentPosition() > 0){
            loader_deinitialized = true;
            loader.setClickable(false);
            loader.setFocusable(false);
            loader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A countdown of 0 makes the ad closable at once. The !closeable guard means the completed
     * event is dispatched only once. It also sets completed so back press works.
     */
    private void tryShowCloseButton(){
        if( (allow_to_close_after < elapsed_time || allow_to_close_after == 0)  && !closeable) {
            EventDispatcher.videoInterstitialCompleted();
            progress_text.setVisibility(View.INVISIBLE);
            btn_close_video.setVisibility(View.VISIBLE);
            closeable = completed = true;
        }

    }

    /**
     * Image-only variant, used from onCreate and from the video loop's render-issue fallback after
     * the player is released. It starts its own progress runnable, which drives the countdown.
     */
    private void initRewardedInterstitial(){
        
        initLayout(false);
        setContentView(root_layout);

        ImageView image             = findViewById(R.id.interstitial_video_end_screen_default_ad_image);
        btn_close                   = findViewById(R.id.interstitial_video_end_screen_default_btn_close);
        btn_close_bg                = findViewById(R.id.interstitial_video_end_screen_default_btn_close_bg);
        progress_bar                = findViewById(R.id.interstitial_video_default_progress_bar);
        progress_text               = findViewById(R.id.interstitial_video_default_progress_text);

        btn_install                 = findViewById(R.id.interstitial_video_end_screen_default_btn_install);
        startObjPulsate(btn_install);

        // image itself is not checked here; only the four controls the countdown needs are.
        if( btn_close == null || btn_close_bg == null || progress_bar == null || progress_text == null){
            EventDispatcher.videoInterstitialError("btn_close, btn_close_bg, progress_bar or progress_text is null");
            finish();
        }else{
            progress_bar.setProgress(0);
            btn_close.setVisibility(View.INVISIBLE);
            btn_close_bg.setVisibility(View.INVISIBLE);
            // Decoded synchronously on the main thread, unlike decodeAdImage.
            image.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
            ad_last_update_timestamp = System.currentTimeMillis();
            handler.post(update_interstitial_ad_progress);
        }

    }

    /**
     * b selects the player layout (true) or the no-codec layout (false), and Data.isTablet picks
     * the phone or tablet version. If inflation runs out of memory, the error is reported, finish
     * is called and root_layout is not reassigned.
     */
    private void initLayout(boolean b) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Keeps the display awake for the whole ad.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            if (b) {
                if (!Data.isTablet(this)){
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_phone_default, null);
                }else {
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_tablet_default, null);
                }
            } else {
                if (!Data.isTablet(this)){
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_phone_no_codecs_default, null);
                }else{
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_tablet_no_codecs_default, null);
                }
            }

        } catch(OutOfMemoryError e) {
            EventDispatcher.videoError("initLayout: Out Of Memory Exception");
            finish();
        }

    }

    /**
     * Builds the player, sizes its view to the video's aspect ratio and prepares the media paused;
     * playback begins in onStart.
     */
    private void initPlayer() {

        player = new SimpleExoPlayer.Builder(this).build();
        player_view = new PlayerView(this);

        recalculateVideoFrame(player_view);

        player_view.setUseController(false);
        player_view.setPlayer(player);

        // Index 0 puts the video beneath every other child of the layout, so the overlay, footer
        // and buttons draw on top of it.
        root_layout.addView(player_view,0);

        String userAgent = Util.getUserAgent(this, "PlayerInfo");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

        // link_to_video is parsed as a URI; the same string is later deleted as a local file in
        // closeAd.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(link_to_video));

        MediaSource sourceUrl = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);

        player.addListener(new Player.EventListener() {

            @Override
            public void onLoadingChanged(boolean isLoading) {}
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if(playbackState == Player.STATE_ENDED){
                        showEndScreen();
                    }
                    if(playbackState == Player.STATE_READY){
                        handler.post(update_video_ad_progress);

                            //here we dont allow this value to be greater than actual video duration
                            if(allow_to_close_after > player.getDuration())allow_to_close_after = player.getDuration();
                            // allow_to_close_after is cast to int first and then divided, so 5000
                            // ms shows "5" and 3500 ms shows "3".
                            progress_text.setText(String.valueOf((int)(allow_to_close_after)/1000));
                        tryShowCloseButton();
                        deinitializeLoader();
                    }
            }
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {}
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
            @Override
            public void onIsLoadingChanged(boolean isLoading) {}
            @Override
            public void onPlaybackStateChanged(int state) {}
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
            @Override
            public void onSeekProcessed() {}
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                EventDispatcher.videoInterstitialError("Player error");
                finish();
            }
            @Override
            public void onPositionDiscontinuity(int reason) {}
            @Override
            public void onRepeatModeChanged(int repeatMode) {}
            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {}
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {}
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
            @Override
            public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {}
        });

        player.setMediaSource(sourceUrl);
        player.prepare();
        player.setPlayWhenReady(false);

    }

    /**
     * Fits the video into the real display size while keeping its aspect ratio. Negative
     * dimensions leave the view's layout params unchanged. Example: a 1080x1920 display and a
     * 1920x1080 video give a ratio of 1.778, a width-based size of 1080x607 and a height-based
     * size of 3413x1920. The scores are 0 and -2333, so 1080x607 is used.
     */
    private void recalculateVideoFrame(PlayerView playerView){

        if(video_height < 0 || video_width < 0)return;
        Point player_frame = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(player_frame);

        double video_ratio = ((double) video_width) / ((double) video_height);
        Point size_based_on_width = new Point(player_frame.x , (int) (((double) player_frame.x) / video_ratio));
        Point size_based_on_height = new Point( (int) (((double) player_frame.y) * video_ratio) , player_frame.y);
        Point size = frameSelector(player_frame, size_based_on_width, size_based_on_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = size.x;
        params.height= size.y;
        // -1 is the value RelativeLayout uses for TRUE in addRule.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        playerView.setLayoutParams(params);

    }

    /**
     * The higher score, meaning less overflow, wins; a tie returns frame_b.
     */
    private Point frameSelector(Point frame, Point frame_a, Point frame_b){

        int score_a = frameFitScore(frame, frame_a);
        int score_b = frameFitScore(frame,frame_b);

        return score_a > score_b? frame_a : frame_b;

    }

    /**
     * Adds up, as negative pixels, how far the candidate exceeds the frame on each axis, so a
     * candidate that fits entirely scores 0.
     */
    private int frameFitScore(Point frame, Point frame_a){

        int result = 0;
        if(frame.x < frame_a.x) result += frame.x - frame_a.x;
        if(frame.y < frame_a.y) result += frame.y - frame_a.y;
        return result;
    }

    /**
     * After more than 5 s of counted time, playback that has reached less than 35% of that time is
     * treated as failing. Example: 8000 ms elapsed and position 2000 is below 2800, so it returns
     * true. That result is also stored as supports_hardware_codecs=false through Data.setKeyValue.
     */
    private boolean videoHasRenderIssue(double ellapsed_time, long player_position) {
        if(paused)return false;
        if(ellapsed_time > 5000 && (ellapsed_time * 0.35) > player_position){
            Data.setKeyValue(getBaseContext(), "supports_hardware_codecs", false);
            return true;
        }
        return false;
    }

    /**
     * Image-path counterpart of tryShowCloseButton: it hides the countdown and shows both
     * end-screen close views.
     */
    private void showCloseButton(){
        EventDispatcher.videoInterstitialCompleted();
        completed = true;
        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
        btn_close.setVisibility(View.VISIBLE);
        btn_close_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the whole content view, so the player view and footer leave the screen; the new
     * layout's views are looked up again here.
     */
    private void showEndScreen(){

         // Runs on the install button of the layout being replaced.
         if (footer_visible)pulseInAnimation(btn_install,0,100);

        completed  = true;

        if (!Data.isTablet(this)){
            setContentView(R.layout.activity_interstitial_video_phone_end_screen_default);
        }else{
            setContentView(R.layout.activity_interstitial_video_tablet_end_screen_default);
        }

        ImageView image     = findViewById(R.id.interstitial_video_end_screen_default_ad_image);
        btn_install         = findViewById(R.id.interstitial_video_end_screen_default_btn_install);
        startObjPulsate(btn_install);

        // ad_image is still null if the worker thread has not finished or ran out of memory; in
        // that case the image is decoded here on the main thread.
        if (ad_image != null){
            image.setImageBitmap(ad_image);
        }else{
            image.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        }

    }

    /**
     * An out-of-memory error during decoding is swallowed and leaves ad_image null.
     */
    private void decodeAdImage(){
        Thread initLayoutThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ad_image = BitmapFactory.decodeFile(link_to_image);
                } catch (OutOfMemoryError e) {

                }
            }
        });
        initLayoutThread.setPriority(Thread.NORM_PRIORITY);
        initLayoutThread.start();
    }

    /**
     * Rounds the remaining seconds up and clamps at 0. With 5000 ms allowed: 1200 elapsed gives
     * 3+1=4; 5000 elapsed gives 0+1=1; 6500 elapsed gives (int)-1.5=-1, then +1 = 0.
     */
    private String timeLeft(double elapsed_time) {
        int time_ms_left = ((int)((allow_to_close_after-elapsed_time)/1000))+1;
        return String.valueOf(time_ms_left <= 0? 0 : time_ms_left);
    }

    /**
     * Video progress loop, rescheduled every 100 ms. It stops for good once the ad is closed, the
     * player is gone, or the close button is shown and playback has ended.
     */
    Runnable update_video_ad_progress = new Runnable() {
        @Override
        public void run() {
            if(player == null || closed || (closeable && player.getPlaybackState() == Player.STATE_ENDED)) return;

            // While paused, no time is counted and the loop polls once per second; only foreground
            // ticks count toward KILL_COUNTER.
            if(paused){
                ad_last_update_timestamp = System.currentTimeMillis();
                if(Data.inForeground(getApplicationContext())){
                    if(current_kill_count >= KILL_COUNTER){
                        EventDispatcher.videoInterstitialError("Failed to resume");
                        finish();
                        return;
                    }else{
                        current_kill_count++;
                    }
                }
                handler.postDelayed(update_video_ad_progress, 1000);
                return;
            }

            tryShowCloseButton();
            deinitializeLoader();

            // The !paused check always holds here, because the paused branch above has already
            // returned.
            if(!paused) elapsed_time += (System.currentTimeMillis()-ad_last_update_timestamp);
            ad_last_update_timestamp = System.currentTimeMillis();

            // A content position of 0 means playback has not moved yet, so the countdown only
            // starts once frames advance.
            if(player.getContentPosition() == 0) elapsed_time = 0;
            // The fallback resets the countdown, releases the player and switches to the image
            // layout, whose own runnable takes over. Returning here ends this loop.
            if(videoHasRenderIssue(elapsed_time, player.getContentPosition())){
                elapsed_time = 0;
                player.release();
                initRewardedInterstitial();
                return;
            }
            if(elapsed_time > 0) {

                // Progress is in thousandths of the countdown and capped at 1000. Example: 2500 ms
                // of 5000 gives 500.
                double progress = (elapsed_time / allow_to_close_after) * 1000;
                progress = progress >= 1000 ? 1000: progress;

                progress_bar.setProgress((int) progress);
                progress_text.setText(timeLeft(elapsed_time));

            }
            if(!closed)handler.postDelayed(update_video_ad_progress, 100);
        }
    };

    /**
     * Image progress loop, run every 100 ms until the countdown is done. It then shows the close
     * controls and stops rescheduling.
     */
    Runnable update_interstitial_ad_progress = new Runnable() {
        @Override
        public void run() {

            if(paused){
                ad_last_update_timestamp = System.currentTimeMillis();
                if(Data.inForeground(getApplicationContext())){
                    if(current_kill_count >= KILL_COUNTER){
                        EventDispatcher.videoInterstitialError("Failed to resume");
                        finish();
                        return;
                    }else{
                        current_kill_count++;
                    }
                }
                // Polls every 100 ms while paused, so 150 foreground ticks end the ad after about
                // 15 s.
                handler.postDelayed(update_interstitial_ad_progress, 100);
                return;
            }

            elapsed_time += (System.currentTimeMillis()-ad_last_update_timestamp);
            ad_last_update_timestamp = System.currentTimeMillis();
            double progress = (elapsed_time/allow_to_close_after);
            progress_bar.setProgress( (int)(progress*1000) );
            // Adding 1000 before truncating rounds up the remaining seconds: 5000 allowed and 1200
            // elapsed gives 4800/1000 = 4.
            progress_text.setText(String.valueOf((int)((allow_to_close_after-elapsed_time+1000)/1000)));
            if(progress >= 1){
                showCloseButton();
            }else{
                handler.postDelayed(update_interstitial_ad_progress, 100);
            }
        }
    };

    //onClick event
    public void onClick(View view) {

        // Clicks are dispatched by view id. The overlay toggles the footer, and the install
        // buttons and end-screen image open the store. The in-video close and progress background
        // work only after the countdown. The end-screen close views always close.
        int id = view.getId();

        if (id == R.id.interstitial_video_default_player_overlay) {
            animateFooter();
        } else if (id == R.id.interstitial_video_default_btn_install
                || id == R.id.interstitial_video_end_screen_default_btn_install
                || id == R.id.interstitial_video_end_screen_default_ad_image) {
            openStore(3);
        } else if (id == R.id.interstitial_video_default_btn_close_wo_b
                || id == R.id.interstitial_video_default_progress_bar_bg) {
            // This check is what stops early closing: tapping the progress background before the
            // countdown ends does nothing.
            if(!completed && !closeable)return;
            closeAd();
            finish();
        } else if (id == R.id.interstitial_video_end_screen_default_btn_close) {
            closeAd();
            finish();
        } else if (id == R.id.interstitial_video_end_screen_default_btn_close_bg) {
            closeAd();
            finish();
        }

    }

    /**
     * Slides the footer bar and install button down by the footer's height, or back up. Only the
     * slide back up restarts the pulse on the install button.
     */
    private void animateFooter() {

        if(footer_bar == null && btn_install == null) return;
        // The measured height is both the hide offset and the start offset for showing again.
        int footerHeight = footer_bar.getMeasuredHeight();

        if (footer_visible) {
            footer_visible = false;
            slideVerticalAnimation(footer_bar, 0, footerHeight, 250, false);
            slideVerticalAnimation(btn_install, 0, footerHeight, 250, false);
        } else {
            footer_visible = true;
            slideVerticalAnimation(footer_bar, footerHeight, 0, 250, false);
            slideVerticalAnimation(btn_install, footerHeight, 0, 250, true);
        }
        // TranslateAnimation only moves the drawing, not the touch area, so clickability is
        // switched to match what is visible.
        footer_bar.setClickable(footer_visible);
        btn_install.setClickable(footer_visible);
    }

    /**
     * fillAfter keeps the view drawn at the end offset. When animateAfterEnd is true, the pulse
     * restarts once the slide ends, because the slide replaced the view's pulse animation.
     */
    public void slideVerticalAnimation(final View view, int from, int to, final int duration, final boolean animateAfterEnd) {

        if(view == null)return;
        TranslateAnimation slide = new TranslateAnimation(0, 0, from, to);
        slide.setDuration(duration);
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if (animateAfterEnd)startObjPulsate(view);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(slide);
    }

    public void pulsateAnimation(final View view, float intensity, final int duration){
        pulseInAnimation(view,intensity,duration);
    }

    /**
     * Scales the view about its centre from 1 to 1+intensity. Its end starts pulse0utAnimation,
     * whose end starts this again, so the pulse repeats until another animation replaces it.
     * Example: 0.05 over 500 ms grows to 105% and back.
     */
    public void pulseInAnimation(View view, final float intensity,final int duration){
        if(view == null)return;
        Animation animation = new ScaleAnimation(1.0f, 1+ intensity, 1.0f, intensity + 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final View finalView = view;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulse0utAnimation(finalView,intensity,duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(duration);
        animation.setFillAfter(true);

        view.startAnimation(animation);
    }

    /**
     * Reverse half of the pulse loop: it scales from 1+intensity back to 1, then hands back to
     * pulseInAnimation.
     */
    public void pulse0utAnimation(View view,final float intensity,final int duration){
        if(view == null)return;
        Animation animation = new ScaleAnimation(1+ intensity, 1.0f, intensity + 1 , 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final View finalView = view;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(finalView,intensity,duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Only the two install-button ids start a pulse, and the pulse is applied to the btn_install
     * field, which is the view passed in at each call site here.
     */
    private void startObjPulsate(View view){

        int id = view.getId();

        if (id == R.id.interstitial_video_default_btn_install) {
            pulsateAnimation(btn_install, 0.05f, 500);
        } else if (id == R.id.interstitial_video_end_screen_default_btn_install) {
            pulsateAnimation(btn_install, 0.05f, 500);
        }
    }


    /**
     * Recomputes the video frame from the new real display size for both orientations; in image
     * mode there is no player view, so nothing is done.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(player_view == null)return;
            recalculateVideoFrame(player_view);
            root_layout.invalidate();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(player_view == null)return;
            recalculateVideoFrame(player_view);
            root_layout.invalidate();
        }
    }

    /**
     * Setting completed stops onResume from seeking the player after it is released here; a
     * NullPointerException during release is ignored.
     */
    @Override
    public void finish() {
        completed = true;
        try{
            if(player != null) player.release();
        }catch (NullPointerException e){}
        super.finish();
    }

    /**
     * Resets the kill counter and restores immersive mode. It resumes playback at the saved
     * position and volume unless the ad is completed.
     */
    @Override
    public void onResume() {
        current_kill_count=0;
        super.onResume();
        hideUI();
        paused = false;
        if(supports_hardware_codecs && player != null && !completed){
            player.seekTo(paused_position);
            player.setVolume(paused_volume);
        }
    }

    /**
     * Records position and volume and then mutes the player; setting paused stops both loops from
     * counting time.
     */
    @Override
    public void onPause() {
        paused = true;
        current_kill_count = 0;
        if(supports_hardware_codecs && player != null){
            paused_position = player.getCurrentPosition();
            paused_volume = player.getVolume();
            player.setVolume(0);
        }
        super.onPause();
    }

    /**
     * closeAd returns immediately if it already ran from a click or back press.
     */
    @Override
    protected void onDestroy() {
        closeAd();
        super.onDestroy();
    }

    /**
     * Back is ignored until the countdown or playback has completed.
     */
    @Override
    public void onBackPressed() {
        if (completed) {
            closeAd();
            super.onBackPressed();
        }
    }

    /**
     * Immersive sticky mode hides the status and navigation bars, and swiping shows them only
     * temporarily.
     */
    private void hideUI() {
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }


    /**
     * The closed flag makes this run once however many close paths reach it. Both links are
     * treated as local file paths and deleted off the main thread after the player is released.
     */
    private void closeAd(){

        if(!closed) {
            closed = true;
            EventDispatcher.videoInterstitialClosed();
            trackEvent(3, 3);
            root_layout.setBackgroundColor(Color.argb(0, 0, 0, 0));
            if (player != null) player.release();
            Thread initLayoutThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    (new File(link_to_image)).delete();
                    (new File(link_to_video)).delete();
                }
            });
            initLayoutThread.setPriority(Thread.NORM_PRIORITY);
            initLayoutThread.start();
        }
    }

}
