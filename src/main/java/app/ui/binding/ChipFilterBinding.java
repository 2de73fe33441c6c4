/*
 * Abstract base for a chip filter layout with two chips, a chip group, a frame container, a
 * recycler, a nested scroll view and two AdContainerBinding includes. The constructor only stores
 * the views it is handed. The single bound value, isSelected, is assigned through setIsSelected,
 * which a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends androidx.databinding.s_2 {
    public static final int BINDING_COUNT = 0;
    public final Chip chipOne;
    public final Chip chipTwo;
    public final FrameLayout container;
    public final ChipGroup chipGroup;
    public final AdContainerBinding leftChipBinding;
    public final AdContainerBinding rightChipBinding;
    public final RecyclerView recycler;
    public final NestedScrollView scroll;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean isSelected;

    /**
     * The argument order differs from the field order: both includes come first, and chipTwo
     * arrives after the recycler, so callers must follow this signature.
     */
    public ChipFilterBinding(androidx.databinding.d_2 bindingComponent, View view, AdContainerBinding adContainerBinding, AdContainerBinding adContainerBinding2, Chip chip, FrameLayout frameLayout, ChipGroup chipGroup, RecyclerView recyclerView, Chip chip2, NestedScrollView nestedScrollView) {
        super(2, view, bindingComponent);
        this.leftChipBinding = adContainerBinding;
        this.rightChipBinding = adContainerBinding2;
        this.chipOne = chip;
        this.container = frameLayout;
        this.chipGroup = chipGroup;
        this.recycler = recyclerView;
        this.chipTwo = chip2;
        this.scroll = nestedScrollView;
    }

    public abstract void setIsSelected(Boolean bool);
}
