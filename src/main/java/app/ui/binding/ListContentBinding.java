/*
 * Abstract base that holds the one RecyclerView of a list layout and passes zero, the root view
 * and the binding component to the s_2 constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.s_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends s_2 {
    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;

    public ListContentBinding(d_2 bindingComponent, View view, RecyclerView recyclerView2) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView2;
    }
}
