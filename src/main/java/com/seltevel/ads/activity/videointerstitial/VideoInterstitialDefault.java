/*
 * A full-screen video interstitial activity: it plays the ad video with ExoPlayer, runs a
 * countdown before the close button appears, and opens a playable or static end card when the
 * video ends. onCreate reads the ad model and campaign settings, inflates the layout, builds the
 * player and then binds the views. Playback starts in onStart. Each time the player reaches the
 * ready state it posts update_video_ad_progress, which keeps reposting itself on the main-thread
 * handler. It shares elapsed_time, ad_last_update_timestamp, paused, completed, closeable and
 * closed with the lifecycle callbacks, and it stops reposting once closeAd has set closed.
 */
package com.seltevel.ads.activity.videointerstitial;

import android.content.Context;
import android.content.Intent;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activityfactory.InterstitialVideoFactory;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.vast.AdCampaignConfigurationSetting;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

import java.util.List;

public class VideoInterstitialDefault extends VideoInterstitial {

    /**
     * Limit on paused ticks while the app is in the foreground. The video loop ticks every 1000 ms
     * while paused, so 150 ticks is about 150 seconds before the ad reports "Failed to resume" and
     * finishes. onResume and onPause reset the count.
     */
    private static final int KILL_COUNTER = 150;

    /**
     * Bundle keys written in onSaveInstanceState and read back once when the player first becomes
     * ready after being recreated.
     */
    private final String KEY_PLAYER_CURRENT_POSITION = "interstitial_video_player_current_position";
    private final String KEY_PLAYER_ELAPSED_TIME = "interstitial_video_elapsed_time";

    /**
     * completed is set when the countdown ends, the video ends or the activity finishes. It gates
     * the back button and the plain close button, and decides whether closeAd dispatches the
     * completed event.
     */
    private Boolean completed;
    private Boolean paused;
    private Boolean closeable;
    private Boolean loader_deinitialized;
    private Bundle saved_instance;
    /**
     * True from onSaveInstanceState until the next onResume. While it is set, closeAd skips the
     * close events and file deletion, so tearing down for recreation is not reported as the user
     * closing the ad.
     */
    private boolean saving_instance;
    /**
     * Wall-clock time of the last progress tick. elapsed_time grows by the difference on each
     * unpaused tick.
     */
    private long ad_last_update_timestamp;
    /**
     * Milliseconds of unpaused viewing, compared with allow_to_close_after to drive the countdown
     * and the render check.
     */
    private double elapsed_time;
    private int current_kill_count;

    private int duration;
    /**
     * Countdown length in milliseconds before closing is allowed. onCreate overwrites it from
     * TutoAds, the ready state caps it at the video length, and a render issue sets it to 0.
     */
    private long allow_to_close_after = 5000L;
    /**
     * Position and volume saved in onPause and restored in onResume, but only on the
     * hardware-codec path.
     */
    private long paused_position;
    private float paused_volume;

    /**
     * Picks the pause strategy. When true, the player keeps running muted while paused and is
     * seeked back on resume. When false, playback is stopped and started again.
     */
    private boolean supports_hardware_codecs;
    private boolean end_screen_opened;
    private boolean closed = false;
    private boolean restored_video_position = false;
    private boolean video_click_links_to_store = false;
    private boolean video_show_install_button = false;

    private String link_to_video;
    private String link_to_image;
    private Bitmap ad_image;

    //Handler
    private Handler handler;

    //Layout
    private RelativeLayout root_layout;
    private ProgressBar progress_bar;
    private TextView progress_text;
    private ImageView footer_bar;
    private ImageView btn_install;
    private ImageView btn_close_video;
    private ImageView loader;
    private TextView install_text;
    private PlayerView player_view;

    // Player
    private SimpleExoPlayer player;
    private int video_width;
    private int video_height;


