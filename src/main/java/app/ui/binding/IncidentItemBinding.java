/*
 * Abstract binding for an incident row with three nullable values: the incident item, its match
 * and an expanded flag. They are readable through getters and set through abstract setters that a
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.s_2;

import dk.zenmero.networking.IncidentsItem;
import dk.zenmero.networking.Match;

public abstract class IncidentItemBinding extends s_2 {
    public static final int NO_KEY = 0;
    @Nullable
    protected IncidentsItem item;
    @Nullable
    protected Boolean expanded;
    @Nullable
    protected Match match;

    /**
     * Unlike the other bindings here, the first argument is left to the subclass, and the
     * component is typed as Object.
     */
    public IncidentItemBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    @Nullable
    public IncidentsItem getItem() {
        return item;
    }

    @Nullable
    public Match getMatch() {
        return match;
    }

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    public abstract void setItem(@Nullable IncidentsItem item);

    public abstract void setMatch(@Nullable Match match);

    public abstract void setExpanded(@Nullable Boolean expanded);
}
