/*
 * ViewHolder for a search result row that keeps its SearchResultBaseBinding so the adapter can
 * fill in the views.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchResultBaseBinding;

public final class ThirdItemHolder extends RecyclerView.ViewHolder {
  public final SearchResultBaseBinding binding;

  public ThirdItemHolder(SearchResultBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
