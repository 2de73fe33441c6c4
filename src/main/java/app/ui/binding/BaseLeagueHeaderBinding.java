package app.ui.binding;

import android.view.View;

/**
 * Abstract base for the league header layout. It adds no views or variables of its own.
 */
public abstract class BaseLeagueHeaderBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;

    public BaseLeagueHeaderBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
