/*
 * Concrete row binding with three string variables. setTitle raises 0x1, setSubtitle 0x2, setScore
 * 0x4, and o() sets 0x8. h() snapshots the flags and writes score, subtitle and title each only
 * when its own bit or 0x8 is pending. The subtitle is written into timeView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;

public final class TeamRowBinding extends MatchItemBinding11 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three ids to slots 4 to 6, and the constructor unpacks those slots into the
        // superclass views.
        sViewsWithIds.put(R.id.team_logo, 4);
        sViewsWithIds.put(R.id.favorit_icon, 5);
        sViewsWithIds.put(R.id.specer, 6);
    }

    public final TextView scoreView;

    public TeamRowBinding(View root) {
        // Collects 7 slots using the id table above, with no includes.
        this(null, root, s_2.q(root, 7, null, sViewsWithIds));
    }
    private TeamRowBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 5 (favorit_icon) becomes logoView, slot 4 (team_logo) becomes favoriteIcon, and
        // slot 6 (specer) becomes containerLayout. Titles go to slot 1 and subtitles to slot 2.
        // This is why getTeamLogo, which returns favoriteIcon, yields the team_logo view.
        super(bindingComponent, root,
            (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 3 holds the score text, which only this subclass keeps.
        this.scoreView = (TextView) bindings[3];
        this.scoreView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        x(root);
        // o() runs after every view field is set, because the pass it leads to writes into them.
        o();
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        g(61);
        t();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        g(83);
        t();
    }

    @Override
    public final void setScore(String Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        g(63);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String Title = this.mTitle;
        String Subtitle = this.mSubtitle;
        String Score = this.mScore;

        // Masks pair each setter bit with the init bit 0x8: 0x9 for the title and 0xa for the
        // subtitle. The score's 0xc is inline below. Example: setPoints("12") forwards to
        // setScore, the flags become 0x4, and only scoreView is written.
        long dirtyFlagsAndTwo = dirtyFlags & 0x9L;
        long dirtyFlagsAndEight = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.scoreView, Score);
        }

        if (dirtyFlagsAndEight != 0) {
            // Through the setTeamName alias, a team name ends up in timeView.
            BindingAdapters.setText(this.timeView, Subtitle);
        }

        if (dirtyFlagsAndTwo != 0) {
            BindingAdapters.setText(this.titleView, Title);
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            // Replaces the flags with 0x8, which is in all three masks, so the next pass writes
            // all three texts.
            mDirtyFlags = 0x8L;
        }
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

    /**
     * All ones at first, but the constructor's o() overwrites it with 0x8 before any setter runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
