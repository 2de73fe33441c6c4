package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MatchInfoBinding;

/**
 * The row's item view is binding.viewPager, so it must not be null.
 */
public final class SecondItemHolder extends RecyclerView.ViewHolder {
  public final MatchInfoBinding binding;

  public SecondItemHolder(MatchInfoBinding matchInfoBinding) {
    super(matchInfoBinding.viewPager);
    this.binding = matchInfoBinding;
  }
}
