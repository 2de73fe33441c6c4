/*
 * Binds one match row. The constructor takes its views and two included bindings, an ad container
 * and a list divider, from an 18-slot array built from the root, then calls invalidateAll. Setting
 * the match item or the click listener ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags, derives names, logos, scores and the upcoming
 * state from the item, and writes only the views whose mask bits are set. The included bindings
 * are invalidated and checked for pending work together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.enums.MatchStateEnum;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;
import dk.zenmero.networking.AwayTeam;
import dk.zenmero.networking.Channel;
import dk.zenmero.networking.HomeTeam;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

public final class MatchItemBinding9 extends AbstractMatchItemBinding {
    /**
     * Declares 18 slots; the included ad_container fills slot 12 under the view in slot 0, and
     * list_divider fills slot 13 under the view in slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts                             includedBindings =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray                                          viewIdIndex;
    public final ConstraintLayout                                               contentLayout;
    public final TextView                                                       awayNameText;
    public final ListDividerBinding                                             dividerBinding;
    public final LinearLayout                                                   scoreLayout;
    public final TextView                                                       homeScoreText;
    public final TextView                                                       awayScoreText;
    public final TextView                                                       homeNameText;
    public long                                                                 dirtyFlags = -1L;

    static {
        includedBindings.setIncludes(
                0,
                new String[] {
                        "ad_container"
                },
                new int[] {12},
                new int[] {
                        R.layout.ad_container
                }
        );

        includedBindings.setIncludes(
                1,
                new String[] {"list_divider"},
                new int[] {13},
                new int[] {R.layout.list_divider}
        );

        viewIdIndex = new SparseIntArray();
        // Slots 14 to 17 are found by view id; the constructor reads these four layouts only into
        // locals and binds nothing to them.
        viewIdIndex.put(R.id.time_and_score_ll,    14);
        viewIdIndex.put(R.id.teams_ll,             15);
        viewIdIndex.put(R.id.home_team_ll,         16);
        viewIdIndex.put(R.id.away_team_ll,         17);

    }


    public MatchItemBinding9(View root) {
        this(root, androidx.databinding.s_2.q(root,
                18, includedBindings, viewIdIndex));
    }

    private MatchItemBinding9(View root, Object[] bindings) {
        // The slots passed to the superclass fill the logo, title and time views that it owns; the
        // remaining slots are kept as fields here.
        super(
                null,
                root,
                (AdContainerBinding) bindings[12],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (ImageView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[11]
        );

        // invalidateAll, hasPendingBindings and executeBindings call both included bindings
        // without a null check, so both slots must be filled for this binding to work.
        if (this.adContainer != null) {
            setContainedBinding(this.adContainer);
        }

        this.awayLogo.setTag(null);
        this.channelLogo.setTag(null);
        this.homeLogo.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        LinearLayout awayTeamLl     = (LinearLayout) bindings[17];
        LinearLayout homeTeamLl     = (LinearLayout) bindings[16];
        LinearLayout teamsLl        = (LinearLayout) bindings[15];
        LinearLayout timeAndScoreLl = (LinearLayout) bindings[14];

        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.awayNameText = (TextView) bindings[10];
        this.awayNameText.setTag(null);

        this.dividerBinding = (ListDividerBinding) bindings[13];
        if (this.dividerBinding != null) {
            setContainedBinding(this.dividerBinding);
        }

        this.scoreLayout = (LinearLayout) bindings[3];
        this.scoreLayout.setTag(null);

        this.homeScoreText = (TextView) bindings[4];
        this.homeScoreText.setTag(null);

        this.awayScoreText = (TextView) bindings[5];
        this.awayScoreText.setTag(null);

        this.homeNameText = (TextView) bindings[7];
        this.homeNameText.setTag(null);

        this.titleText.setTag(null);
        this.timeText.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into adContainer and
        // dividerBinding.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both the view mask 12 and the click mask 10 used by executeBindings,
            // so the next bind rewrites everything. Assigning instead of OR-ing drops any bits
            // pending from earlier calls.
            this.dirtyFlags = 8L;
        }

        this.adContainer.invalidateAll();
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included bindings are asked only when this binding's own flags are zero; any one
        // with pending work makes the result true.
        if (this.adContainer.hasPendingBindings()) {
            return true;
        }

        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean y(Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        View.OnClickListener clickListener = null;
        Match match = null;
        MatchesItem item = null;

        String homeImage = null;
        String awayImage = null;
        String channelImage = null;
        String homeTeam = null;
        String awayTeam = null;
        Integer homeScore = null;
        String status = null;
        boolean isUpcoming = false;
        int visibility = 0;
        AwayTeam away = null;
        HomeTeam home = null;

        Channel channel = null;
        Channel channel2 = null;
        Integer awayScore = null;
        String homeScoreText = null;
        String awayScoreText = null;


        // Reading and clearing under the lock means that a setter running at the same time sets
        // its bit after the reset and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        clickListener = this.clickListener;
        item          = this.match;
        // Mask 12 covers bit 4 from setMatch and bit 8 from invalidateAll. Example: after only
        // setMatch the snapshot is 4, so 4 & 12 = 4 recomputes the fields, while 4 & 10 = 0 leaves
        // the click listener alone.
        long matchMask = 12L;
        long bits = dirty & matchMask;

        if (bits != 0L) {
            // Upcoming means the match's status string equals NOT_STARTED's value; a null item,
            // match or status leaves isUpcoming false, so the score layout stays visible.
            MatchStateEnum matchState = MatchStateEnum.NOT_STARTED;
            String notStartedValue = matchState.getValue();

            // Each lookup runs only if the object before it is non-null, so a partly filled item
            // leaves the missing pieces null, and those nulls are passed on to the adapters below.
            if (item != null) {
                channel     = item.getChannel();
                match       = item.getMatch();
            }

            if (channel != null) {
                channel2 = channel.getChannel();
            }

            if (match != null) {
                status   = match.getStatusType();
                away     = match.getAwayTeam();
                home     = match.getHomeTeam();
            }

            if (channel2 != null) {
                channelImage = channel2.getImageName();
            }

            if (status != null) {
                isUpcoming = status.equals(notStartedValue);
            }

            if (bits != 0L) {
                if (isUpcoming) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            if (away != null) {
                awayTeam    = away.getName();
                awayImage   = away.getImageName();
                awayScore   = away.getScore();
            }

            if (home != null) {
                homeTeam    = home.getName();
                homeImage   = home.getImageName();
                homeScore   = home.getScore();
            }

            // 8 is View.GONE, which hides the score layout and gives up its space before kick-off;
            // 0 is View.VISIBLE.
            if (isUpcoming) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            // A score is converted to text only when present, so a missing score passes null to
            // setText.
            if (awayScore != null) {
                awayScoreText = awayScore.toString();
            }

            if (homeScore != null) {
                homeScoreText = homeScore.toString();
            }

        }

        // Mask 10 covers bit 2 from setClickListener and bit 8 from invalidateAll.
        long clickBits = dirty & 10L;
        if ((dirty & 12L) != 0L) {
            // All three logos load with the TAG type and SMALL size; the channel logo call differs
            // only in its fifth argument.
            BindingAdapters.loadImage(this.awayLogo, awayImage, ImageType.TAG, ImageSize.SMALL, false, 0);
            BindingAdapters.loadImage(this.channelLogo, channelImage, ImageType.TAG, ImageSize.SMALL, true, 0);
            BindingAdapters.loadImage(this.homeLogo, homeImage, ImageType.TAG, ImageSize.SMALL, false, 0);

            BindingAdapters.setText(this.awayNameText, awayTeam);
            this.scoreLayout.setVisibility(visibility);
            BindingAdapters.setText(this.homeScoreText, homeScoreText);
            // The live-state adapter gets the whole match object, which is null when the item has
            // no match.
            BindingAdapters.setLiveState(this.homeScoreText, match);
            BindingAdapters.setText(this.awayScoreText, awayScoreText);
            BindingAdapters.setLiveState(this.awayScoreText, match);

            BindingAdapters.setText(this.homeNameText, homeTeam);
            BindingAdapters.setMatchStatus(this.titleText, match);
            BindingAdapters.setProgramTime(this.timeText, item);
        }


        if (clickBits != 0L) {
            this.contentLayout.setOnClickListener(clickListener);
        }

        // Both included bindings get the same call, after this binding's own views are written.
        adContainer.i();
        dividerBinding.i();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        // Only local field 0, cast to the ad container binding, is handled; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeAdContainer((AdContainerBinding) obj, fieldId);

        }
        return false;
    }

    private boolean onChangeAdContainer(AdContainerBinding bind, int fieldId) {
        // Only field id 0 marks this binding dirty, by ORing bit 1 and returning true; any other
        // field id reports no change.
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public void setMatch(MatchesItem param) {
        // Stores the item in the match field that is not declared here and ORs bit 4, so the next
        // executeBindings rewrites the item-driven views; it then notifies and requests a rebind.
        this.match = param;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(40);
        this.requestRebind();
    }


    @Override
    public void setClickListener(View.OnClickListener param) {
        // Follows the same steps as setMatch but with bit 2, which only the click mask 10 picks
        // up.
        this.clickListener = param;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(53);
        this.requestRebind();
    }
}
