package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dk.zenmero.R;

/**
 * One page of the onboarding pager. Every page shows the onboarding page layout.
 */
public final class OnBoardingPageFragment extends Fragment {

    public OnBoardingPageFragment() {
    }

    public OnBoardingPageFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_pager_item, container, false);
    }
}
