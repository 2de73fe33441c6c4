/*
 * Click handler for a match row that hands the match and its view holder to
 * ClubMatchesAdapter.openMatch. The adapter and variant are stored, but the click path uses only
 * the item and holder.
 */
package app.club;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.zenmero.networking.MatchesItem;

public final class MatchClickListener implements View.OnClickListener {
    public final int variant;
    public final ClubMatchesAdapter adapter;
    public final MatchesItem item;
    public final RecyclerView.ViewHolder parent;

    public MatchClickListener(ClubMatchesAdapter clubMatchesAdapter, MatchesItem matchesItem, RecyclerView.ViewHolder holder, int variant) {
        this.variant = variant;
        this.adapter = clubMatchesAdapter;
        this.item = matchesItem;
        this.parent = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both variant 0 and any other value call the same static openMatch, so the variant does
        // not change behaviour.
        switch (this.variant) {
            case 0:
                ClubMatchesAdapter.openMatch(this.item, this.parent);
                return;
            default:
                ClubMatchesAdapter.openMatch(this.item, this.parent);
                return;
        }
    }
}
