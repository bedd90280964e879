package com.seltevel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Android system's part under Robolectric: the game's activity, the activities that the code starts
 * (brought up, resumed and finished as the system would), the main looper and the background threads' time.
 */
public final class Host
{
    private static final long SLICE_MS = 20;
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Intent> outside = new ArrayList<>();

    private Host() {}

    /**
     * Starts the app's process as Android does (its content providers first), then the game's activity, on a device
     * that has a web browser.
     */
    public static Activity startGame()
    {
        stack.clear();
        outside.clear();
        installBrowser();
        try
        {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) app().getContentResolver().acquireContentProviderClient(provider.authority).release();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        stack.add(game);
        return game.get();
    }

    private static void installBrowser()
    {
        ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        try
        {
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, filter);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity front()
    {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets ms of time pass: the main looper runs its due work, background threads run, started activities come up. */
    public static void run(long ms)
    {
        for (long passed = 0; passed < Math.max(ms, SLICE_MS); passed += SLICE_MS)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SLICE_MS));
            startActivities();
            finishActivities();
            try
            {
                Thread.sleep(SLICE_MS);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the condition holds or ms have passed; returns whether it holds. */
    public static boolean runUntil(long ms, java.util.function.BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() >= end) return false;
            run(SLICE_MS);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void startActivities()
    {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null)
        {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = null;
            if (component != null)
            {
                try
                {
                    type = (Class<? extends Activity>) Class.forName(component.getClassName());
                }
                catch (ClassNotFoundException ignored)
                {
                }
            }
            if (type == null)
            {
                System.out.println("[host] opened outside the app: " + intent);
                outside.add(intent);
                continue;
            }
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && top.get().getClass() == type && reusesTop(component))
            {
                top.newIntent(intent);
                continue;
            }
            if (top != null) top.pause().stop();
            // Started screens get their frames with the clock, as a display's vsync comes: endless animations
            // (a pulsing button) then don't hold the looper.
            ShadowChoreographer.setPaused(true);
            stack.add(Robolectric.buildActivity(type, intent).setup());
            System.out.println("[host] started " + type.getName());
        }
    }

    private static boolean reusesTop(ComponentName component)
    {
        try
        {
            ActivityInfo info = app().getPackageManager().getActivityInfo(component, 0);
            return info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private static void finishActivities()
    {
        for (int i = stack.size() - 1; i >= 0; i--)
        {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing() || controller.get().isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) controller.pause();
            controller.stop().destroy();
            stack.remove(i);
            System.out.println("[host] finished " + controller.get().getClass().getName());
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The intents that the code started for other apps, oldest first. */
    public static List<Intent> outside()
    {
        return outside;
    }

    /** The dialog in front, if one shows. */
    public static Dialog dialog()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view in front: a showing dialog's, else the front activity's window. */
    public static View frontView()
    {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        Activity front = front();
        return front == null ? null : front.getWindow().getDecorView();
    }

    /** The texts that the shown views hold: TextViews' texts, WebViews' addresses, content descriptions. */
    public static List<String> texts(View view)
    {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts)
    {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            texts.add(((TextView) view).getText().toString());
        }
        else if (view instanceof WebView && ((WebView) view).getUrl() != null)
        {
            texts.add("web: " + ((WebView) view).getUrl());
        }
        else if (view.getContentDescription() != null)
        {
            texts.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Finds a view by its id's resource name in the view in front. */
    public static View find(String idName)
    {
        View root = frontView();
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        return root == null || id == 0 ? null : root.findViewById(id);
    }
}
