/*
 * Binds a string into a league name row through setImageUrl. The setter puts the string in the
 * imageUrl field and sets dirty bit 1, and h writes that same string into nameView as text when
 * bit 1 or the initial bit 2 is pending. The private constructor casts four view slots, passes the
 * league icon ImageView up to LeagueImageBaseBinding, and finishes with o so the first h binds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

import dk.zenmero.R;

public final class LeagueNameBinding extends LeagueImageBaseBinding {
    public static final SparseIntArray VIEW_ID_INDICES;
    /**
     * Holds -1 only until the constructor's o() sets it to 2. h clears it to 0 after each read.
     */
    public long mDirtyFlags = -1;
    public final TextView nameView;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.league_image_background, 2);
        VIEW_ID_INDICES.put(R.id.league_icon, 3);
    }

    public LeagueNameBinding(@NonNull View view) {
        this(view, s_2.q(view, 4, null, VIEW_ID_INDICES));
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(83);
        t();
    }

    private LeagueNameBinding(@Nullable View view, @NonNull Object[] objArr) {
        super(null, view, (ImageView) objArr[3]);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.nameView = textView;
        textView.setTag(null);
        x(view);
        o();
    }

    @Override
    public void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, setImageUrl(s) on a fresh binding makes the flags 3, and the next h shows s
        // in nameView.
        String str = this.imageUrl;
        if ((j & 3) != 0) {
            BindingAdapters.setText(this.nameView, str);
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        t();
    }

    @Override
    public boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean y(@Nullable Object obj) {
        return false;
    }
}
