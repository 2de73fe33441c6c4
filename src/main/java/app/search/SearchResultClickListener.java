/*
 * Click handler for a search result row that passes its SearchResult to the owning
 * SearchFragment's onResultSelected. Both kind branches behave the same.
 */
package app.search;

import android.view.View;

import dk.zenmero.networking.SearchResult;
import dk.zenmero.search.SearchFragment;

public final class SearchResultClickListener implements View.OnClickListener {
  public final int kind;
  public final SearchResult result;
  public final ResultsAdapter adapter;

  public SearchResultClickListener(SearchResult result, ResultsAdapter adapter, int kind) {
    this.kind = kind;
    this.result = result;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
      case 0:
          SearchResult result = this.result;
          // A row with no result ignores the click.
          if (result != null) {
              ((SearchFragment) adapter.owner).onResultSelected(result);
          }
          break;
      default:
          result = this.result;
          if (result != null) {
              ((SearchFragment) adapter.owner).onResultSelected(result);
          }
          break;
      }
  }
}
