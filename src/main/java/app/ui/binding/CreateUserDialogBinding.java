/*
 * Concrete binding for the create-user dialog, passing its close and create-user buttons up to
 * DialogBinding unchanged. VIEW_IDS numbers seven layout ids from 1 to 7. With no variables,
 * dirtyFlags only ever holds the full-refresh bit 0x1 that o() sets; h() clears it and m() reports
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import dk.zenmero.R;

public final class CreateUserDialogBinding extends DialogBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Numbering starts at 1, with btn_close first and btn_create_user last at 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_close, 1);
        VIEW_IDS.put(R.id.txt_header, 2);
        VIEW_IDS.put(R.id.txt_title, 3);
        VIEW_IDS.put(R.id.txt_main_text, 4);
        VIEW_IDS.put(R.id.lnr_benefits, 5);
        VIEW_IDS.put(R.id.lnr_functions, 6);
        VIEW_IDS.put(R.id.btn_create_user, 7);
    }

    @Override
    public final void h() {
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // No local fields are observed, so every change notification is refused.
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return true;
    }

    public CreateUserDialogBinding(androidx.databinding.d_2 component, View root, ImageView closeButton, AppCompatButton createUserButton) {
        super(component, root, closeButton, createUserButton);
    }
}
