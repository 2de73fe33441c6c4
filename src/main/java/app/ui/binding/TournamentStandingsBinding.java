/*
 * Abstract base for a standings table binding. It keeps header text views, a rank colour view and
 * several LinearLayouts. It also holds nine model fields: the selected phase, the standings map, a
 * reward list, Boolean display toggles and the tournament standing, each with an abstract setter
 * for the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.networking.PhasesItem;
import dk.zenmero.networking.RewardsItem;
import dk.zenmero.networking.TournamentPageStanding;

import java.util.List;
import java.util.Map;

public abstract class TournamentStandingsBinding extends s_2 {
    public static final int DEFAULT_STATE = 0;
    public final TextView goalDifferenceText;
    public final TextView playedText;
    public final View rankColorView;
    public final TextView pointsText;
    public final LinearLayout rewardLegendLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout rankHeaderLayout;
    public final TextView recordText;


    public PhasesItem selectedPhase;
    public Map<String, String> standingsMap;
    public Boolean showRank;
    /**
     * These are boxed Booleans, so each toggle can be null as well as true or false, and unboxing
     * a null one throws NullPointerException.
     */
    public Boolean showPoints;
    public Boolean showTeamLogo;
    public Boolean showHeader;

    /**
     * phases holds RewardsItem entries, while the single selected phase is a PhasesItem in
     * selectedPhase.
     */
    public List<RewardsItem> phases;
    public Boolean showDivider;
    public TournamentPageStanding tournamentStanding;

    public abstract void setPhases(List<RewardsItem> phases);

    public abstract void setShowHeader(Boolean showHeader);

    public abstract void setShowRank(Boolean showRank);

    public abstract void setShowPoints(Boolean showPoints);

    public abstract void setShowTeamLogo(Boolean showTeamLogo);

    public abstract void setSelectedPhase(PhasesItem selectedPhase);

    public abstract void setStandingsMap(Map<String, String> standingsMap);

    public abstract void setShowDivider(Boolean showDivider);

    public abstract void setTournamentStanding(TournamentPageStanding tournamentStanding);

    /**
     * Parameter names differ from the fields they fill: rankView becomes goalDifferenceText,
     * pointsView playedText, dividerView rankColorView, headerView pointsText and phasesView
     * recordText. Arguments must follow this order.
     */
    public TournamentStandingsBinding(d_2 bindingComponent, View view, TextView rankView, TextView pointsView, View dividerView, TextView headerView, LinearLayout rankContainer, LinearLayout pointsContainer, LinearLayout teamLogoContainer, LinearLayout contentsContainer, TextView phasesView) {
        super(0, view, bindingComponent);
        this.goalDifferenceText = rankView;
        this.playedText = pointsView;
        this.rankColorView = dividerView;
        this.pointsText = headerView;
        this.rewardLegendLayout = rankContainer;
        this.headerLayout = pointsContainer;
        this.rootLayout = teamLogoContainer;
        this.rankHeaderLayout = contentsContainer;
        this.recordText = phasesView;
    }
}
