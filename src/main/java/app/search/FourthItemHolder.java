/*
 * RecyclerView row holder that roots its view at the given SearchResultItemBinding2 and keeps the
 * binding for later updates.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchResultItemBinding2;

public final class FourthItemHolder extends RecyclerView.ViewHolder {
  public final SearchResultItemBinding2 binding;

  public FourthItemHolder(SearchResultItemBinding2 searchResultContentBinding) {
    super(searchResultContentBinding.getRoot());
    this.binding = searchResultContentBinding;
  }
}