    /**
     * Order matters here. Settings are parsed before the visibility checks below, initLayout must
     * run before initPlayer because initPlayer adds its view to root_layout, and findViewById only
     * works after setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        saved_instance = savedInstanceState;
        saving_instance = false;
        handler = new Handler(Looper.getMainLooper());
        // Chained assignment sets all three Boolean flags to false.
        completed = closeable = loader_deinitialized = false;
        paused_volume = 1f;
        elapsed_time = 0;
        supports_hardware_codecs = Data.supports_hardware_codecs;

        // Creative related info
        link_to_video = ad_model.getVideoLink();
        link_to_image = ad_model.getImageLink();
        url_store = ad_model.getClickThroughVideoInterstitialLink();
        url_web = ad_model.getClickThroughAlternativeVideoInterstitialLink();
        duration = ad_model.getVideoDuration();
        allow_to_close_after = TutoAds.video_interstitial_duration;
        event_video_start = ad_model.getTracker().getEventLink("start");
        event_video_first_quartile = ad_model.getTracker().getEventLink("firstQuartile");
        event_video_midpoint = ad_model.getTracker().getEventLink("midpoint");
        event_video_third_quartile = ad_model.getTracker().getEventLink("thirdQuartile");
        event_video_completed = ad_model.getTracker().getEventLink("complete");
        event_video_pause = ad_model.getTracker().getEventLink("pause");
        event_video_mute = ad_model.getTracker().getEventLink("mute");
        event_video_fullscreen = ad_model.getTracker().getEventLink("fullscreen");
        video_height = ad_model.getVideoHeight();
        video_width = ad_model.getVideoWidth();
        referrer = ad_model.getVastModel().getReferrerVideoInterstitial();
        parseAdCampaignConfigurationSettings();
        // Initialize layout
        initLayout();

        //initialize video view
        initPlayer();

        // The player view was inserted into root_layout before this call, so it becomes part of
        // the content hierarchy with the inflated overlays.
        setContentView(root_layout);

        progress_bar = findViewById(R.id.interstitial_video_default_progress_bar);
        progress_text = findViewById(R.id.interstitial_video_default_progress_text);
        footer_bar = findViewById(R.id.interstitial_video_default_footer_bar);
        btn_install = findViewById(R.id.interstitial_video_default_btn_install);
        install_text = findViewById(R.id.interstitial_video_default_install_text);
        btn_close_video = findViewById(R.id.interstitial_video_default_btn_close_wo_b);
        loader = findViewById(R.id.interstitial_video_default_loader);

        // The close button stays hidden and unclickable until tryShowCloseButton decides the
        // countdown has run out.
        btn_close_video.setVisibility(View.INVISIBLE);
        btn_close_video.setClickable(false);
        progress_bar.setProgress(0);
        progress_text.setText("");
        ad_last_update_timestamp = System.currentTimeMillis();

        // Decodes the end image on a background thread so onCreate does not block on file I/O.
        decodeAdImage();

        startObjPulsate(btn_install);
        startObjPulsate(install_text);

        String cta_button_text = ad_model.getCTAButtonText();
        // Keeps the layout's default call-to-action text when the model gives none or an empty
        // string.
        if (cta_button_text != null && !cta_button_text.isEmpty()) {
            install_text.setText(cta_button_text);
        }

        // When tapping the video already opens the store and the campaign does not ask for an
        // install button, the whole footer call-to-action is removed.
        if (video_click_links_to_store && !video_show_install_button) {
            footer_bar.setVisibility(View.GONE);
            btn_install.setVisibility(View.GONE);
            install_text.setVisibility(View.GONE);
        }

        // Impression and open are tracked only on a fresh start, not when the activity is
        // recreated from saved state.
        if(savedInstanceState == null) {
            trackEvent(CONST_EVENT_IMPRESSION, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
            trackEvent(CONST_EVENT_OPEN, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // After completion nothing about the player is saved. A recreated instance then finds no
        // keys and restores position 0 and elapsed time 0.
        if(completed){
            super.onSaveInstanceState(outState);
            return;
        }

        // Set before the system may destroy the activity, so the closeAd in onDestroy stays silent
        // for this teardown.
        this.saving_instance= true;

        if (player != null) {
            outState.putLong(KEY_PLAYER_CURRENT_POSITION, player.getContentPosition());
            outState.putDouble(KEY_PLAYER_ELAPSED_TIME, elapsed_time);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * initPlayer prepares with playWhenReady false, so playback begins here and starts again on
     * every return to the started state.
     */
    protected void onStart(){
        super.onStart();
        if (player != null)
            player.setPlayWhenReady(true);
    }

