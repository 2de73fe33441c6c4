/*
 * Abstract holder for the onboarding screen's skip and next buttons, logo image and controls
 * container, each stored once from the constructor and final afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class OnboardingBaseBinding extends s_2 {
    public final TextView skipButton;
    public final TextView nextButton;
    public final ImageView logoImage;
    public final ConstraintLayout controlsContainer;

    public OnboardingBaseBinding(d_2 bindingComponent, View root, TextView skipButton, TextView nextButton,
            ImageView logoImage, ConstraintLayout controlsContainer) {
        super(0, root, bindingComponent);
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.logoImage = logoImage;
        this.controlsContainer = controlsContainer;
    }
}
