/*
 * Turns raw AppBarLayout offset callbacks into three coarse states, EXPANDED, COLLAPSED or IDLE.
 * Each state is passed to the subclass's onStateChanged together with the offset and the total
 * scroll range.
 */
package app.matchdetails.formation;

import com.google.android.material.appbar.AppBarLayout;

import dk.zenmero.matchdetails.AppBarStateChangeListener;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public abstract void onStateChanged(AppBarStateChangeListener.State state, Integer offset, Integer totalScrollRange);

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of exactly 0 means the bar is fully expanded.
        if (verticalOffset == 0) {
            onStateChanged(AppBarStateChangeListener.State.EXPANDED, Integer.valueOf(verticalOffset), Integer.valueOf(appBarLayout.getTotalScrollRange()));
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            onStateChanged(AppBarStateChangeListener.State.COLLAPSED, Integer.valueOf(verticalOffset), Integer.valueOf(appBarLayout.getTotalScrollRange()));
        } else {
            onStateChanged(AppBarStateChangeListener.State.IDLE, Integer.valueOf(verticalOffset), Integer.valueOf(appBarLayout.getTotalScrollRange()));
        }
    }
}
