/*
 * Plays a 400 ms pop on a view, scaling both axes from 2.0 down to 1.0 with an overshoot; each
 * instance remembers its last animator, so a new start first stops the previous one.
 */
package com.dueeeke.videocontroller.bean.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {

    private Animator animator;

    public void start(View view) {
        // Removing listeners before end() keeps the old run's callbacks from firing, while end()
        // snaps the view to its final scale before the new run begins.
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }

        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 2.0f, 1.0f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 2.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        animator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(sx, sy);
        set.start();

    }
}
