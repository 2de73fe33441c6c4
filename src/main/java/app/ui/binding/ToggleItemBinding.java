/*
 * Binds one of two layouts chosen by the variant given to the constructor. Variant 2 maps a frame,
 * a button and a progress bar. Variants 0 and 1 map a text chip that shows a PageSelectionItem's
 * page id and styles itself by the item's selected flag. Fields are typed Object and hold
 * different view types per variant, so every cast must follow the stored variant. For the chips,
 * the item arrives through y, its selected field is registered for observation, changes come back
 * through r as dirty bits, and executeBindings applies them.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;
import app.pager.PageData;
import app.pager.PageSelectionItem;
import androidx.appcompat.content.res.AppCompatResources;

import dk.zenmero.R;

public final class ToggleItemBinding extends androidx.databinding.s_2 implements ClickHandler {
    /**
     * Holds a ClickListener for the chip variants and the ProgressBar for variant 2, which is why
     * it is typed Object.
     */
    public final Object listener;
    public long mDirtyFlags;
    /**
     * For the chip variants this is the bound PageSelectionItem, set through y. For variant 2 the
     * constructor puts the AppCompatButton here, and y never replaces it.
     */
    public Object pageSelectionItem;
    /**
     * The chip's TextView, or the root FrameLayout in variant 2.
     */
    public final View textView;
    /**
     * Set once in the constructor and read by every override to pick its branch.
     */
    public int variant;

    // Variant 2 binds a button with a progress bar; every other variant binds a selectable text item.
    public ToggleItemBinding(final View root, final int variant) {
        // The superclass gets 0 for variant 2 and 2 otherwise. The chip variants register slots 0
        // and 1 with updateRegistration, while variant 2 registers none.
        super(variant == 2 ? 0 : 2, root, null);
        switch (variant) {
            default: {
                this.variant = variant;
                // Slot 0 is the chip's ConstraintLayout root and slot 1 its TextView.
                final Object[] mapBindings = androidx.databinding.s_2.q(root, 2, null, null);
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                (this.textView = (TextView) mapBindings[1]).setTag((Object) null);
                this.setRootTag(root);
                // Passes this binding, a ClickHandler, and the id 1. executeBindings sets this
                // listener on the text under bit 0x4.
                this.listener = new ClickListener(this, 1);
                // Leaves the flags at 0x4, so the first pass styles the chip, sets its text and
                // attaches the listener.
                this.invalidateAll();
                return;
            }
            case 2: {
                this.variant = 2;
                // Variant 2 maps three slots: 0 the root FrameLayout, 1 the button and 2 the
                // progress bar, each stored in a field named for the chip variants.
                final Object[] mapBindings2 = androidx.databinding.s_2.q(root, 3, null, null);
                this.pageSelectionItem = (AppCompatButton) mapBindings2[1];
                this.mDirtyFlags = -1L;
                ((AppCompatButton) this.pageSelectionItem).setTag((Object) null);
                this.textView = (FrameLayout) mapBindings2[0];
                ((FrameLayout) this.textView).setTag((Object) null);
                this.listener = (ProgressBar) mapBindings2[2];
                ((ProgressBar) this.listener).setTag((Object) null);
                this.setRootTag(root);
                // Leaves the flags at 0x8, this variant's full-refresh bit.
                this.invalidateAll();
                return;
            }
            case 1: {
                this.variant = variant;
                final Object[] mapBindings3 = androidx.databinding.s_2.q(root, 2, null, null);
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) mapBindings3[0]).setTag((Object) null);
                this.textView = (TextView) mapBindings3[1];
                ((TextView) this.textView).setTag((Object) null);
                this.setRootTag(root);
                this.listener = new ClickListener(this, 1);
                this.invalidateAll();
                return;
            }
        }
    }

    /**
     * Both branches do the same thing: select the current item if one is bound. A click before an
     * item is bound is ignored, and the id and view arguments are not read.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (this.variant) {
            case 0: {
                final PageSelectionItem pageSelectionItem = (PageSelectionItem) this.pageSelectionItem;
                if (pageSelectionItem != null) {
                    pageSelectionItem.select();
                }
                return;
            }
            default: {
                final PageSelectionItem pageSelectionItem2 = (PageSelectionItem) this.pageSelectionItem;
                if (pageSelectionItem2 != null) {
                    pageSelectionItem2.select();
                }
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (this.variant) {
            case 0: {
                long mDirtyFlags;
                // The flags are read and cleared in one locked step, so a flag set during the pass
                // survives to the next one.
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                final PageSelectionItem pageSelectionItem = (PageSelectionItem) this.pageSelectionItem;
                // Bit 0x1 means the selected field changed, 0x2 a new item and 0x4 a full refresh.
                // Mask 0x7 means any of them restyles the chip.
                final long n = mDirtyFlags & 0x7L;
                int colorLabel2 = 0;
                String pageName = null;
                Drawable drawable;
                if (n != 0L) {
                    ObservableField selected;
                    if (pageSelectionItem != null) {
                        selected = pageSelectionItem.selected;
                    } else {
                        selected = null;
                    }
                    // Registers slot 0 on each restyle, so the selected field of the current item
                    // is the one observed.
                    this.updateRegistration(0, selected);
                    // With no item, or a null value, the flag unboxes to false and the chip shows
                    // its unselected style.
                    final boolean booleanValue = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.get() : null);
                    if (n != 0L) {
                        mDirtyFlags |= booleanValue ? 0x50L : 0x28L;
                    }
                    // Selected chips get news_sub_filter_selected_background with white text.
                    // Unselected ones get the plain background with
                    // news_sub_filter_selected_text_color.
                    drawable = AppCompatResources.getDrawable(((TextView) this.textView).getContext(),
                            booleanValue ? R.drawable.news_sub_filter_selected_background
                                    : R.drawable.news_sub_filter_background);
                    TextView colorView;
                    int colorLabel;
                    if (booleanValue) {
                        colorView = (TextView) this.textView;
                        colorLabel = android.R.color.white;
                    } else {
                        colorView = (TextView) this.textView;
                        colorLabel = R.color.news_sub_filter_selected_text_color;
                    }
                    colorLabel2 = androidx.databinding.s_2.k(colorLabel, colorView);
                    // The page id is read only when the item changed or on a full refresh, so a
                    // selection change alone keeps the current text.
                    if ((mDirtyFlags & 0x6L) != 0L) {
                        PageData pageData;
                        if (pageSelectionItem != null) {
                            pageData = pageSelectionItem.pageData;
                        } else {
                            pageData = null;
                        }
                        if (pageData != null) {
                            pageName = pageData.pageId;
                        }
                    }
                } else {
                    drawable = null;
                }
                // Example: after invalidateAll the flags are 0x4, so the text, listener,
                // background and color are all set. A later selection flip sets only 0x1, which
                // fails masks 0x6 and 0x4, so only the background and color are redone.
                if ((mDirtyFlags & 0x6L) != 0L) {
                    BindingAdapters.setText((TextView) this.textView, pageName);
                }
                // Bit 0x4 comes only from invalidateAll, so the click listener is attached on a
                // full refresh and not on ordinary updates.
                if ((mDirtyFlags & 0x4L) != 0L) {
                    ((TextView) this.textView).setOnClickListener((ClickListener) this.listener);
                }
                if ((mDirtyFlags & 0x7L) != 0L) {
                    ((TextView) this.textView).setBackground(drawable);
                    ((TextView) this.textView).setTextColor(colorLabel2);
                }
                return;
            }
            case 1: {
                long mDirtyFlags;
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                final PageSelectionItem pageSelectionItem = (PageSelectionItem) this.pageSelectionItem;
                // Variant 1 runs the same bit logic as variant 0; only the styling differs.
                final long n = mDirtyFlags & 0x7L;
                int colorLabel2 = 0;
                String pageName = null;
                Drawable drawable;
                if (n != 0L) {
                    ObservableField selected;
                    if (pageSelectionItem != null) {
                        selected = pageSelectionItem.selected;
                    } else {
                        selected = null;
                    }
                    this.updateRegistration(0, selected);
                    final boolean booleanValue = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.get() : null);
                    if (n != 0L) {
                        mDirtyFlags |= booleanValue ? 0x50L : 0x28L;
                    }
                    // Selected chips get white text on offer_type_rounded_corners, and unselected
                    // ones black text on offer_type_rounded_corners_white.
                    colorLabel2 = androidx.databinding.s_2.k(booleanValue ? R.color.white : R.color.black, (TextView) this.textView);
                    Context context;
                    int colorLabel;
                    if (booleanValue) {
                        context = ((TextView) this.textView).getContext();
                        colorLabel = R.drawable.offer_type_rounded_corners;
                    } else {
                        context = ((TextView) this.textView).getContext();
                        colorLabel = R.drawable.offer_type_rounded_corners_white;
                    }
                    drawable = AppCompatResources.getDrawable(context, colorLabel);
                    if ((mDirtyFlags & 0x6L) != 0L) {
                        PageData pageData;
                        if (pageSelectionItem != null) {
                            pageData = pageSelectionItem.pageData;
                        } else {
                            pageData = null;
                        }
                        if (pageData != null) {
                            pageName = pageData.pageId;
                        }
                    }
                } else {
                    drawable = null;
                }
                if ((mDirtyFlags & 0x6L) != 0L) {
                    BindingAdapters.setText((TextView) this.textView, pageName);
                }
                if ((mDirtyFlags & 0x4L) != 0L) {
                    ((TextView) this.textView).setOnClickListener((ClickListener) this.listener);
                }
                if ((mDirtyFlags & 0x7L) != 0L) {
                    ((TextView) this.textView).setBackground(drawable);
                    ((TextView) this.textView).setTextColor(colorLabel2);
                }
                return;
            }
            default: {
                long mDirtyFlags;
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                // Variant 2's full-refresh bit is 0x8. Masks 0x9, 0xc and 0xa each include it, so
                // every full pass updates the progress bar, the enabled state and the text.
                final long n = mDirtyFlags & 0x9L;
                boolean enabled = false;
                int visibility;
                if (n != 0L) {
                    // Unboxing a null Boolean gives false, so the progress bar gets 4
                    // (View.INVISIBLE) rather than 0 (View.VISIBLE).
                    final boolean loading = ViewDataBinding.safeUnbox((Boolean) null);
                    if (n != 0L) {
                        mDirtyFlags |= loading ? 0x20L : 0x10L;
                    }
                    if (!loading) {
                        visibility = 4;
                    } else {
                        visibility = 0;
                    }
                } else {
                    visibility = 0;
                }
                final long n2 = mDirtyFlags & 0xcL;
                float alpha;
                if (n2 != 0L) {
                    // This is false as well, so the button and frame are disabled and alpha comes
                    // out as 0.5; alpha 1.0 would need true.
                    enabled = ViewDataBinding.safeUnbox((Boolean) null);
                    if (n2 != 0L) {
                        mDirtyFlags |= enabled ? 0x80L : 0x40L;
                    }
                    alpha = enabled ? 1.0F : 0.5F;
                } else {
                    alpha = 0.0F;
                }
                if ((0xcL & mDirtyFlags) != 0L) {
                    ((AppCompatButton) this.pageSelectionItem).setEnabled(enabled);
                    ((FrameLayout) this.textView).setEnabled(enabled);
                    if (androidx.databinding.s_2.A >= 11) {
                        ((AppCompatButton) this.pageSelectionItem).setAlpha(alpha);
                    }
                }
                if ((0xaL & mDirtyFlags) != 0L) {
                    // Sets the button text to null on each full pass.
                    BindingAdapters.setText((AppCompatButton) this.pageSelectionItem, null);
                }
                if ((mDirtyFlags & 0x9L) != 0L) {
                    ((ProgressBar) this.listener).setVisibility(visibility);
                }
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // All three branches run the same check: a pass is pending while any dirty bit is set.
        switch (this.variant) {
            case 0: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            }
            case 1: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            }
            default: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        // The chip variants reset to 0x4 and variant 2 to 0x8, each its own full-refresh bit,
        // before asking for a rebind.
        switch (this.variant) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = 4L;
                }
                this.requestRebind();
                return;
            }
            case 1: {
                synchronized (this) {
                    this.mDirtyFlags = 4L;
                }
                this.requestRebind();
                return;
            }
            default: {
                synchronized (this) {
                    this.mDirtyFlags = 8L;
                }
                this.requestRebind();
            }
        }
    }

    /**
     * For the chips, slot 0 is the selected field registered in executeBindings and slot 1 the
     * item registered in y. A change with id 0 on either slot sets bit 0x1 or 0x2 and returns
     * true; anything else returns false, and variant 2 always returns false.
     */
    @Override
    public final boolean r(final int i, final int n, final Object o) {
        switch (this.variant) {
            case 0: {
                final boolean b = false;
                boolean b2;
                if (i != 0) {
                    b2 = b;
                    if (i == 1) {
                        final PageSelectionItem pageSelectionItem = (PageSelectionItem) o;
                        b2 = b;
                        if (n == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x2L;
                            }
                            return true;
                        }
                    }
                }
                else {
                    final ObservableField observableField = (ObservableField) o;
                    b2 = b;
                    if (n == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                }
                return b2;
            }
            case 1: {
                final boolean b3 = false;
                boolean b5;
                if (i != 0) {
                    b5 = b3;
                    if (i == 1) {
                        final PageSelectionItem pageSelectionItem2 = (PageSelectionItem) o;
                        b5 = b3;
                        if (n == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x2L;
                            }
                            return true;
                        }
                    }
                }
                else {
                    final ObservableField observableField2 = (ObservableField) o;
                    b5 = b3;
                    if (n == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                }
                return b5;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Takes the value only for variants 0 and 1: it registers the item in slot 1, stores it, sets
     * bit 0x2, requests a rebind and returns true. The object is cast to PageSelectionItem, so
     * another type throws ClassCastException. Variant 2 returns false.
     */
    @Override
    public final boolean y(final Object o) {
        switch (this.variant) {
            case 1: {
                final PageSelectionItem pageSelectionItem = (PageSelectionItem) o;
                this.updateRegistration(1, pageSelectionItem);
                this.pageSelectionItem = pageSelectionItem;
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                this.notifyPropertyChanged(86);
                this.requestRebind();
                return true;
            }
            case 0: {
                final PageSelectionItem pageSelectionItem2 = (PageSelectionItem) o;
                this.updateRegistration(1, pageSelectionItem2);
                this.pageSelectionItem = pageSelectionItem2;
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                this.notifyPropertyChanged(86);
                this.requestRebind();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
