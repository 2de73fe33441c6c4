/*
 * Base binding that exposes a single FrameLayout, containerView, as a public final field, with the
 * root and the binding component passed to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.s_2;

/**
 * Binding of article_web_container_item: the frame (container_view) that an article's web view is
 * put into.
 */
public abstract class ContainerBindingBase extends s_2 {
    public final FrameLayout containerView;

    public ContainerBindingBase(Object bindingComponent, View root, FrameLayout containerView) {
        super(0, root, bindingComponent);
        this.containerView = containerView;
    }
}
