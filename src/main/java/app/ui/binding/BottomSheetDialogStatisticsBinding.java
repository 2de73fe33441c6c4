/*
 * Binds the statistics bottom sheet. It looks up the header, the back button, the scroll view, the
 * chip group with its two chips and the filtered list, plus two included ad_container layouts, and
 * it shows or hides the content layout from an isSelected value. setIsSelected marks bit 2 of
 * dirtyFlags, while o marks bit 3 and resets both included bindings. h clears the flags under the
 * lock and applies the visibility, and m reports pending work in this binding or in either
 * included one. Changes inside the included bindings arrive through r as bits 0 and 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import dk.zenmero.R;

public final class BottomSheetDialogStatisticsBinding extends ChipFilterBinding {
    /**
     * Twelve slots, the same count that the public constructor passes to s_2.q.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(12);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set, but the constructor's call to o replaces it with 8 before any
     * pass, and 8 falls inside the 0xc mask that h tests.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;

    static {
        // Within slot 1 (the content LinearLayout), the two ad_container layouts fill slots 2 and
        // 3, which the private constructor casts to AdContainerBinding.
        INCLUDES.setIncludes(1, new String[]{"ad_container", "ad_container"}, new int[]{2, 3},
                new int[]{R.layout.ad_container, R.layout.ad_container});
        // Each id maps to the bindings slot that the private constructor casts that view from.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_rl, 4);
        VIEWS_WITH_IDS.put(R.id.back_fl, 5);
        VIEWS_WITH_IDS.put(R.id.viewScrollView, 6);
        VIEWS_WITH_IDS.put(R.id.chip_group_ll, 7);
        VIEWS_WITH_IDS.put(R.id.chip_group, 8);
        VIEWS_WITH_IDS.put(R.id.topscorers_chip, 9);
        VIEWS_WITH_IDS.put(R.id.assists_chip, 10);
        VIEWS_WITH_IDS.put(R.id.filtered_list, 11);
    }

    public static BottomSheetDialogStatisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (BottomSheetDialogStatisticsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_statistics, parent, attachToParent);
    }

    public BottomSheetDialogStatisticsBinding(View root) {
        this(root, s_2.q(root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private BottomSheetDialogStatisticsBinding(View root, Object[] bindings) {
        super(null, root, (AdContainerBinding) bindings[2], (AdContainerBinding) bindings[3], (Chip) bindings[10],
                (FrameLayout) bindings[5], (ChipGroup) bindings[8], (RecyclerView) bindings[11],
                (Chip) bindings[9], (NestedScrollView) bindings[6]);
        // Each included binding is attached only when present, so an empty slot is skipped instead
        // of being passed to setContainedBinding.
        s_2 leftBinding = leftChipBinding;
        if (leftBinding != null) {
            setContainedBinding(leftBinding);
        }
        s_2 rightBinding = rightChipBinding;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        // o must come last, once every final field is assigned, because it sets the full-rebind
        // bit that makes the first h pass apply the content visibility.
        x(root);
        o();
    }

    @Override
    public final void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            // Bit 2 marks isSelected as changed, and it is one of the two bits h tests before
            // touching contentLayout.
            dirtyFlags |= 4L;
        }
        g(11);
        t();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean selected = isSelected;
        // Mask 0xc covers bit 2 (isSelected changed) and bit 3 (full rebind from o); with neither
        // set, contentLayout is left alone.
        long selectedFlags = flags & 0xcL;
        int visibility = 0;
        if (selectedFlags != 0L) {
            boolean isSelectedValue = s_2.u(selected);
            if (selectedFlags != 0L) {
                flags |= isSelectedValue ? 32L : 16L;
            }
            // A false result from s_2.u gives 4 (View.INVISIBLE), so the content keeps its space;
            // for example, flags 4 with a false value sets INVISIBLE, while a true value leaves 0
            // (View.VISIBLE).
            if (!isSelectedValue) {
                visibility = 4;
            }
        }
        if ((flags & 0xcL) != 0L) {
            contentLayout.setVisibility(visibility);
        }
        // Both included bindings get i() on every pass, whatever bits were set.
        leftChipBinding.i();
        rightChipBinding.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // Own dirty bits are checked first, and the included bindings are asked only when this
            // one has nothing pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (leftChipBinding.m()) {
            return true;
        }
        if (rightChipBinding.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assignment rather than OR, so any earlier bits are dropped and only the full-rebind
            // bit remains; the included bindings are reset as well.
            dirtyFlags = 8L;
        }
        leftChipBinding.o();
        rightChipBinding.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 and 1 route to the left and right included bindings, and any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLeftChipBinding((AdContainerBinding) object, fieldId);
            case 1:
                return onChangeRightChipBinding((AdContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLeftChipBinding(AdContainerBinding leftChipBinding, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0; h never tests bits 0 or 1 itself and
        // calls i() on the included bindings instead.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightChipBinding(AdContainerBinding rightChipBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Returns false for every variable, so this binding accepts none through y.
        return false;
    }
}
