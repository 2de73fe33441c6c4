package app.popup;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.transition.f0_2;
import androidx.transition.j0_2;
import androidx.transition.s_2;
import androidx.transition.w_2;

import app.consent.ConsentActionReference;

import common.LazyValue;

import navigation.NavigationHelper;

import theme.ConsentTheme;

public final class TransitionController {
    public static final TransitionConstants Companion = new TransitionConstants();
    public final Context context;
    public final ConsentTheme settings;
    public final BackgroundContainerView container;
    public final boolean animated;
    public final LazyValue overlayLazy;
    public final LazyValue contentLazy;

    public TransitionController(Context context, ConsentTheme consentTheme, BackgroundContainerView backgroundContainerView, boolean animated) {
        this.context = context;
        this.settings = consentTheme;
        this.container = backgroundContainerView;
        this.animated = animated;
        // Providers 0 and 1 build the overlay and content layouts on the first getValue, not at
        // construction.
        this.overlayLazy = NavigationHelper.lazyOf(new FrameLayoutProvider(this, 0));
        this.contentLazy = NavigationHelper.lazyOf(new FrameLayoutProvider(this, 1));
    }

    /**
     * Runs both transitions for 300 ms each and sets the container and overlay to the same
     * visibility. The numerator goes to the overlay transition.
     */
    public final void show(Ratio ratio, ConsentActionReference consentActionReference) {
        w_2 containerTransition = new w_2();
        containerTransition.a = w_2.d;
        containerTransition.setPropagation(new s_2());
        containerTransition.setDuration(300L);
        BackgroundContainerView container = this.container;
        containerTransition.addTarget(container);
        j0_2.a(container, containerTransition);
        // The denominator is passed to setVisibility, so it must be VISIBLE, INVISIBLE or GONE (0,
        // 4 or 8).
        int visibility = ratio.denominator;
        container.setVisibility(visibility);
        f0_2 overlayTransition = new androidx.transition.h_2(ratio.numerator);
        overlayTransition.setDuration(300L);
        LazyValue overlay = this.overlayLazy;
        overlayTransition.addTarget((FrameLayout) overlay.getValue());
        // With a null reference, no listener is attached and nothing is notified when the overlay
        // transition runs.
        if (consentActionReference != null) {
            overlayTransition.addListener(new androidx.transition.m_2(consentActionReference, 1));
        }
        j0_2.a((FrameLayout) overlay.getValue(), overlayTransition);
        ((FrameLayout) overlay.getValue()).setVisibility(visibility);
    }
}
