/*
 * Switches the match details fragment's status bar transparency around an animation, with the
 * timing chosen by whether the animation expands.
 */
package app.matchdetails.formation;

import android.view.animation.Animation;

import dk.zenmero.matchdetails.MatchDetailsFragment;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final boolean expanding;
    public final MatchDetailsFragment fragment;

    public FragmentAnimationListener(boolean expanding, MatchDetailsFragment fragment) {
        this.expanding = expanding;
        this.fragment = fragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // When expanding, transparency is turned off only once the animation has finished.
        if (this.expanding) {
            this.fragment.setStatusBarTransparent(false);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // When not expanding, transparency is turned on as soon as the animation starts, before it
        // plays.
        if (!this.expanding) {
            this.fragment.setStatusBarTransparent(true);
        }
    }
}
