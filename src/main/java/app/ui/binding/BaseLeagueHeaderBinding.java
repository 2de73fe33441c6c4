/*
 * Base for bindings of the featured_phase_empty_item layout. It keeps no views or values of its
 * own. Its constructor forwards its three arguments unchanged, so subclasses supply all binding
 * logic.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseLeagueHeaderBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;

    public BaseLeagueHeaderBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** Inflates featured_phase_empty_item, as a generated binding's inflate does. */
    public static BaseLeagueHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.featured_phase_empty_item, root, attachToRoot);
    }
}
