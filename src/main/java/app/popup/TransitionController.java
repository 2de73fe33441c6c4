/*
 * Runs the show or hide animation of a popup: the background container slides from the bottom edge
 * while a lazily built overlay fades, both over 300 ms. One Ratio drives both animations, its
 * numerator as the Fade mode and its denominator as the visibility set on both views. An optional
 * ConsentActionReference is attached to the overlay transition through a TransitionEndListener.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import android.view.Gravity;
import androidx.transition.Fade;
import androidx.transition.SidePropagation;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.consent.ConsentActionReference;

import kotlin.Lazy;

import navigation.NavigationHelper;

import com.usercentrics.sdk.ui.theme.ConsentTheme;

public final class TransitionController {
    public final Context context;
    public final ConsentTheme settings;
    public final BackgroundContainerView container;
    public final boolean animated;
    public final Lazy<View> overlayLazy;
    public final Lazy<View> contentLazy;

    public TransitionController(Context context, ConsentTheme consentTheme, BackgroundContainerView backgroundContainerView, boolean animated) {
        this.context = context;
        this.settings = consentTheme;
        this.container = backgroundContainerView;
        this.animated = animated;
        this.overlayLazy = NavigationHelper.lazyOf(new FrameLayoutProvider(0, this));
        this.contentLazy = NavigationHelper.lazyOf(new FrameLayoutProvider(1, this));
    }

    public final void show(Ratio ratio, ConsentActionReference consentActionReference) {
        Slide containerTransition = new Slide();
        containerTransition.setSlideEdge(Gravity.BOTTOM);
        containerTransition.setPropagation(new SidePropagation());
        containerTransition.setDuration(300L);
        BackgroundContainerView container = this.container;
        containerTransition.addTarget(container);
        // beginDelayedTransition must come before setVisibility so the change is captured and
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(container, containerTransition);
        int visibility = ratio.denominator;
        // With Android's constants, TWO_BY_FOUR gives Fade.OUT and View.INVISIBLE, and ONE_BY_ZERO
        // gives Fade.IN and View.VISIBLE.
        container.setVisibility(visibility);
        Transition overlayTransition = new Fade(ratio.numerator);
        overlayTransition.setDuration(300L);
        Lazy<View> overlay = this.overlayLazy;
        overlayTransition.addTarget((FrameLayout) overlay.getValue());
        // A null reference means no end callback is registered.
        if (consentActionReference != null) {
            overlayTransition.addListener(new TransitionEndListener(consentActionReference));
        }
        TransitionManager.beginDelayedTransition((FrameLayout) overlay.getValue(), overlayTransition);
        ((FrameLayout) overlay.getValue()).setVisibility(visibility);
    }
}
