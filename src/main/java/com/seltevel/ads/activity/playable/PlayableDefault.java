/*
 * An Activity that plays an ad from a local HTML file in a WebView wired to a DapiBridge and
 * counts down the time before the ad may be closed. onCreate reads the links and builds the
 * layout. The page's script later calls startTimer, which starts update_playable_ad_progress, a
 * once-a-second runnable on the main handler. The runnable adds elapsed time until it reaches
 * DEFAULT_INTERSTITIAL_TIME, then shows the close button. Pause and resume set the flag that the
 * runnable checks and tell the bridge whether the ad is viewable. closeAd sends the close events
 * once, however the screen ends.
 */
package com.seltevel.ads.activity.playable;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.models.DapiBridge;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;

public class PlayableDefault extends Playable {

    private String link_to_playable;
    private WebView web_view;
    private DapiBridge dapi_bridge;
    private Handler handler;

    private ProgressBar progress_bar;
    private TextView progress_text;
    private View btn_close_x, btn_close_bg;
    private View pop_up_bg, pop_up, pop_up_btn_close, pop_up_btn_continue;

    /**
     * Counted ad time in milliseconds. As an end card it starts at the video's time, otherwise at
     * 0.
     */
    private double elapsed_time;
    /**
     * The wall-clock time of the last tick. Each tick adds the gap since then, so paused ticks
     * refresh it to keep paused time out.
     */
    private long ad_last_update_timestamp;
    /**
     * Paused ticks seen while the app is in the foreground; reset on every pause and resume.
     */
    private int current_kill_count;
    private boolean paused, completed, closed, is_pop_up_visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());

        link_to_playable = ad_model.getPlayableLink();
        url_store = ad_model.getClickThroughLink();
        url_web = ad_model.getClickThroughAlternativeLink();
        referrer = ad_model.getVastModel().getReferrer();

        // --- As a video's end card, the time the video has run counts towards the close button
        elapsed_time = getIntent().getDoubleExtra("elapsed_time", 0.0);

        // On failure the activity finishes before any impression is tracked. tryInitLayout has
        // already reported the error, unless this is an end card.
        if(!tryInitLayout()) {
            finish();
            return;
        }

        // Only on a fresh start: a recreated activity does not send impression and open again, and
        // an end card leaves them to its video.
        if(savedInstanceState == null && !is_end_card) {
            trackEvent(CONST_EVENT_IMPRESSION, parent_ad_type);
            trackEvent(CONST_EVENT_OPEN, parent_ad_type);
        }
    }

    @Override
    public WebView getWebView() {
        return web_view;
    }

    /**
     * Called by the page's script through DapiBridge, on the WebView's thread.
     */
    @Override
    public void openStoreLinkFromJavascript() {
        // runOnUiThread runs the click at once when already on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleClick(parent_ad_type);
            }
        });
    }

    /**
     * Called by the page's script through DapiBridge once the ad is ready: the time until it may be closed runs.
     */
    @Override
    public void startTimer() {
        ad_last_update_timestamp = System.currentTimeMillis();
        // Removing any queued tick first keeps a single tick chain if the script calls startTimer
        // twice; otherwise each call would add a chain and speed up the count.
        handler.removeCallbacks(update_playable_ad_progress);
        handler.post(update_playable_ad_progress);
    }

    public void onClick(View component) {

        int component_id = component.getId();

        // --- Click on close, its background or the pop-up's close
        if (component_id == R.id.playable_default_btn_close_x || component_id == R.id.playable_default_btn_close_bg
                || component_id == R.id.playable_default_pop_up_btn_close) {
            // closeAd runs before finish so the events are sent now. The call from onDestroy then
            // returns early on the closed flag.
            closeAd();
            finish();
        }

        // --- Back to the ad
        else if (component_id == R.id.playable_default_pop_up_btn_continue || component_id == R.id.playable_default_pop_up_bg) {
            setPopUpVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        // --- Before its time has run, ask whether to leave the ad
        if (completed) {
            closeAd();
            super.onBackPressed();
        } else {
            setPopUpVisible(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Each pause gets a fresh budget of KILL_COUNTER foreground ticks.
        current_kill_count = 0;
        if (dapi_bridge != null)
            dapi_bridge.setViewable(true);
    }

    @Override
    protected void onPause() {
        paused = true;
        current_kill_count = 0;
        if (dapi_bridge != null)
            dapi_bridge.setViewable(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Covers every way out, such as the system finishing the activity; nothing is sent if a
        // close was already reported.
        closeAd();
        handler.removeCallbacks(update_playable_ad_progress);
        if (dapi_bridge != null)
            dapi_bridge.destroy();
        if (web_view != null)
            web_view.destroy();
        // The playable file is deleted only when the model asks for it, after the web view that
        // loaded it is destroyed.
        if (ad_model.shouldDeleteFilesAfterClosingAd())
            FileUtils.delete(link_to_playable, "Playable:onDestroy", "TutoAds");
        super.onDestroy();
    }

    // ------------------------------------------
    // Internal methods
    // ------------------------------------------

    private boolean tryInitLayout() {

        try {
            // --- Set layout
            setContentView(PlayableFactory.getLayoutID(this, ad_model));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            progress_bar = findViewById(R.id.playable_default_progress_bar);
            progress_text = findViewById(R.id.playable_default_progress_text);
            btn_close_x = findViewById(R.id.playable_default_btn_close_x);
            btn_close_bg = findViewById(R.id.playable_default_btn_close_bg);
            pop_up_bg = findViewById(R.id.playable_default_pop_up_bg);
            pop_up = findViewById(R.id.playable_default_pop_up);
            pop_up_btn_close = findViewById(R.id.playable_default_pop_up_btn_close);
            pop_up_btn_continue = findViewById(R.id.playable_default_pop_up_btn_continue);
            setPopUpVisible(false);

            // --- The ad's page, with the DAPI bridge that its dapi script calls
            web_view = findViewById(R.id.playable_web_view);
            WebSettings settings = web_view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setMediaPlaybackRequiresUserGesture(false);

            dapi_bridge = new DapiBridge(this);
            // The page's script reaches the bridge under the global name DapiBridge, so the page
            // depends on this exact name.
            web_view.addJavascriptInterface(dapi_bridge, "DapiBridge");
            web_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int old_left, int old_top, int old_right, int old_bottom) {
                    // Only size changes reach the bridge. A move that keeps 1080x1920 sends
                    // nothing.
                    if (right - left != old_right - old_left || bottom - top != old_bottom - old_top)
                        dapi_bridge.resize(right - left, bottom - top);
                }
            });
            web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AudioManager audio_manager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    // Volume as an integer percentage: stream volume 7 of a maximum of 15 gives
                    // 700 / 15 = 46.
                    dapi_bridge.setVolume(100 * audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            / audio_manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    dapi_bridge.setReady(true);
                }
            });
            web_view.loadUrl("file://" + link_to_playable);
        } catch (Exception exc) {
            if(!is_end_card)
                EventDispatcher.playableError("Failed initializing layout. Message:\n" + exc.getMessage());
            return false;
        }

        return true;
    }

    private void setPopUpVisible(boolean visible) {
        is_pop_up_visible = visible;
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        pop_up_bg.setVisibility(visibility);
        pop_up.setVisibility(visibility);
        pop_up_btn_close.setVisibility(visibility);
        pop_up_btn_continue.setVisibility(visibility);
    }

    private void showCloseButton() {
        completed = true;

        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
        btn_close_x.setVisibility(View.VISIBLE);
        btn_close_bg.setVisibility(View.VISIBLE);
    }

    private void closeAd() {
        // Close taps, back and onDestroy all reach this method; the flag limits the events to the
        // first call.
        if (closed) {
            return;
        }
        closed = true;

        // --- An end card's events are its video's
        if (!is_end_card) {
            if (completed) {
                EventDispatcher.playableCompleted();
            }
            EventDispatcher.playableClosed();
            trackEvent(CONST_EVENT_CLOSE, parent_ad_type);
        }
    }

    private final Runnable update_playable_ad_progress = new Runnable() {

        @Override
        public void run() {
            // While paused, the chain ticks each second without counting time, so the first tick
            // after resuming adds at most about one second.
            if (paused) {
                ad_last_update_timestamp = System.currentTimeMillis();

                // If the app stays in the foreground while this screen stays paused, the screen is
                // finished on the tick after KILL_COUNTER counted ticks, roughly KILL_COUNTER + 1
                // seconds after pausing.
                if (Data.inForeground(getApplicationContext())) {
                    if (current_kill_count >= KILL_COUNTER) {
                        if (!is_end_card)
                            EventDispatcher.playableError("Failed to resume");
                        finish();
                        return;
                    }
                    current_kill_count++;
                }
                handler.postDelayed(update_playable_ad_progress, 1000);

                return;
            }

            // --- The time runs while the pop-up is not asking
            if (!is_pop_up_visible) {
                elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
            }
            ad_last_update_timestamp = System.currentTimeMillis();

            // If DEFAULT_INTERSTITIAL_TIME were 30000 and elapsed_time 12400, progress is 0.413,
            // the bar is set to 413 and the text shows ceil(17.6) = 18.
            double progress = elapsed_time / DEFAULT_INTERSTITIAL_TIME;

            progress_bar.setProgress((int) (progress * 1000.0));
            progress_text.setText(String.valueOf((int) Math.ceil((DEFAULT_INTERSTITIAL_TIME - elapsed_time) / 1000.0)));

            // No further tick is posted, so the count stops and the close button stays visible.
            if (progress >= 1.0) {
                showCloseButton();
                return;
            }

            handler.postDelayed(update_playable_ad_progress, 1000);
        }
    };
}
