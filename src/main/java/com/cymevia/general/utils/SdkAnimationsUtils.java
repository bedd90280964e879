/*
 * Runs short View animations for press feedback, fades, slide-ins and slide-outs, a looping
 * spinner and list-item entrances. The press effect chains two AnimatorSets: when the shrink set
 * ends, its callback builds and starts the grow-back set, so a caller's listener only sees the
 * second half. The slide methods use the view's ViewPropertyAnimator, which starts by itself. The
 * other methods build AnimatorSet or RotateAnimation objects and start them explicitly. Enter
 * steps decelerate and exit steps accelerate.
 */
package com.cymevia.general.utils;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class SdkAnimationsUtils {
    /**
     * Durations in milliseconds. The enter and exit times are shared by the fixed-time press
     * effect and by all four slide methods.
     */
    public static final int ENTER_ANIMATION_TIME = 100;
    public static final int EXIT_ANIMATION_TIME = 150;
    public static final int TOUCH_DELAY_ANIMATION_TIME = 2500;

    /**
     * Shrinks the view to 85% on both axes over 100 ms, then grows it back over 150 ms. The whole
     * press lasts about 250 ms before the listener's onAnimationEnd fires. A null listener is
     * allowed.
     */
    public static void animateClick(final View view, final AnimatorListener listener) {
        AnimatorSet animationIn = new AnimatorSet();
        animationIn.playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.85f}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.85f}));
        animationIn.setDuration(ENTER_ANIMATION_TIME);
        animationIn.setInterpolator(new DecelerateInterpolator());
        animationIn.addListener(new AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            // The grow-back set is only created here, after the shrink has ended, so the two
            // halves never overlap. The listener is attached to this second set alone.
            public void onAnimationEnd(Animator animation) {
                AnimatorSet animationOut = new AnimatorSet();
                animationOut.playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.85f, 1.0f}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.85f, 1.0f}));
                animationOut.setDuration(EXIT_ANIMATION_TIME);
                animationOut.setInterpolator(new AccelerateInterpolator());
                if (listener != null) {
                    animationOut.addListener(listener);
                }
                animationOut.start();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animationIn.start();
    }

    /**
     * Same press effect with caller-chosen millisecond durations; for example, 50 and 200 give a
     * 250 ms press with a quicker shrink.
     */
    public static void animateClick(final View view, final AnimatorListener listener, final int enterAnimationTime, final int exitAnimationTime) {
        AnimatorSet animationIn = new AnimatorSet();
        animationIn.playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.85f}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.85f}));
        animationIn.setDuration(enterAnimationTime);
        animationIn.setInterpolator(new DecelerateInterpolator());
        animationIn.addListener(new AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                AnimatorSet animationOut = new AnimatorSet();
                animationOut.playTogether(ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.85f, 1.0f}), ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.85f, 1.0f}));
                animationOut.setDuration(exitAnimationTime);
                animationOut.setInterpolator(new AccelerateInterpolator());
                if (listener != null) {
                    animationOut.addListener(listener);
                }
                animationOut.start();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animationIn.start();
    }

    /**
     * Animates alpha from 0 to 1 with deceleration when fadeIn is true, otherwise from 1 to 0 with
     * acceleration. The start value is forced, so a half-faded view jumps to the start value
     * before animating.
     */
    public static void animateFade(View myView, boolean fadeIn, long animationDuration, AnimatorListener listener) {
        AnimatorSet animationIn = new AnimatorSet();
        if (fadeIn) {
            animationIn.playTogether(ObjectAnimator.ofFloat(myView, "alpha", new float[]{0.0f, 1.0f}));
            animationIn.setInterpolator(new DecelerateInterpolator());
            animationIn.setDuration(animationDuration);
            animationIn.addListener(listener);
            animationIn.start();
            return;
        }
        animationIn.playTogether(ObjectAnimator.ofFloat(myView, "alpha", new float[]{1.0f, 0.0f}));
        animationIn.setInterpolator(new AccelerateInterpolator());
        animationIn.setDuration(animationDuration);
        animationIn.addListener(listener);
        animationIn.start();
    }

    public static void animateTopBarSlideIn(View topBar) {
        // The top bar's resting position is translationY 0; this animates it back there over 100
        // ms.
        topBar.animate().translationY(0.0f).setDuration(ENTER_ANIMATION_TIME).setInterpolator(new DecelerateInterpolator());
    }

    public static void animateTopBarSlideOut(View topBar) {
        // Moves the bar up by its measured height, hiding it above its slot; for example, a height
        // of 120 px gives translationY -120. Before the first measure pass the height is 0, so the
        // bar does not move.
        topBar.animate().translationY(topBar.getMeasuredHeight() * -1).setDuration(EXIT_ANIMATION_TIME).setInterpolator(new AccelerateInterpolator());
    }

    public static void animateRelatedContainerLandscapeSlideIn(View container) {
        container.animate().translationY(0.0f).setDuration(ENTER_ANIMATION_TIME).setInterpolator(new DecelerateInterpolator());
    }

    public static void animateRelatedContainerLandscapeSlideOut(View container, int size) {
        // size is in pixels and pushes the container downward, the opposite direction from the top
        // bar.
        container.animate().translationY(size).setDuration(EXIT_ANIMATION_TIME).setInterpolator(new AccelerateInterpolator());
    }

    public static void animateRotate(View view) {
        // The pivot is at half of the view's own width and height, so the view spins about its
        // center. It makes one turn every 450 ms and repeats without end until the view's
        // animation is cleared or replaced.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(450);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * Grows the item from 52% to full size over 350 ms while fading it in over 470 ms, so the fade
     * finishes 120 ms after the scaling. The set ends, and any listener fires, when the longest
     * child ends. The set is returned so the caller can cancel it.
     */
    public static AnimatorSet animateListItem(Context context, View itemView, AnimatorListener listener) {
        AnimatorSet animationIn = new AnimatorSet();
        animationIn.playTogether(new Animator[]{ObjectAnimator.ofFloat(itemView, "scaleX", new float[]{0.52f, 1.0f}).setDuration(350), ObjectAnimator.ofFloat(itemView, "scaleY", new float[]{0.52f, 1.0f}).setDuration(350), ObjectAnimator.ofFloat(itemView, "alpha", new float[]{0.0f, 1.0f}).setDuration(470)});
        // setTarget passes the item view on to every child animator.
        animationIn.setTarget(itemView);
        if (listener != null) {
            animationIn.addListener(listener);
        }
        animationIn.start();
        return animationIn;
    }
}
