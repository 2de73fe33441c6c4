/*
 * Binds a league name string into a row. setText stores it in the inherited text field and sets
 * dirty bit 1, o sets bit 2, and h writes the text into nameView when either bit is pending. The
 * private constructor casts the six view slots, hands the click layout and league icon up to
 * TextItemBinding, tags the root and name view null, and ends with o so the first h performs a
 * bind.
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

public final class LeagueItemBinding extends TextItemBinding {
    public static final SparseIntArray VIEW_ID_INDICES;
    /**
     * The -1 initial value is replaced by 2 when the constructor calls o(). h resets it to 0 after
     * each read.
     */
    public long mDirtyFlags = -1;
    public final TextView nameView;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.league_image_background, 2);
        VIEW_ID_INDICES.put(R.id.league_icon, 3);
        VIEW_ID_INDICES.put(R.id.next_arrow, 4);
        VIEW_ID_INDICES.put(R.id.click_layout, 5);
    }

    public LeagueItemBinding(@NonNull View view) {
        this(view, s_2.q(view, 6, null, VIEW_ID_INDICES));
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(83);
        t();
    }

    private LeagueItemBinding(@Nullable View view, @NonNull Object[] objArr) {
        // Slot 5 is the click layout and slot 3 the league icon, matching VIEW_ID_INDICES. Slot 1
        // is the name view and slot 0 the ConstraintLayout root.
        super(null, view, (LinearLayout) objArr[5], (ImageView) objArr[3]);
        LinearLayout linearLayout = (LinearLayout) objArr[2];
        ImageView imageView = (ImageView) objArr[4];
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
        String str = this.text;
        // For example, a fresh binding holds 2, and a setText before the first h makes it 3.
        // Either way nameView gets the current text, null included.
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
