/*
 * Abstract binding holding a single RecyclerView, passed to its constructor and kept in a final
 * field, so it stays the same for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding
        extends androidx.databinding.s_2 {
    public final RecyclerView recyclerView;


    public RecyclerViewBinding(
            DataBindingComponent component,
            View                 root,
            RecyclerView         rv
    ) {
        super(0, root, component);
        this.recyclerView = rv;
    }


}
