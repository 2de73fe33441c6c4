/*
 * Abstract binding that holds a SearchResult, a Boolean flag and an included
 * SearchResultItemBinding2 named content, and leaves setResult and setFlag to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.networking.SearchResult;

public abstract class SearchResultBaseBinding extends s_2 {
    public static final int BINDING_COUNT;
    public SearchResult result;
    public Boolean flag;
    public final SearchResultItemBinding2 content;

    static {
        BINDING_COUNT = 0;
    }

    public SearchResultBaseBinding(d_2 bindingComponent, View root, SearchResultItemBinding2 contentBinding) {
        super(1, root, bindingComponent);
        this.content = contentBinding;
    }

    public abstract void setResult(SearchResult result);

    public abstract void setFlag(Boolean flag);
}
