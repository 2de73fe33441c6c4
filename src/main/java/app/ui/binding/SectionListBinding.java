/*
 * Abstract binding for a form section with an included header, a loading-button footer and a list,
 * plus a nullable FormViewModel with a getter and an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.dialog.FormViewModel;

public abstract class SectionListBinding extends s_2 {
    public static final int NO_KEY = 0;
    @Nullable
    public FormViewModel mItem;
    @NonNull
    public final InputFieldBinding2 header;
    @NonNull
    public final LoadingButtonBinding footer;
    @NonNull
    public final SingleLinearLayoutBinding list;

    public SectionListBinding(d_2 _bindingComponent, View _root, InputFieldBinding2 header2, LoadingButtonBinding footer2, SingleLinearLayoutBinding list2) {
        // The three included bindings are stored as given and stay final; 5 goes to the superclass
        // as its first argument.
        super(5, _root, _bindingComponent);
        this.header = header2;
        this.footer = footer2;
        this.list = list2;
    }

    public abstract void setItem(@Nullable FormViewModel item);

    @Nullable
    public FormViewModel getItem() {
        return mItem;
    }
}
