/*
 * Binds one PageSelectionItem to a single TextView. The text shows the item's page id, the text
 * and background colors follow the item's observable selected field, and a click selects the item.
 * y() (a new item) and r() (field notifications) each set a bit in mDirtyFlags. h() later takes
 * and clears those bits under the lock and applies only the view updates they call for. The
 * constructor ends with o(), which requests the first full pass.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.i_2;
import androidx.databinding.s_2;

import app.club.ColorUtils;
import app.pager.PageData;
import app.pager.PageSelectionItem;
import app.adapters.BindingAdapters;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;

import dk.zenmero.networking.Color;

public final class ColorBinding extends s_2 implements ClickHandler {
    /**
     * Item being shown, stored only through y(). It may be null, in which case a click does
     * nothing and no page id is read.
     */
    public PageSelectionItem mViewModel;
    /**
     * Bit 1 marks a change of the selected field, bit 2 a new item and bit 4 a full pass. h() adds
     * 8, 16, 32 or 64 to record which branch of selected it took.
     */
    public long mDirtyFlags;
    public final FrameLayout rootFrame;
    public final TextView mboundView1;
    /**
     * Click callback with id 1. It is created after x(root) and before o(), so it exists when the
     * first pass attaches it.
     */
    public final ClickListener mCallback2;

    public ColorBinding(View root) {
        this(root, s_2.q(root, 2, null, null));
    }

    private ColorBinding(View root, Object[] mapped) {
        super(2, root, null);
        this.mDirtyFlags = -1;

        this.rootFrame = (FrameLayout) mapped[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (TextView) mapped[1];
        this.mboundView1.setTag(null);

        x(root);

        this.mCallback2 = new ClickListener(this, 1);
        o();
    }

    /**
     * Ignores both the id and the view. With no item bound, the click has no effect.
     */
    @Override
    public final void onClick(int number, View view) {
        PageSelectionItem pageSelectionItem = this.mViewModel;
        if (pageSelectionItem != null) {
            pageSelectionItem.select();
        }
    }

    @Override
    public final void h() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PageSelectionItem pageSelectionItem = this.mViewModel;
        // Colors depend on bits 1, 2 and 4, so toggling only the selected field still repaints the
        // tab.
        long selectionBits = dirty & 7L;
        int backgroundColor = 0;
        boolean selected;
        int textColor;
        String pageId;
        if (selectionBits != 0L) {
            i_2 selectedField;
            if (pageSelectionItem != null) {
                selectedField = pageSelectionItem.selected;
            } else {
                selectedField = null;
            }
            A(0, selectedField);
            selected = s_2.u(selectedField != null ? (Boolean) selectedField.b : null);
            if (selectionBits != 0L) {
                // Example: selected true adds 80 (bits 64 and 16) and false adds 40 (bits 32 and
                // 8). Bit 16 is what lets the selected color be looked up below.
                dirty |= selected ? 80L : 40L;
            }
            TextView view = this.mboundView1;
            textColor = selected ? s_2.k(android.R.color.white, view)
                    : s_2.k(android.R.color.black, view);
            // The page id is read only for a new item or a full pass. When only the selected field
            // changed (dirty = 1), pageId stays null here and the text is not touched below.
            if ((dirty & 6L) != 0L) {
                PageData pageData;
                if (pageSelectionItem != null) {
                    pageData = pageSelectionItem.pageData;
                } else {
                    pageData = null;
                }
                if (pageData != null) {
                    pageId = pageData.pageId;
                } else {
                    pageId = null;
                }
            } else {
                pageId = null;
            }
        } else {
            textColor = 0;
            selected = false;
            pageId = null;
        }
        int selectedColor;
        // Only on the selected branch: parses the dark variant of ColorUtils.defaultColor, or
        // passes null when no default color is set.
        if ((dirty & 16L) != 0L) {
            Color defaultColor = ColorUtils.defaultColor;
            selectedColor = ColorUtils.parseColorOrDefault(defaultColor != null ? defaultColor.getColorDark() : null, false);
        } else {
            selectedColor = 0;
        }
        long colorBits = dirty & 7L;
        if (colorBits != 0L) {
            // Example: selected true gives the parsed dark color with white text; false gives a
            // white background with black text.
            backgroundColor = selected ? selectedColor : s_2.k(android.R.color.white, this.mboundView1);
        }
        if (colorBits != 0L) {
            this.mboundView1.setBackground(new ColorDrawable(backgroundColor));
            this.mboundView1.setTextColor(textColor);
        }
        // Bit 4 comes only from o(), so the listener is attached on full passes rather than on
        // every change.
        if ((dirty & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback2);
        }
        if ((dirty & 6) != 0) {
            BindingAdapters.setText(this.mboundView1, pageId);
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces any pending bits with the full-pass bit alone.
            this.mDirtyFlags = 4;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            PageSelectionItem pageSelectionItem = (PageSelectionItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        i_2 selectedField = (i_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean y(Object variable) {
        PageSelectionItem pageSelectionItem = (PageSelectionItem) variable;
        A(1, pageSelectionItem);
        this.mViewModel = pageSelectionItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(86);
        t();
        return true;
    }
}
