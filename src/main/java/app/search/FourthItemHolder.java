package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchResultContentBinding;

/**
 * Holds the content binding; the row's item view is its viewPager, which must not be null.
 */
public final class FourthItemHolder extends RecyclerView.ViewHolder {
  public final SearchResultContentBinding binding;

  public FourthItemHolder(SearchResultContentBinding searchResultContentBinding) {
    super(searchResultContentBinding.viewPager);
    this.binding = searchResultContentBinding;
  }
}
