/*
 * ViewHolder for a search list row that keeps its MatchItemBinding5 so the adapter can bind data
 * into it later.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MatchItemBinding5;

public final class FirstItemHolder extends RecyclerView.ViewHolder {
  public final MatchItemBinding5 binding;

  public FirstItemHolder(MatchItemBinding5 matchItemBinding5) {
    super(matchItemBinding5.getRoot());
    this.binding = matchItemBinding5;
  }
}
