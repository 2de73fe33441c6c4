/*
 * ViewHolder for a match row, rooted at the MatchItemBinding6 view, which it keeps for binding
 * data later.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MatchItemBinding6;

public final class SecondItemHolder extends RecyclerView.ViewHolder {
  public final MatchItemBinding6 binding;

  public SecondItemHolder(MatchItemBinding6 matchInfoBinding) {
    super(matchInfoBinding.getRoot());
    this.binding = matchInfoBinding;
  }
}
