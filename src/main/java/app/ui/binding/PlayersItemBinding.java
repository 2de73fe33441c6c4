/*
 * Binds one player row: rank text, avatar image, name, a title label and a divider. Four plain
 * properties (item, label, enabled and winner flag) each set their own dirty bit through a setter
 * and request a rebind. executeBindings then updates only the views whose inputs changed. No
 * observable fields are registered, and r and y always return false, so the row changes only
 * through those setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.Person;
import dk.zenmero.networking.PlayersItem;
import dk.zenmero.networking.TournamentPageTeam;

public final class PlayersItemBinding extends androidx.databinding.s_2 {

    // Views with IDs
    public final View divider;

    public final TextView rankView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView titleView;
    /**
     * Bits: 0x1 enabled, 0x2 winner flag, 0x4 label, 0x8 item and 0x10 full pass. During a pass
     * executeBindings adds 0x20 or 0x40 for enabled false or true, and 0x80 or 0x100 for winner
     * flag false or true.
     */
    public long mDirtyFlags;

    public PlayersItemBinding(View _root) {
        this(_root, androidx.databinding.s_2.q(_root, 6, null, null));
    }

    private PlayersItemBinding(View _root, Object[] os) {
        super(0, _root, null);
        titleView = (TextView) os[4];
        // The views are assigned before invalidateAll at the end, so the pass it schedules finds
        // them set.
        mDirtyFlags = -1L;
        titleView.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        rankView = (TextView) os[1];
        rankView.setTag(null);
        avatarView = (ImageView) os[2];
        avatarView.setTag(null);
        nameView = (TextView) os[3];
        nameView.setTag(null);
        divider = (View) os[5];
        divider.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 sits in every mask executeBindings tests (0x19, 0x12, 0x14, 0x18), so the
            // first pass sets every view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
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
    public final void executeBindings() {
        long set;
        synchronized (this) {
            set = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean enabled = this.mEnabled;
        Boolean winnerFlag = this.mWinnerFlag;
        String label = this.mLabel;
        PlayersItem item = this.mItem;
        // Rank text depends on enabled (0x1), item (0x8) and the full pass (0x10).
        long rankDirty = set & 0x19L;
        int dividerVisibility = View.VISIBLE;
        boolean enabledValue;
        if (rankDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset enabled shows the numeric
            // rank.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (rankDirty != 0L) {
                if (enabledValue) {
                    // 0x40 or 0x20 records which branch the rank text needs; only 0x20 leads to
                    // reading item.getRank below.
                    set |= 0x40L;
                } else {
                    set |= 0x20L;
                }
            }
        } else {
            enabledValue = false;
        }
        long dividerDirty = set & 0x12L;
        if (dividerDirty != 0L) {
            boolean winnerFlagValue = ViewDataBinding.safeUnbox(winnerFlag);
            if (dividerDirty != 0L) {
                set |= winnerFlagValue ? 0x100L : 0x80L;
            }
            if (winnerFlagValue) {
                // A null or false winner flag keeps the divider VISIBLE; true hides it with GONE.
                dividerVisibility = View.GONE;
            }
        }
        long labelDirty = set & 0x14L;
        long itemDirty = set & 0x18L;
        String itemTournamentPageTeamImageName;
        String itemPersonName;
        if (itemDirty != 0L) {
            TournamentPageTeam itemTournamentPageTeam;
            Person itemPerson;
            if (item != null) {
                itemTournamentPageTeam = item.getTournamentPageTeam();
                itemPerson = item.getPerson();
            } else {
                itemTournamentPageTeam = null;
                itemPerson = null;
            }
            if (itemTournamentPageTeam != null) {
                itemTournamentPageTeamImageName = itemTournamentPageTeam.getImageName();
            } else {
                itemTournamentPageTeamImageName = null;
            }
            if (itemPerson != null) {
                itemPersonName = itemPerson.getName();
            } else {
                itemPersonName = null;
            }
        } else {
            itemPersonName = null;
            itemTournamentPageTeamImageName = null;
        }
        String itemRankToString;
        // Example: setItem with enabled never set gives set 0x8, so the rank is dirty and enabled
        // is false. 0x20 is then added and a rank of 3 becomes the text "3". With enabled true the
        // rank is not read.
        if ((0x20L & set) != 0L) {
            Integer itemRank;
            if (item != null) {
                itemRank = item.getRank();
            } else {
                itemRank = null;
            }
            if (itemRank != null) {
                itemRankToString = itemRank.toString();
            } else {
                itemRankToString = null;
            }
        } else {
            itemRankToString = null;
        }
        long rankTextDirty = 0x19L & set;
        // A dash replaces the rank while enabled is set
        String rankText = rankTextDirty != 0L
                ? enabledValue ? rankView.getResources().getString(R.string.dash) : itemRankToString
                : null;
        if (labelDirty != 0L) {
            // The title is written only when the label bit 0x4 or the full-pass bit is set.
            BindingAdapters.setText(this.titleView, label);
        }
        if (rankTextDirty != 0L) {
            BindingAdapters.setText(this.rankView, rankText);
        }
        if (itemDirty != 0L) {
            // The avatar comes from the team's image name, not the person; a null item or team
            // passes a null name to loadImage.
            app.adapters.BindingAdapters.loadImage(this.avatarView, itemTournamentPageTeamImageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.MEDIUM, true, 0);
            BindingAdapters.setText(this.nameView, itemPersonName);
        }
        if ((set & 0x12L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    /**
     * Each setter stores the value before setting its bit, so the rebind it requests reads the new
     * value.
     */
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    public final void setItem(PlayersItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    public static final int NO_FLAG = 0;
    // Held as mX with getters, so Kotlin's binding.x = ... goes through the setters and rebinds.
    public PlayersItem mItem;
    public Boolean mWinnerFlag;
    public String mLabel;
    public Boolean mEnabled;

    public final PlayersItem getItem() {
        return mItem;
    }

    public final Boolean getWinnerFlag() {
        return mWinnerFlag;
    }

    /** The last row's flag: hides its divider (bit 0x2). */
    public final void setWinnerFlag(Boolean winnerFlag) {
        this.mWinnerFlag = winnerFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public final String getLabel() {
        return mLabel;
    }

    public final Boolean getEnabled() {
        return mEnabled;
    }
}
