/*
 * Abstract binding that keeps one ImageView and one TextView from an inflated layout. It binds no
 * values itself, leaving any data binding to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;
    public final ImageView image;
    public final TextView text;

    public ImageTextBinding(androidx.databinding.d_2 bindingComponent, View root, ImageView image, TextView text) {
        super(0, root, bindingComponent);
        this.image = image;
        this.text = text;
    }
}
