/*
 * Binds a text string into a row's TextView. The text field has no setter here, so it is read only
 * when h runs with bit 1 or 2 set, and only o sets a bit, namely 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

public final class TextRowBinding extends s_2 {
    /**
     * The constructor's o() replaces the -1 with 2, so the first h writes the text, which is null
     * unless the field is assigned before h runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rowLayout;
    public final TextView textView;
    public String text = null;

    public TextRowBinding(@NonNull View view) {
        this(view, q(view, 2, null, null));
    }

    /**
     * Slot 0 must be the LinearLayout root and slot 1 the TextView. The public constructor asks
     * for two slots and passes no index map.
     */
    private TextRowBinding(View view, Object[] objArr) {
        super(0, view, null);
        rowLayout = (LinearLayout)objArr[0];
        rowLayout.setTag(null);
        textView = (TextView)objArr[1];
        textView.setTag(null);
        this.x(view);
        this.o();
    }

    @Override
    public void h() {
        long j;
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        if ((3L & j) != 0L) {
            BindingAdapters.setText(this.textView, text);

        }

    }

    @Override
    public boolean m() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean y(@Nullable Object value) {
        return false;
    }
}
