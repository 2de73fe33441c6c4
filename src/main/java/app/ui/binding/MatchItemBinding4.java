/*
 * Concrete binding for a match row that shows both teams' names, logos and scores, the match time
 * and status. It hides or shows the score block and the live icon depending on the match state.
 * The constructor takes the views from an 18-slot array, clears their tags, attaches the included
 * list divider and calls o(), which sets bit 2 so the first h() fills every view. setItem sets bit
 * 1, and h() updates the views when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;


import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.enums.MatchStateEnum;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.AwayTeam;
import dk.zenmero.networking.HomeTeam;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

public final class MatchItemBinding4 extends MatchItemBinding3 {
    /**
     * One include, list_divider, is registered at slot 13 with index 1; the size 18 matches the
     * slot count the constructor passes to s_2.q.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's o() replaces them with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView homeTeamName;
    public final ListDividerBinding mboundView11;
    @NonNull
    public final TextView awayTeamName;
    @NonNull
    public final TextView matchTime;
    @NonNull
    public final TextView awayScore;
    @NonNull
    public final TextView homeScore;
    @NonNull
    public final TextView awayScoreLabel;

    static {
        sIncludes.setIncludes(1, new String[]{"list_divider"}, new int[]{13}, new int[]{R.layout.list_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.teams_ll, 15);
        sViewsWithIds.put(R.id.home_team_ll, 16);
        sViewsWithIds.put(R.id.away_team_ll, 17);
    }

    public MatchItemBinding4(@NonNull View root) {
        this(root, s_2.q(root, 18, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private MatchItemBinding4(View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that slot has another type;
        // slot 14 is the one registered for R.id.status.
        super(null, root, (ImageView) bindings[11], (LinearLayout) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[0], (FrameLayout) bindings[14], (TextView) bindings[6], (LinearLayout) bindings[5]);
        // Each bound view's tag is cleared with setTag(null) once its reference is taken.
        this.awayLogo.setTag(null);
        this.liveIcon.setTag(null);
        this.homeLogo.setTag(null);
        this.matchLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.homeTeamName = (TextView) bindings[10];
        this.homeTeamName.setTag(null);
        this.mboundView11 = (ListDividerBinding) bindings[13];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        this.awayTeamName = (TextView) bindings[12];
        this.awayTeamName.setTag(null);
        this.matchTime = (TextView) bindings[3];
        this.matchTime.setTag(null);
        this.awayScore = (TextView) bindings[4];
        this.awayScore.setTag(null);
        this.homeScore = (TextView) bindings[7];
        this.homeScore.setTag(null);
        this.awayScoreLabel = (TextView) bindings[8];
        this.awayScoreLabel.setTag(null);
        this.status.setTag(null);
        this.scoreLayout.setTag(null);
        // o() comes last because it calls into mboundView11, which must already be assigned.
        x(root);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mboundView11.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setItem(@Nullable MatchesItem match) {
        this.mItem = match;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        g(40);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MatchesItem match2 = this.mItem;
        // For example, the first pass after construction gives 2 & 3 = 2, and a later setItem
        // gives 1 & 3 = 1; both run every update.
        long matchDirtyFlags = dirtyFlags & 3L;
        int liveIconVisibility = 0;
        String homeTeamHomeName;
        String homeTeamHomeScore;
        String awayTeamAwayName;
        String awayTeamAwayScore;
        String awayTeamAwayLogo;
        String homeTeamHomeLogo;
        int scoreLayoutVisibility;
        Match matchDetails;
        if (matchDirtyFlags != 0L) {
            // A null item, null match or null status type makes the NOT_STARTED comparison false.
            String matchStateEnumNotStartedValue = MatchStateEnum.NOT_STARTED.getValue();
            if (match2 != null) {
                matchDetails = match2.getMatch();
            } else {
                matchDetails = null;
            }
            String matchStatusType;
            AwayTeam awayTeam;
            HomeTeam homeTeam;
            if (matchDetails != null) {
                matchStatusType = matchDetails.getStatusType();
                awayTeam = matchDetails.getAwayTeam();
                homeTeam = matchDetails.getHomeTeam();
            } else {
                matchStatusType = null;
                awayTeam = null;
                homeTeam = null;
            }
            boolean matchStateEnumNotStarted;
            if (matchStatusType != null) {
                matchStateEnumNotStarted = matchStatusType.equals(matchStateEnumNotStartedValue);
            } else {
                matchStateEnumNotStarted = false;
            }
            if (matchDirtyFlags != 0L) {
                dirtyFlags |= matchStateEnumNotStarted ? 40L : 20L;
            }
            Integer awayScoreValue;
            // A null team leaves its logo, name and score null, and those nulls still reach the
            // views below.
            if (awayTeam != null) {
                awayTeamAwayLogo = awayTeam.getImageName();
                awayTeamAwayName = awayTeam.getName();
                awayScoreValue = awayTeam.getScore();
            } else {
                awayTeamAwayLogo = null;
                awayTeamAwayName = null;
                awayScoreValue = null;
            }
            Integer homeScoreValue;
            if (homeTeam != null) {
                homeScoreValue = homeTeam.getScore();
                homeTeamHomeName = homeTeam.getName();
                homeTeamHomeLogo = homeTeam.getImageName();
            } else {
                homeTeamHomeLogo = null;
                homeScoreValue = null;
                homeTeamHomeName = null;
            }
            // For a status equal to NOT_STARTED, the score layout gets 8 (View.GONE) and the live
            // icon keeps 0 (View.VISIBLE). Any other or null status shows the scores and hides the
            // live icon.
            scoreLayoutVisibility = matchStateEnumNotStarted ? 8 : 0;
            if (!matchStateEnumNotStarted) {
                liveIconVisibility = 8;
            }
            // Integer scores become strings, so 2 turns into "2", while a null score stays null.
            awayTeamAwayScore = awayScoreValue != null ? awayScoreValue.toString() : null;
            homeTeamHomeScore = homeScoreValue != null ? homeScoreValue.toString() : null;
        } else {
            scoreLayoutVisibility = 0;
            homeTeamHomeLogo = null;
            awayTeamAwayLogo = null;
            awayTeamAwayScore = null;
            homeTeamHomeScore = null;
            matchDetails = null;
            awayTeamAwayName = null;
            homeTeamHomeName = null;
        }
        // Both logos load as small TAG images. The whole Match object goes to the time, away
        // score, live-state and status adapters.
        if ((dirtyFlags & 3L) != 0L) {
            ImageUtil.ImageType type = ImageUtil.ImageType.TAG;
            ImageUtil.ImageSize size = ImageUtil.ImageSize.SMALL;
            BindingAdapters.loadImage(this.awayLogo, awayTeamAwayLogo, type, size, false, 0);
            this.liveIcon.setVisibility(liveIconVisibility);
            BindingAdapters.loadImage(this.homeLogo, homeTeamHomeLogo, type, size, false, 0);
            BindingAdapters.setText(this.homeTeamName, homeTeamHomeName);
            BindingAdapters.setText(this.awayTeamName, awayTeamAwayName);
            BindingAdapters.setHomeScore(this.matchTime, matchDetails);
            BindingAdapters.setAwayScore(this.awayScore, matchDetails);
            BindingAdapters.setText(this.homeScore, homeTeamHomeScore);
            BindingAdapters.setLiveState(this.homeScore, matchDetails);
            BindingAdapters.setText(this.awayScoreLabel, awayTeamAwayScore);
            BindingAdapters.setLiveState(this.awayScoreLabel, matchDetails);
            BindingAdapters.setMatchStatus(this.status, matchDetails);
            this.scoreLayout.setVisibility(scoreLayoutVisibility);
        }
        // The divider's i() is called on every pass, even when no bit was set here.
        this.mboundView11.i();
    }
}