    /**
     * Main countdown loop. It runs every 100 ms while playing and every 1000 ms while paused. A
     * paused tick only moves the timestamp forward, so paused time is never added to elapsed_time.
     */
    Runnable update_video_ad_progress = new Runnable() {
        public void run() {
            if(player != null){
                if(paused){
                    ad_last_update_timestamp = System.currentTimeMillis();
                    // Paused ticks are counted only while the app is in the foreground, so the
                    // limit applies when the screen is visible but playback never resumes.
                    if(Data.inForeground(getApplicationContext())) {
                        if(current_kill_count >= KILL_COUNTER){
                            EventDispatcher.videoInterstitialError("Failed to resume");
                            finish();
                            return;
                        }
                        current_kill_count += 1;
                    }

                    if(!closed) handler.postDelayed(update_video_ad_progress,1000);
                    return;
                }

                tryShowCloseButton();
                deinitializeLoader();

                // For example, with ticks 100 ms apart, elapsed_time grows by about 100 each tick.
                if(!paused) elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
                ad_last_update_timestamp = System.currentTimeMillis();

                //Handle render issue
                if(player.getContentPosition() == 0) elapsed_time = 0;
                // If playback is far behind the wall clock, the player is released and the
                // countdown is set to 0, so the user can close at once. This branch does not
                // repost the loop.
                if(videoHasRenderIssue(elapsed_time, player.getContentPosition())){
                    elapsed_time = 0;
                    player.release();
                    allow_to_close_after = 0;
                    tryShowCloseButton();
                }
                else {
                    if(elapsed_time > 0){
                        // The progress bar value is scaled to 0..1000. For example, elapsed 2500
                        // with allow 5000 gives 500, and anything past the limit is clamped to
                        // 1000.
                        double perc = ((elapsed_time) / allow_to_close_after) * 1000;
                        if(perc >= 1000) perc = 1000;
                        progress_bar.setProgress((int)perc);
                        progress_text.setText(timeLeft(elapsed_time));
                    }

                    // The closed check stops the loop after closeAd, which has already released
                    // the player.
                    if(!closed) handler.postDelayed(update_video_ad_progress,100);
                }

            }
        }
    };

    Runnable update_interstitial_ad_progress = new Runnable() {
        public void run() {
            if(paused){
                ad_last_update_timestamp = System.currentTimeMillis();
                if(Data.inForeground(getApplicationContext())){
                    if(current_kill_count >= KILL_COUNTER){
                        EventDispatcher.videoInterstitialError("Failed to resume");
                        finish();
                        return;
                    }
                    current_kill_count += 1;
                }

                handler.postDelayed(update_interstitial_ad_progress,100);
            }
            else {
                elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
                ad_last_update_timestamp = System.currentTimeMillis();
                double percentage = (elapsed_time) / allow_to_close_after;
                progress_bar.setProgress((int)(percentage * 1000));
                progress_text.setText(String.valueOf((int)((allow_to_close_after - elapsed_time + 1000)/1000)));
                //Show close button if percentage is 1
                if(percentage >= 1) showCloseButton();
                else handler.postDelayed(update_interstitial_ad_progress,100);
            }
        }
    };

