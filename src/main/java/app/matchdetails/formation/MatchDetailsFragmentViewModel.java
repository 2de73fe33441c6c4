package app.matchdetails.formation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import dk.zenmero.matchdetails.MatchDetailsFragment;

/**
 * fragment is null until assigned. events exists from construction.
 */
public final class MatchDetailsFragmentViewModel extends ViewModel {
    public MatchDetailsFragment fragment;
    public final g0_2 events = new g0_2();
}
