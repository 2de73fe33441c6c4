/*
 * Abstract binding for the tv_guide_header_item layout. It wraps an ad container and an inner
 * match-item binding, and keeps a MatchesItem and a click listener for the subclass setters to
 * fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.networking.MatchesItem;

public abstract class MatchesItemBindingBase extends s_2 {
    public static final int BINDING_COUNT;
    public MatchesItem match;
    public View.OnClickListener clickListener;
    public final AdContainerBinding adContainer;
    public final AbstractMatchItemBinding innerBinding;

    static {
        BINDING_COUNT = 0;
    }

    /**
     * Both included bindings are stored exactly as given, with no null check here.
     */
    public MatchesItemBindingBase(d_2 bindingComponent, View root, AdContainerBinding adContainer,
            AbstractMatchItemBinding innerBinding) {
        super(2, root, bindingComponent);
        this.adContainer = adContainer;
        this.innerBinding = innerBinding;
    }

    public abstract void setMatch(MatchesItem match);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /** A TV guide row that starts a new day (tv_guide_header_item). */
    public static MatchesItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.tv_guide_header_item, parent, attachToParent);
    }
}
