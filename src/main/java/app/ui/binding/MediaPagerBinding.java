/*
 * Abstract base for the onboarding layout, made up of a constraint layout container, four images,
 * a title text, a counter text and a ViewPagerDisable pager. The layout is bound to an
 * OnBoardingViewModel held in mMediaItem. The static inflate goes through DataBindingUtil with
 * R.layout.fragment_onboarding, so the object returned is whatever binding is registered for that
 * layout. setMediaItem is left to that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import dk.zenmero.R;
import dk.zenmero.common.views.ViewPagerDisable;
import onboarding.OnBoardingViewModel;

public abstract class MediaPagerBinding extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final ConstraintLayout container;
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public OnBoardingViewModel mMediaItem;
    public final ViewPagerDisable pager;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView titleView;
    public final TextView counterView;

    /**
     * The images are stored first through fourth in argument order, titleView comes before the
     * pager, and counterView comes last.
     */
    public MediaPagerBinding(androidx.databinding.d_2 bindingComponent, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, ViewPagerDisable viewPagerDisable, TextView textView2) {
        super(2, view, bindingComponent);
        this.container = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.titleView = textView;
        this.pager = viewPagerDisable;
        this.counterView = textView2;
    }

    public abstract void setMediaItem(OnBoardingViewModel onboardingViewModel);

    /**
     * Returns mMediaItem exactly as stored, which is null until something assigns it.
     */
    public OnBoardingViewModel getMediaItem() {
        return mMediaItem;
    }

    /** Inflates fragment_onboarding and binds it through the app's binder mapper. */
    public static MediaPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot);
    }
}
