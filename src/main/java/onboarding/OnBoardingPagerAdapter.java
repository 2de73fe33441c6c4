/*
 * Supplies a fixed set of four onboarding pages, creating a new OnBoardingPageFragment for each
 * position.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class OnBoardingPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        // Positions passed to getItem therefore range from 0 to 3.
        return 4;
    }

    @Override
    public final Fragment getItem(int position) {
        return new OnBoardingPageFragment(position);
    }

    public OnBoardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
