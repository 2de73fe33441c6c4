/*
 * Tab listener that reacts only to selection, writing the selected tab's position into the club
 * fragment's view model as needsLoading.
 */
package app.club;

import com.google.android.material.tabs.TabLayout;

import dk.zenmero.club.ClubFragment;

public final class ClubTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ClubFragment club;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public ClubTabSelectedListener(ClubFragment clubFragment) {
        this.club = clubFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab leaves num null, so needsLoading is cleared rather than set; selecting the
        // third tab stores 2.
        Integer num = null;
        if (tab != null) {
            num = Integer.valueOf(tab.getPosition());
        }
        this.club.getViewModel().needsLoading = num;
    }
}
