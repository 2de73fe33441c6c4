/*
 * Page callback for the favorite standings pager in TablesFragment that logs analytics once the
 * user has swiped. The fragment's hasSwiped flag is shared state: the first selection past page 0
 * sets it, and from then on each selection logs the selected standing's team id and an audience
 * partial page view.
 */
package app.featured2;

import android.os.Bundle;

import com.gemius.sdk.audience.BaseEvent;

import dk.zenmero.networking.FavoritStandingsResponseDTO;
import dk.zenmero.networking.Standing;
import dk.zenmero.tables.TablesFragment;

import tracking.TrackingHelper;

public final class FavoritePageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final FavoritStandingsResponseDTO favorites;
    public final TablesFragment fragment;

    public FavoritePageChangeListener(TablesFragment tablesFragment, FavoritStandingsResponseDTO favoritStandingsResponseDTO) {
        this.fragment = tablesFragment;
        this.favorites = favoritStandingsResponseDTO;
    }

    @Override
    public final void onPageSelected(int i) {
        // The initial page 0 selection is not logged; selecting page 1 sets hasSwiped, and a later
        // return to page 0 is logged too.
        if (i > 0 && !this.fragment.hasSwiped) {
            this.fragment.hasSwiped = true;
        }
        if (this.fragment.hasSwiped) {
            // The page position doubles as the standing index, so pages must line up one to one
            // with getStandings().
            Standing standing = this.favorites.getStandings().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("team_id", String.valueOf(standing.getId()));
            TrackingHelper.INSTANCE.logFirebaseEvent(bundle, "tournament_favorite_swipe");
            TrackingHelper.INSTANCE.trackGemiusPageView("tournament", java.util.Collections.emptyMap(), BaseEvent.EventType.PARTIAL_PAGEVIEW);
        }
    }
}
