/*
 * Holds two observable values for onboarding: pageIndex starting at 0 and finished starting at
 * TRUE.
 */
package onboarding;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class OnBoardingViewModel extends ViewModel {
    public final ObservableField pageIndex;
    public final ObservableField finished;

    public OnBoardingViewModel() {
        this.pageIndex = new ObservableField(0);
        // OnBoardingClickListener sets this to FALSE just before finishing onboarding.
        this.finished = new ObservableField(Boolean.TRUE);
    }
}