    /**
     * Hides the loading indicator once, on the first tick that sees a content position above 0.
     * The flag makes later calls return immediately.
     */
    private void deinitializeLoader() {
        if(loader_deinitialized) return;

        if(loader != null && player != null){
            if(player.getContentPosition() > 0){
                loader_deinitialized = true;
                loader.setClickable(false);
                loader.setFocusable(false);
                loader.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fires once, guarded by closeable. It opens when elapsed passes the limit or when the limit
     * is 0 after a render issue. It also sets completed, so back and close report the ad as
     * completed.
     */
    private void tryShowCloseButton() {
        if((allow_to_close_after < elapsed_time || allow_to_close_after == 0) && !closeable){
            progress_text.setVisibility(View.INVISIBLE);
            btn_close_video.setVisibility(View.VISIBLE);
            btn_close_video.setClickable(true);
            closeable = true;
            completed = true;
        }
    }

    //Layout initializer
    private void initLayout(){
        // Keeps the screen awake for the whole ad. The layout resource is chosen per ad model by
        // InterstitialVideoFactory.
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            root_layout = (RelativeLayout) inflater.inflate(InterstitialVideoFactory.getLayoutID(VideoInterstitialDefault.this,ad_model),null);
        } catch (OutOfMemoryError e){
            EventDispatcher.videoError("initLayout: Out Of Memory Exception");
            finish();
        }
    }

    /**
     * Builds the player, attaches a controller-less view and loads the video from link_to_video.
     * It prepares without autoplay, and onStart starts playback.
     */
    private void initPlayer() {
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        player = builder.build();
        player_view = new PlayerView(this);

        // Sizes the view to the video's aspect ratio before it is attached.
        recalculateVideoFrame(player_view);
        player_view.setUseController(false);
        player_view.setPlayer(player);
        // Index 0 puts the video under every inflated child, so the buttons and progress UI draw
        // on top of it.
        this.root_layout.addView(player_view,0);

        String user_agent = Util.getUserAgent(this, "PlayerInfo");
        DefaultDataSourceFactory datasourcefactory = new DefaultDataSourceFactory(this, user_agent);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(link_to_video));

        MediaSource mediaSource =
                new DefaultMediaSourceFactory(datasourcefactory, new DefaultExtractorsFactory())
                        .createMediaSource(mediaItem);

        // Only the playback-state and error callbacks act. The other overrides are empty.
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(@Player.State int state) {
                // At the end of the video the end card is launched.
                if(state == Player.STATE_ENDED){
                    showEndScreen();
                }

                if(state == Player.STATE_READY){
                    // Restores the saved position and elapsed time only on the first ready state
                    // after recreation. The flag keeps later ready states, such as those after a
                    // seek, from seeking again.
                    if(saved_instance != null && !restored_video_position){
                        player.seekTo(saved_instance.getLong(KEY_PLAYER_CURRENT_POSITION,0));
                        elapsed_time = saved_instance.getDouble(KEY_PLAYER_ELAPSED_TIME,0.0f);
                        restored_video_position = true;
                    }

                    // Starts the progress loop, which then reposts itself.
                    handler.post(update_video_ad_progress);

                    // Caps the countdown at the video length. For example, a 5000 ms limit with a
                    // 3000 ms video becomes 3000.
                    if(allow_to_close_after  > player.getDuration()) allow_to_close_after = player.getDuration();

                    // The cast applies before the division, so the text shows whole seconds. For
                    // example, 5000 ms shows "5".
                    progress_text.setText(String.valueOf((int)allow_to_close_after/1000));
                    tryShowCloseButton();
                    deinitializeLoader();
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, @Player.State int state) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }

            @Override
            public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(
                    @Player.PlaybackSuppressionReason int playbackSuppressionReason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onCues(List<Cue> cues) {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onVolumeChanged(float volume) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback error ends the ad after reporting it.
                EventDispatcher.videoInterstitialError("Player error");
                finish();
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {

            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }

            @Override
            public void onStaticMetadataChanged(List<Metadata> metadataList) {

            }

            @Override
            public void onEvents(Player player, Player.Events events) {
            }
        });

        // Prepared with playWhenReady false, so buffering can start before onStart asks for
        // playback.
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(false);
    }

    /**
     * Fits the video inside the real screen size. It builds a candidate that fills the width and
     * one that fills the height, then keeps whichever overflows the screen less. For example, a
     * 1920x1080 video on a 1080x1920 screen gives 1080x607 and 3413x1920, and the first is chosen.
     */
    private void recalculateVideoFrame(PlayerView view){
        // Negative model dimensions skip resizing, and the view keeps its default layout.
        if (video_height < 0 || video_width < 0)
            return;
        Point default_size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(default_size);
        int height_int;
        int width_int;
        double video_ratio = (double) video_width / (double) video_height;

        width_int = default_size.x;
        height_int = (int)((double) width_int / video_ratio);
        Point response_full_width = new Point(width_int,height_int);

        height_int = default_size.y;
        width_int = (int) (video_ratio * (double) height_int);
        Point response_full_height = new Point(width_int, height_int);

        Point fit_point = frameSelector(default_size, response_full_width, response_full_height);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = fit_point.x;
        layoutParams.height = fit_point.y;

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(layoutParams);
    }

    /**
     * On a tie the full-height candidate wins, because the first one must score strictly higher.
     */
    private Point frameSelector(Point default_size, Point response_1, Point response_2) {
        int score_1 = frameFitScore(default_size, response_1);
        int score_2 = frameFitScore(default_size, response_2);

        return (score_1 > score_2) ? response_1 : response_2;
    }

    /**
     * The score is 0 when the frame fits and otherwise the negative total overflow in pixels. For
     * example, 3413x1920 on 1080x1920 scores 1080-3413 = -2333.
     */
    private int frameFitScore(Point default_size, Point response) {
        int score = 0;

        if(default_size.x < response.x) score += (default_size.x - response.x);
        if(default_size.y < response.y) score += (default_size.y - response.y);

        return score;
    }

    /**
     * Flags playback that lags wall time. After more than 5000 ms of viewing, the content position
     * must reach 35% of elapsed. For example, at 8000 ms elapsed the threshold is 2800, so a
     * position of 2000 is an issue. It also stores false under supports_hardware_codecs.
     */
    private boolean videoHasRenderIssue(double elapsed_time, long contentPosition){
        if(paused) return false;

        if(elapsed_time > 5000 && (elapsed_time * 0.35) > contentPosition){
            Data.setKeyValue(getBaseContext(),"supports_hardware_codecs",false);
            return true;
        }
        return false;
    }

    /**
     * Marks the ad completed and hides the progress views. It does not reveal btn_close_video.
     */
    private void showCloseButton(){
        completed = true;
        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
    }

    private void showEndScreen(){
        // An intensity of 0 replaces the install button's running pulse with a scale of 1 to 1, so
        // it stops growing visibly.
        pulseInAnimation(btn_install,0,100);

        completed = true;
        startEndScreen();
    }

    /**
     * A non-empty playable link opens the playable end card, and any other value opens the static
     * one. end_screen_opened makes the next onResume of this activity close the ad and finish it.
     */
    private void startEndScreen(){
        String playable_asset = ad_model.getPlayableLink();

        if (playable_asset != null && !playable_asset.isEmpty()) {
            startEndScreenPlayable();
        } else {
            startEndScreenStatic();
        }

        end_screen_opened = true;
    }

    private void startEndScreenStatic(){
        Intent next_intent = StaticFactory.getActivityIntent(getApplicationContext(),ad_model);
        // is_end_card and parent_ad_type go with the shared event links to the end-card activity.
        putGeneralEventsOnIntent(next_intent)
                .putExtra("is_end_card", true)
                .putExtra("parent_ad_type", AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        startActivity(next_intent);
    }

    private void startEndScreenPlayable(){
        Intent next_intent = PlayableFactory.getActivityIntent(getApplicationContext(),ad_model);
        putGeneralEventsOnIntent(next_intent)
                .putExtra("is_end_card", true)
                .putExtra("parent_ad_type", AdLoader.AD_TYPE_VIDEO_INTERSTITIAL)
                .putExtra("elapsed_time", (double) duration * 1000);
        startActivity(next_intent);
    }

    /**
     * Forwards the open, close and error tracking links so the end card can report them.
     */
    private Intent putGeneralEventsOnIntent(Intent intent){
        intent.putExtra("event_open",event_open)
                .putExtra("event_close", event_close)
                .putExtra("event_error", event_error);

        return intent;
    }

    private void decodeAdImage(){
        Thread decode_image_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An out-of-memory error is swallowed and leaves ad_image null.
                try{ ad_image = BitmapFactory.decodeFile(link_to_image); }
                catch (OutOfMemoryError ignored){}
            }
        });
        decode_image_thread.setPriority(Thread.NORM_PRIORITY);
        decode_image_thread.start();
    }

    /**
     * Whole seconds left, rounded up. For example, allow 5000 with elapsed 1200 gives 3+1 = 4.
     * Elapsed 6500 gives -1+1 = 0, and the clamp stops negative values.
     */
    private String timeLeft(double elapsed_time){
        int sec_left = (int)((allow_to_close_after - elapsed_time)/1000) + 1;
        if(sec_left <= 0) sec_left = 0;

        return String.valueOf(sec_left);
    }

    /**
     * Dispatches by view id across both the video and default interstitial layouts. The overlay
     * click counts only when the campaign routes video taps to the store. The default close ids
     * close at once. The video close button works only after completion or once closing is
     * allowed.
     */
    public void onClick(View view){
        int id = view.getId();
        //Click
        if (id == R.id.interstitial_video_default_player_overlay) {
            if (video_click_links_to_store) {
                handleClick(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
            }
        }
        //Install
        else if (id == R.id.interstitial_video_default_btn_install
                || id == R.id.interstitial_default_btn_install
                || id == R.id.interstitial_default_ad_image) {
            handleClick(AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        }
        //Close ad
        else if (id == R.id.interstitial_default_btn_close_bg
                || id == R.id.interstitial_default_btn_close) {
            closeAd();
            finish();
        }
        else if (id == R.id.interstitial_video_default_btn_close_wo_b) {
            if(completed || closeable){
                closeAd();
                finish();
            }
        }
    }

    /**
     * Slides the view vertically and keeps the end position. If asked, it starts the install pulse
     * when the slide ends.
     */
    public void slideVerticalAnimation(final View _view, int _from, int _to, int _duration, final boolean _anim_after_end){
        if(_view == null) return;

        TranslateAnimation translate_animation = new TranslateAnimation(0, 0, _from, _to);
        translate_animation.setDuration(_duration);
        translate_animation.setFillAfter(true);
        translate_animation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                if(_anim_after_end) startObjPulsate(_view);
            }
        });
        _view.startAnimation(translate_animation);
    }

    public void pulsateAnimation(View _view, float _intensity, int _duration){
        pulseInAnimation(_view,_intensity,_duration);
    }

    /**
     * Together with pulse0utAnimation this forms an endless ping-pong, because each one starts the
     * other when it ends. For example, intensity 0.05 scales from 1 to 1.05 around the centre over
     * 500 ms, then back. It stops only when another animation replaces it on the view.
     */
    public void pulseInAnimation(final View _view, final float _intensity, final int _duration) {
        if(_view == null) return;

        ScaleAnimation animation = new ScaleAnimation(1f, 1f + (_intensity), 1f, 1 + (_intensity), Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        animation.setAnimationListener(new ScaleAnimation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) { pulse0utAnimation(_view,_intensity,_duration); }
        });

        animation.setDuration(_duration);
        animation.setFillAfter(true);
        _view.startAnimation(animation);
    }

    public void pulse0utAnimation(final View _view, final float _intensity, final int _duration) {
        if(_view == null) return;

        ScaleAnimation animation = new ScaleAnimation(1 + (_intensity), 1f, 1 + (_intensity), 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setAnimationListener(new ScaleAnimation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) { pulseInAnimation(_view,_intensity,_duration); }
        });
        animation.setDuration(_duration);
        animation.setFillAfter(true);
        _view.startAnimation(animation);
    }

    /**
     * Matches the given view by id against both layout variants, but animates the btn_install or
     * install_text field rather than obj itself. Any other id does nothing.
     */
    private void startObjPulsate(View obj){
        if (obj == null) {
            Logger.d("TutoAds",
                    "VideoInterstitialDefault::startObjPulsate, provided null View to animate");
            return;
        }

        int id = obj.getId();
        if (id == R.id.interstitial_video_default_btn_install
                || id == R.id.interstitial_default_btn_install) {
            pulsateAnimation(btn_install, 0.05f,500);
        } else if (id == R.id.interstitial_video_default_install_text
                || id == R.id.interstitial_default_install_text) {
            pulsateAnimation(install_text, 0.05f,500);
        }
    }

    /**
     * Android calls this only when the activity handles the configuration change itself instead of
     * being recreated. Both orientations then recompute the video frame for the new screen size.
     */
    public void onConfigurationChanged(Configuration new_config){
        super.onConfigurationChanged(new_config);

        if (new_config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (player_view == null) return;

            recalculateVideoFrame(player_view);
            this.root_layout.invalidate();
        }
        else if(new_config.orientation == Configuration.ORIENTATION_PORTRAIT){
            if (player_view == null) return;

            recalculateVideoFrame(player_view);
            this.root_layout.invalidate();
        }
    }

    /**
     * completed is set before the player is released, so any later closeAd dispatches the
     * completed event. Release errors are only logged so that super.finish still runs.
     */
    public void	finish(){
        completed = true;
        try {
            if (player != null)
                player.release();
        } catch (Exception e) {
            Logger.d("TutoAds", "VideoInterstitialDefault:finish Exception while releasing SimpleExoPlayer. Message: " + e.getMessage());
        }

        super.finish();
    }

    /**
     * Resets the kill count and the saving flag, then hides the system bars.
     */
    public void onResume(){
        current_kill_count = 0;
        saving_instance = false;

        super.onResume();

        hideUI();
        paused = false;

        // On the hardware path the player kept running muted, so it is seeked back to where the
        // pause began and its volume is restored. Otherwise playback is simply started again.
        if((supports_hardware_codecs) && player != null && !completed) {
            player.seekTo(paused_position);
            player.setVolume(paused_volume);
        } else if (!supports_hardware_codecs && player != null) {
            player.setPlayWhenReady(true);
        }

        // Returning from a launched end card closes this activity too.
        if (end_screen_opened){
            closeAd();
            finish();
        }
    }

    public void onPause(){
        paused = true;
        current_kill_count = 0;
        // The hardware path mutes playback and records the position instead of stopping the
        // player. The other path stops playback.
        if ((supports_hardware_codecs) && player != null) {
            paused_position = player.getCurrentPosition();
            paused_volume = player.getVolume();
            player.setVolume(0.0f);
        } else if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    /**
     * closeAd is idempotent, so this is a no-op if the ad was already closed through a button or
     * the back key.
     */
    protected void onDestroy(){
        closeAd();

        super.onDestroy();
    }

    /**
     * Back is ignored until the ad is completed.
     */
    public void onBackPressed(){
        if(completed ) {
            closeAd();
            super.onBackPressed();
        }
    }

    /**
     * Immersive sticky mode hides the status and navigation bars. A swipe shows them only briefly.
     */
    private void hideUI(){
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Runs once, guarded by closed. Setting closed also stops the progress loop from reposting.
     */
    private void closeAd(){
        if(closed) return;
        closed = true;

        // During save-for-recreation no completion, close or close-tracking events are sent.
        if (!saving_instance) {
            if (completed) {
                EventDispatcher.videoInterstitialCompleted();
            }
            EventDispatcher.videoInterstitialClosed();
            trackEvent(CONST_EVENT_CLOSE, AdLoader.AD_TYPE_VIDEO_INTERSTITIAL);
        }

        root_layout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        try{
            if (player!= null)
                player.release();
        }
        catch (Exception e){}
        // Cached image and video files are deleted off the main thread only when the model asks
        // for it and the activity is not being recreated.
        Thread close_ad_thread = new Thread(new  Runnable() {
            public void run() {
                if(!saving_instance &&
                        VideoInterstitialDefault.this.ad_model.shouldDeleteFilesAfterClosingAd()
                ){
                    FileUtils.delete(link_to_image,"VideoInterstitial:closeAd","TutoAds");
                    FileUtils.delete(link_to_video,"VideoInterstitial:closeAd","TutoAds");
                }
            }
        });
        close_ad_thread.setPriority(Thread.NORM_PRIORITY);
        close_ad_thread.start();
    }

    /**
     * A missing setting leaves its flag at false, and getValueBoolean falls back to false as well.
     */
    private void parseAdCampaignConfigurationSettings() {
        AdCampaignConfigurationSetting video_click_links_to_store_setting = ad_model.getAdCampaignConfigurationSetting("video_click_links_to_store");
        AdCampaignConfigurationSetting video_show_install_button_setting = ad_model.getAdCampaignConfigurationSetting("video_show_install_button");

        if (video_click_links_to_store_setting != null) video_click_links_to_store = video_click_links_to_store_setting.getValueBoolean(false);
        if (video_show_install_button_setting != null) video_show_install_button = video_show_install_button_setting.getValueBoolean(false);
    }
}
