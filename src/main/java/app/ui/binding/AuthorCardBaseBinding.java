/*
 * Abstract base for the author card binding. It keeps the FrameLayout passed in at construction
 * and a public author field, and leaves setAuthor, which a subclass uses to fill that field,
 * abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import app.article.AuthorModel;

public abstract class AuthorCardBaseBinding extends s_2 {
    public static final int VISIBILITY_NONE = 0;
    public final FrameLayout authorFrame;


    public AuthorModel author;

    public abstract void setAuthor(AuthorModel authorName);

    public AuthorCardBaseBinding(d_2 bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.authorFrame = frameLayout;
    }
}
