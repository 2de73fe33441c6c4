/*
 * Holds typed references to the views of one card layout: a background view, a CardView, an
 * ImageView and a title TextView. DEFAULT_FLAGS is a constant zero set in the static block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends androidx.databinding.s_2 {
    public static final int DEFAULT_FLAGS;
    public final View backgroundView;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The TextView argument comes before the ImageView, which is not the order in which the fields
     * are declared.
     */
    public CardItemBinding(androidx.databinding.d_2 bindingComponent, View view, View view2, CardView cardView2, TextView textView, ImageView imageView2) {
        super(0, view, bindingComponent);
        this.backgroundView = view2;
        this.cardView = cardView2;
        this.titleText = textView;
        this.imageView = imageView2;
    }
}
