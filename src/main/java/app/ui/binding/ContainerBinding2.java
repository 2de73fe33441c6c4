/*
 * Abstract base holding one FrameLayout for a subclass binding. The constructor passes 0 and the
 * binding component to the superclass and keeps the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ContainerBinding2 extends s_2 {

    public final FrameLayout container;

    public ContainerBinding2(d_2 bindingComponent, View root, FrameLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}
