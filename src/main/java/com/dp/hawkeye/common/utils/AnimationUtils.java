/*
 * Runs a one-shot alpha fade on a view, picking the start and end alpha from the requested state.
 * Only a fade-out gets an end listener, so the view's visibility changes at the end of the fade
 * only when hiding.
 */
package com.dp.hawkeye.common.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades a view in or out.
 */
public final class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }

    private AnimationUtils() {
    }

    /** Fades the view in (made visible first) or out (gone at the end) over duration ms. */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        // Both ends start at 0 so each branch raises just one of them: showing fades 0 to 1,
        // hiding fades 1 to 0.
        float start = 0f;
        float end = 0f;
        if (state == AnimationState.STATE_SHOW) {
            end = 1f;
            // The old animation is cleared before the view is made VISIBLE, so a fade-out that is
            // stopped here cannot leave the view GONE afterwards.
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
        } else {
            start = 1f;
        }
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(duration);
        if (state == AnimationState.STATE_HIDDEN) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // GONE rather than INVISIBLE, so the hidden view also gives up its layout
                    // space.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        // Replaces whatever animation the view still has, so repeated calls do not stack fades.
        view.clearAnimation();
        view.setAnimation(animation);
        animation.start();
    }
}
