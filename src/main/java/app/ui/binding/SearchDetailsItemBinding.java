/*
 * Binds a match search result row: two team logos, names and scores, a kick-off time and an
 * included list_divider. setObjectType marks bit 0 and decides whether the home score is shown.
 * setMatch marks bit 1 and drives the logos, names, scores and time. o marks bit 2, which both
 * masks in h include, and the divider binding is reset, refreshed and polled alongside this one in
 * o, h and m.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.enums.ObjectTypeEnum;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.AwayTeam;
import dk.zenmero.networking.HomeTeam;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

public final class SearchDetailsItemBinding extends MatchItemBinding6 {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(14);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The constructor's call to o replaces this with 4 before any pass.
     */
    public long dirtyFlags = -1L;
    public final ListDividerBinding divider;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView homeName;
    public final TextView awayName;

    static {
        // Inside slot 1 (the ConstraintLayout), the list_divider layout fills slot 9, which the
        // constructor casts to ListDividerBinding.
        INCLUDES.setIncludes(1, new String[]{"list_divider"}, new int[]{9}, new int[]{R.layout.list_divider});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 10 to 13 hold the id-mapped views.
        VIEWS_WITH_IDS.put(R.id.time, 10);
        VIEWS_WITH_IDS.put(R.id.teams_ll, 11);
        VIEWS_WITH_IDS.put(R.id.home_team_ll, 12);
        VIEWS_WITH_IDS.put(R.id.away_team_ll, 13);
    }

    public SearchDetailsItemBinding(View root) {
        this(root, s_2.q(root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchDetailsItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[0],
                (TextView) bindings[8]);
        logoAway.setTag(null);
        logoHome.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        divider = (ListDividerBinding) bindings[9];
        // The divider is attached only when the included binding is present.
        if (divider != null) {
            setContainedBinding(divider);
        }
        homeScore = (TextView) bindings[2];
        homeScore.setTag(null);
        awayScore = (TextView) bindings[3];
        awayScore.setTag(null);
        homeName = (TextView) bindings[5];
        homeName.setTag(null);
        awayName = (TextView) bindings[7];
        awayName.setTag(null);
        scoreLayout.setTag(null);
        timeView.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void setMatch(MatchesItem match) {
        this.match = match;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        g(40);
        t();
    }

    @Override
    public final void setObjectType(ObjectTypeEnum objectType) {
        this.objectType = objectType;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        g(50);
        t();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ObjectTypeEnum type = objectType;
        MatchesItem item = match;
        // Mask 5 means the object type changed (bit 0) or a full rebind (bit 2).
        long typeFlags = flags & 5L;
        int scoreVisibility = 0;
        if (typeFlags != 0L) {
            boolean isTeam = type == ObjectTypeEnum.TEAM;
            if (typeFlags != 0L) {
                flags |= isTeam ? 16L : 8L;
            }
            // The home score is only shown for team results.
            if (!isTeam) {
                scoreVisibility = 8;
            }
        }
        // Mask 6 means the match changed (bit 1) or a full rebind (bit 2); for example, setMatch
        // alone gives flags 2, so only the match views update and the score visibility is left as
        // it was.
        long itemFlags = 6L & flags;
        // Starts as null because only the home-team branch assigns it, so a missing home team
        // keeps it null.
        String homeImageName = null;
        Match itemMatch;
        String awayImageName;
        String homeTeamName;
        String awayTeamName;
        // Each null link in the item, match and team chain nulls the values below it, so a null
        // item gives null names and images and passes a null Match to the score adapters.
        if (itemFlags != 0L) {
            if (item != null) {
                itemMatch = item.getMatch();
            } else {
                itemMatch = null;
            }
            AwayTeam awayTeam;
            HomeTeam homeTeam;
            if (itemMatch != null) {
                awayTeam = itemMatch.getAwayTeam();
                homeTeam = itemMatch.getHomeTeam();
            } else {
                awayTeam = null;
                homeTeam = null;
            }
            if (awayTeam != null) {
                awayImageName = awayTeam.getImageName();
                awayTeamName = awayTeam.getName();
            } else {
                awayTeamName = null;
                awayImageName = null;
            }
            if (homeTeam != null) {
                homeTeamName = homeTeam.getName();
                homeImageName = homeTeam.getImageName();
            } else {
                homeTeamName = null;
            }
        } else {
            itemMatch = null;
            homeTeamName = null;
            awayTeamName = null;
            awayImageName = null;
        }
        if (itemFlags != 0L) {
            // Both logos use the TAG type at SMALL size, where the featured card uses MEDIUM.
            ImageUtil.ImageType imageType = ImageUtil.ImageType.TAG;
            ImageUtil.ImageSize imageSize = ImageUtil.ImageSize.SMALL;
            BindingAdapters.loadImage(logoAway, awayImageName, imageType, imageSize, false, 0);
            BindingAdapters.loadImage(logoHome, homeImageName, imageType, imageSize, false, 0);
            BindingAdapters.setHomeScore(homeScore, itemMatch);
            BindingAdapters.setAwayScore(awayScore, itemMatch);
            BindingAdapters.setTextValue(homeName, homeTeamName);
            BindingAdapters.setTextValue(awayName, awayTeamName);
            // Kick-off takes the whole MatchesItem rather than just its Match.
            BindingAdapters.setKickOff(timeView, item);
        }
        if ((flags & 5L) != 0L) {
            // Only homeScore's visibility follows the object type; awayScore is never hidden here.
            homeScore.setVisibility(scoreVisibility);
        }
        // Runs on every pass, whatever bits were set.
        divider.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // Own flags are checked first, then the divider's pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (divider.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assignment drops any pending type and match bits, and bit 2 alone re-applies both.
            dirtyFlags = 4L;
        }
        divider.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }
}
