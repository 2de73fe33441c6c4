/*
 * Binds a MatchesRow to a match list row. The row holds home and away logos and badges, a channel
 * logo, live and TV badges, a score block, two text views and included ad container and divider
 * bindings. Dirty bits come from four sources: r() raises 1 for ad container changes, setRow 2,
 * setIsLive 4, and o() sets 8 as a full refresh. h() clears the bits under the lock, derives every
 * row value only when bit 2 or 8 is pending, and the channel logo's visibility only when bit 4 or
 * 8 is. m() and o() also check and reset the two included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.zenmero.R;
import dk.zenmero.common.enums.MatchStateEnum;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.AwayTeam;
import dk.zenmero.networking.Channel;
import dk.zenmero.networking.HomeTeam;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

import matches.MatchesRow;
import app.adapters.BindingAdapters;

public final class MatchItemBinding8 extends MatchItemBinding7 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout scoreLayout;
    public final TextView nameText;
    public long dirtyFlags = -1L;
    public final TextView awayScoreText;
    public final TextView homeScoreText;
    public final TextView statusText;
    public final ListDividerBinding divider;

    static {
        // Room for 21 views: the ad container include sits at slot 15 under the root layout (slot
        // 0), and the divider include sits at slot 16 under the teams layout (slot 1).
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        includeLayouts = layouts;
        layouts.setIncludes(0, new String[]{"ad_container"}, new int[]{15}, new int[]{R.layout.ad_container});
        layouts.setIncludes(1, new String[]{"list_divider"}, new int[]{16}, new int[]{R.layout.list_divider});
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        // Slots 17 to 20 hold the time-and-score, teams, home-team and away-team layouts, which
        // are found by id but not kept in fields.
        ids.put(R.id.time_and_score_ll, 17);
        viewIdMap.put(R.id.teams_ll, 18);
        viewIdMap.put(R.id.home_team_ll, 19);
        viewIdMap.put(R.id.away_team_ll, 20);
    }

    public MatchItemBinding8(View root) {
        this(root, androidx.databinding.s_2.q(root, 21, includeLayouts, viewIdMap));
    }

    // The views are mapped once, before the superclass constructor runs.
    private MatchItemBinding8(View root, Object[] views) {
        super(
                (androidx.databinding.d_2)null,
                root,
            (AdContainerBinding) views[15],
            (ImageView) views[11],
            (FrameLayout) views[6],
            (ImageView) views[14],
            (ImageView) views[8],
            (FrameLayout) views[4],
            (ImageView) views[13],
            (ImageView) views[10],
            (LinearLayout) views[0],
            (TextView) views[2]
        );
        // The included ad container is registered as a contained binding only when its slot held
        // one; the divider below is handled the same way.
        androidx.databinding.s_2 adBinding = this.adContainer;
        if (adBinding != null) {
            setContainedBinding(adBinding);
        }

        this.awayLogo.setTag((Object)null);
        this.awayBadge.setTag((Object)null);
        this.channelLogo.setTag((Object)null);
        this.homeLogo.setTag((Object)null);
        this.homeBadge.setTag((Object)null);
        this.liveBadge.setTag((Object)null);
        this.tvBadge.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        // The teams layout at slot 1 only has its tag cleared; no field keeps it.
        ConstraintLayout teamsLayout = (ConstraintLayout)views[1];
        teamsLayout.setTag((Object)null);
        this.divider = (ListDividerBinding)views[16];
        ListDividerBinding dividerBinding = this.divider;
        if (dividerBinding != null) {
            setContainedBinding(dividerBinding);
        }

        this.nameText = (TextView)views[12];
        this.nameText.setTag((Object)null);
        this.scoreLayout = (ConstraintLayout)views[3];
        this.scoreLayout.setTag((Object)null);
        this.homeScoreText = (TextView)views[5];
        this.homeScoreText.setTag((Object)null);
        this.awayScoreText = (TextView)views[7];
        this.awayScoreText.setTag((Object)null);
        this.statusText = (TextView)views[9];
        this.statusText.setTag((Object)null);
        this.binding.setTag((Object)null);
        this.x(root);
        // o() sets the full-refresh bit, so the first h() pass fills every view, and it also
        // resets both included bindings.
        this.o();
    }

    @Override
    public final void setRow(MatchesRow row) {
        // Sets bit 2, so the next h() rebuilds every row-derived view but leaves the channel
        // logo's visibility as it was.
        this.row = row;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.g(40);
        this.t();
    }

    @Override
    public final void setIsLive(Boolean visible) {
        // The Boolean stored here drives only the channel logo's visibility in h(). The live badge
        // follows the row's own isLive instead.
        this.isLive = visible;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.g(75);
        this.t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MatchesRow row = this.row;
        Boolean isVisible = this.isLive;
        // Mask 10 is the row bit plus the full-refresh bit. When neither is pending, every derived
        // value keeps a null or 0 default that is never written, since the view updates check the
        // same mask.
        long rowDirty = dirty & 10L;
        String channelImage = null;
        Match match;
        int liveVisibility;
        int tvVisibility;
        String homeImage;
        String awayImage;
        int scoreVisibility;
        String awayScore;
        String awayName;
        String homeScore;
        String homeName;
        if (rowDirty != 0L) {
            String notStarted = MatchStateEnum.NOT_STARTED.getValue();
            boolean isLive;
            boolean isTv;
            MatchesItem item;
            // A null row leaves the match, the item and both flags empty. Both badges then get
            // GONE (8), and with no status the score block stays visible.
            if (row != null) {
                isLive = row.isLive();
                match = row.getMatch();
                isTv = row.isTv();
                item = row.getMainItem();
            } else {
                item = null;
                match = null;
                isTv = false;
                isLive = false;
            }

            if (rowDirty != 0L) {
                if (isLive) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            if ((dirty & 10L) != 0L) {
                if (isTv) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }

            // 0 is VISIBLE and 8 is GONE. For example, a live row that is not on TV shows the live
            // badge and removes the TV badge.
            liveVisibility = isLive ? 0 : 8;
            tvVisibility = isTv ? 0 : 8;

            HomeTeam homeTeam;
            AwayTeam awayTeam;
            String statusType;
            if (match != null) {
                homeTeam = match.getHomeTeam();
                statusType = match.getStatusType();
                awayTeam = match.getAwayTeam();
            } else {
                statusType = null;
                homeTeam = null;
                awayTeam = null;
            }

            // The channel image comes from two levels of Channel: the item's channel, then that
            // channel's own channel. A null at any level gives a null image name.
            Channel itemChannel;
            if (item != null) {
                itemChannel = item.getChannel();
            } else {
                itemChannel = null;
            }

            Integer homeScoreValue;
            String homeTeamName;
            if (homeTeam != null) {
                homeScoreValue = homeTeam.getScore();
                homeTeamName = homeTeam.getName();
                homeImage = homeTeam.getImageName();
            } else {
                homeImage = null;
                homeScoreValue = null;
                homeTeamName = null;
            }

            boolean isNotStarted;
            // A match counts as not started only when its status type equals the NOT_STARTED enum
            // value; a null status counts as started.
            if (statusType != null) {
                isNotStarted = statusType.equals(notStarted);
            } else {
                isNotStarted = false;
            }

            if ((dirty & 10L) != 0L) {
                if (isNotStarted) {
                    dirty |= 512L;
                } else {
                    dirty |= 256L;
                }
            }

            Integer awayScoreValue;
            if (awayTeam != null) {
                awayScoreValue = awayTeam.getScore();
                awayImage = awayTeam.getImageName();
                awayName = awayTeam.getName();
            } else {
                awayScoreValue = null;
                awayName = null;
                awayImage = null;
            }

            Channel channel;
            if (itemChannel != null) {
                channel = itemChannel.getChannel();
            } else {
                channel = null;
            }

            // A missing score stays null instead of being converted to text.
            homeScore = homeScoreValue != null ? homeScoreValue.toString() : null;
            // A status equal to NOT_STARTED gives 8 and removes the score block; any other status,
            // including null, gives 0.
            scoreVisibility = isNotStarted ? 8 : 0;
            awayScore = awayScoreValue != null ? awayScoreValue.toString() : null;
            if (channel != null) {
                channelImage = channel.getImageName();
            }

            homeName = homeTeamName;
        } else {
            homeScore = null;
            awayScore = null;
            homeImage = null;
            match = null;
            awayImage = null;
            awayName = null;
            homeName = null;
            liveVisibility = 0;
            tvVisibility = 0;
            scoreVisibility = 0;
        }

        // Mask 12 is the isLive bit plus the full-refresh bit, so setIsLive alone recomputes and
        // rewrites no row-derived view.
        long visibleDirty = dirty & 12L;
        int channelVisibility;
        if (visibleDirty != 0L) {
            boolean visibleValue = androidx.databinding.s_2.u(isVisible);
            if (visibleDirty != 0L) {
                if (visibleValue) {
                    dirty |= 2048L;
                } else {
                    dirty |= 1024L;
                }
            }

            // setIsLive(true) shows the channel logo (0); false hides it (8).
            channelVisibility = visibleValue ? 0 : 8;
        } else {
            channelVisibility = 0;
        }

        if ((dirty & 10L) != 0L) {
            // All three logos use the small TAG image type; only the channel logo passes true as
            // the fifth argument.
            ImageUtil.ImageType type = ImageUtil.ImageType.TAG;
            ImageUtil.ImageSize size = ImageUtil.ImageSize.SMALL;
            BindingAdapters.loadImage(this.awayLogo, awayImage, type, size, false, 0);
            BindingAdapters.setLiveState(this.awayBadge, match);
            BindingAdapters.loadImage(this.channelLogo, channelImage, type, size, true, 0);
            BindingAdapters.loadImage(this.homeLogo, homeImage, type, size, false, 0);
            BindingAdapters.setLiveState(this.homeBadge, match);
            this.liveBadge.setVisibility(liveVisibility);
            this.tvBadge.setVisibility(tvVisibility);
            BindingAdapters.setText(this.nameText, awayName);
            this.scoreLayout.setVisibility(scoreVisibility);
            BindingAdapters.setText(this.homeScoreText, homeScore);
            BindingAdapters.setText(this.awayScoreText, awayScore);
            BindingAdapters.setText(this.statusText, homeName);
            BindingAdapters.setMatchStatus(this.binding, match);
        }

        if ((dirty & 12L) != 0L) {
            // This write sits outside the row block, so a setRow call that loads a new channel
            // image keeps the logo's last visibility.
            this.channelLogo.setVisibility(channelVisibility);
        }

        this.adContainer.i();
        this.divider.i();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included binding also counts, so a row with no bits set still
        // reports true while its ad container or divider is pending.
        if (this.adContainer.m()) {
            return true;
        }
        if (this.divider.m()) {
            return true;
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.adContainer.o();
        this.divider.o();
        this.t();
    }

    @Override
    public final boolean r(int fieldId, int flag, Object obj) {
        // Only a first argument of 0, the ad container slot, is handled: a second argument of 0
        // sets bit 1 and returns true, and anything else returns false.
        boolean changed = false;
        if (fieldId != 0) {
            return false;
        }

        AdContainerBinding adBinding = (AdContainerBinding)obj;
        if (flag == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean y(Object variableId) {
        // Returns false without storing anything; row and live state arrive through setRow and
        // setIsLive.
        return false;
    }
}
