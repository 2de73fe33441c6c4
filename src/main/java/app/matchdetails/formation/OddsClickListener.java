/*
 * Click listener that, on each click, records the bound OddsItem through the fragment's static
 * recordOdds and then calls the owning fragment's onOddsClicked with it. The kind value chooses a
 * switch branch, and every branch, including default, makes the same two calls in the same order.
 */
package app.matchdetails.formation;

import android.view.View;

import dk.zenmero.matchdetails.MatchDetailsInfoFragment;

import dk.zenmero.networking.OddsItem;

public final class OddsClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchDetailsInfoFragment owner;
    public final OddsItem odds;

    public OddsClickListener(MatchDetailsInfoFragment owner, OddsItem odds, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.odds = odds;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OddsItem odds = this.odds;
        MatchDetailsInfoFragment owner = this.owner;
        // Any kind value, including ones outside 0 to 3, leads to the same record-then-notify
        // sequence, so a click always records first and notifies second.
        switch (this.kind) {
            case 0:
                MatchDetailsInfoFragment.recordOdds(odds);
                owner.onOddsClicked(odds);
                return;
            case 1:
                MatchDetailsInfoFragment.recordOdds(odds);
                owner.onOddsClicked(odds);
                return;
            case 2:
                MatchDetailsInfoFragment.recordOdds(odds);
                owner.onOddsClicked(odds);
                return;
            case 3:
                MatchDetailsInfoFragment.recordOdds(odds);
                owner.onOddsClicked(odds);
                return;
            default:
                MatchDetailsInfoFragment.recordOdds(odds);
                owner.onOddsClicked(odds);
                return;
        }
    }
}
