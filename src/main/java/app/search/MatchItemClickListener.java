/*
 * Click handler for a match row that passes the row's MatchesItem and holder to
 * ResultsAdapter.Companion.handleClick. Every kind value takes the same path.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.zenmero.networking.MatchesItem;

public final class MatchItemClickListener implements View.OnClickListener {
  public final int kind;
  public final ResultsAdapter host;
  public final MatchesItem item;
  public final RecyclerView.ViewHolder holder;

  public MatchItemClickListener(ResultsAdapter host, MatchesItem item, RecyclerView.ViewHolder holder, int kind) {
    this.kind = kind;
    this.host = host;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
      case 0:
          // Throws NullPointerException right away if host is null, even though the handler itself
          // is static.
          host.getClass();
          ResultsAdapter.Companion.handleClick(item, holder);
          break;
        default:
          host.getClass();
          ResultsAdapter.Companion.handleClick(item, holder);
          break;
      }
  }
}
