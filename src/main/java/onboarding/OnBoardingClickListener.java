/*
 * Handles clicks for onboarding buttons chosen by action. Action 0 always finishes onboarding; any
 * other value finishes only when the fragment reports completed, and otherwise moves the pager
 * forward one page. Finishing sets the view model's finished field to FALSE, if present, before
 * calling completeOnboarding.
 */
package onboarding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import dk.zenmero.onboarding.OnBoardingFragment;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingFragment fragment;

    public OnBoardingClickListener(OnBoardingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OnBoardingViewModel vm = fragment.viewModel;
                if (vm != null) {
                    ObservableField finishedObs = vm.finished;
                    // Both the view model and its field are null-checked, so a missing view model
                    // still lets completeOnboarding run.
                    if (finishedObs != null)
                        finishedObs.set(Boolean.FALSE);
                }
                fragment.completeOnboarding();
                break;
            }
            default: {
                boolean wasComplete = fragment.completed;
                OnBoardingFragment owner = fragment;
                // For example, with completed false and the pager on page 1, the click moves it to
                // page 2; once completed is true, the same button finishes instead.
                if (wasComplete) {
                    OnBoardingViewModel vm = owner.viewModel;
                    if (vm != null) {
                        ObservableField finishedObs = vm.finished;
                        if (finishedObs != null)
                            finishedObs.set(Boolean.FALSE);
                    }
                    owner.completeOnboarding();
                } else {
                    ViewPager pager = owner.viewPager;
                    if (pager != null)
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;
            }
        }
    }
}
