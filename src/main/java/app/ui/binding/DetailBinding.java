/*
 * Abstract binding for the profile screen layout, fragment_profile. It holds a title, seven
 * ConstraintLayout sections beside a ScrollView, a close button and an included MatchTitleBinding
 * used as the ad section, all fixed by the constructor. The ProfileViewModel sits in the public
 * mViewModel field. setViewModel is left to concrete subclasses, and getViewModel reads that field
 * back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import dk.zenmero.R;

import profile.ui.ProfileViewModel;

public abstract class DetailBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;
    public final MatchTitleBinding adSection;
    public final AppCompatButton closeButton;
    public final ConstraintLayout sectionFive;
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionSeven;
    public final ConstraintLayout sectionSix;
    public final ScrollView scrollView;
    public final ConstraintLayout sectionThree;
    public final TextView title;
    public ProfileViewModel mViewModel;
    public final ConstraintLayout sectionTwo;

    public DetailBinding(androidx.databinding.d_2 bindingComponent, View root, TextView title, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, ConstraintLayout sectionThree, ConstraintLayout sectionFour, ConstraintLayout sectionFive, ConstraintLayout sectionSix, ConstraintLayout sectionSeven, ScrollView scrollView, AppCompatButton closeButton, MatchTitleBinding adSection) {
        super(2, root, bindingComponent);
        this.title = title;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.adSection = adSection;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    /**
     * Returns null until mViewModel is assigned; nothing in this class assigns it.
     */
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the return type, so fragment_profile must generate a
        // DetailBinding subclass or this call fails with ClassCastException. Passing attachToRoot
        // true adds the inflated view to root immediately.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }
}
