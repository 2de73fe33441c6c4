/*
 * Shows one onboarding page, where the position stored in the arguments picks the string from the
 * onboarding pages array that fills the header.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dk.zenmero.R;

/**
 * One page of the onboarding pager: the onboarding page layout with the page's text.
 */
public final class OnBoardingPageFragment extends Fragment {

    /**
     * The fragment manager recreates fragments through this constructor and restores the arguments
     * the other constructor set.
     */
    public OnBoardingPageFragment() {
    }

    public OnBoardingPageFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_pager_item, container, false);
        // Without arguments page 0 is shown, and a position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        int position = getArguments() != null ? getArguments().getInt("position") : 0;
        ((TextView) view.findViewById(R.id.onboarding_header))
                .setText(getResources().getStringArray(R.array.onboarding_pages)[position]);
        return view;
    }
}
