/*
 * Binds a search result row: a type label above an included search_result_item binding that shows
 * the result itself. setResult sets dirty bit 4, setFlag bit 2, o() bit 8, and r() raises bit 1
 * when the included binding reports a change. h() clears the bits under the lock. It resolves the
 * label and forwards the result when bit 4 or 8 is pending, forwards the flag when bit 2 or 8 is,
 * and ends with a call on the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.zenmero.R;
import dk.zenmero.common.enums.ObjectTypeEnum;
import dk.zenmero.networking.SearchResult;

import app.adapters.BindingAdapters;

public final class SearchResultItemBinding extends SearchResultBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeLayouts;
    public long dirtyFlags = -1L;
    public final TextView typeText;

    static {
        // Three view slots: the root LinearLayout (0), the type text (1) and the included binding
        // (2), which is registered under the root.
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includeLayouts = layouts;
        layouts.setIncludes(0, new String[]{"search_result_item"}, new int[]{2}, new int[]{R.layout.search_result_item});
    }

    public SearchResultItemBinding(View root) {
        this(root, androidx.databinding.s_2.q(root, 3, includeLayouts, null));
    }

    // The views are mapped once, before the superclass constructor runs.
    private SearchResultItemBinding(View root, Object[] views) {
        super(
            (androidx.databinding.d_2) null,
            root,
            (SearchResultItemBinding2) views[2]
        );
        ((LinearLayout) views[0])
            .setTag((Object)null);
        this.typeText = (TextView)views[1];
        this.typeText.setTag((Object)null);
        // The included binding is registered as contained only when its slot held one.
        androidx.databinding.s_2 contentBinding = this.content;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }

        this.x(root);
        this.o();
    }

    @Override
    public final void setResult(SearchResult result) {
        this.result = result;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.g(73);
        this.t();
    }

    @Override
    public final void setFlag(Boolean highlighted) {
        this.flag = highlighted;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.g(77);
        this.t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean isHighlighted = this.flag;
        SearchResult result = this.result;
        // Mask 12 is the result bit plus the full-refresh bit.
        long resultDirty = dirty & 12L;
        String type = null;
        String typeLabel = null;
        if (resultDirty != 0L) {
            String teamType = ObjectTypeEnum.TEAM.getValue();
            if (result != null) {
                type = result.getType();
            }

            boolean isTeam;
            // Only a type equal to the TEAM enum value counts; a null result or null type falls
            // through to false.
            if (type != null) {
                isTeam = type.equals(teamType);
            } else {
                isTeam = false;
            }

            if (resultDirty != 0L) {
                if (isTeam) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            // For example, a result of type TEAM gives the teams string, while any other type, or
            // no result, gives the tournaments string.
            typeLabel = this.typeText.getResources().getString(isTeam ? R.string.teams : R.string.tournaments);
        }

        if ((dirty & 12L) != 0L) {
            BindingAdapters.setText(this.typeText, typeLabel);
            this.content.setResult(result);
        }

        // Mask 10 is the flag bit plus the full-refresh bit, so setFlag alone updates the included
        // binding's flag without reloading the label or result.
        if ((dirty & 10L) != 0L) {
            this.content.setFlag(isHighlighted);
        }

        this.content.i();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A row with no bits set still reports pending work while its included binding does.
        return this.content.m();
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // The full refresh reaches the included binding before this binding's own t() call.
        this.content.o();
        this.t();
    }

    @Override
    public final boolean r(int fieldId, int flag, Object obj) {
        // Only a first argument of 0, the included binding's slot, is handled: a second argument
        // of 0 sets bit 1 and returns true, and anything else returns false.
        boolean changed = false;
        if (fieldId != 0) {
            return false;
        }

        SearchResultItemBinding2 contentBinding = (SearchResultItemBinding2)obj;
        if (flag == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean y(Object variableId) {
        return false;
    }
}
