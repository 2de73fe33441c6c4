/*
 * Debounces typed search text, sends it to the aggregator search API, and shows the returned list
 * in resultsFragment's RecyclerView. afterTextChanged schedules search, which cancels any earlier
 * request and leads to showResults, and onCleared stops both pending steps.
 */
package app.search;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import dk.zenmero.networking.SearchResult;
import dk.zenmero.networking.retrofit.AuthorizationType;
import dk.zenmero.networking.retrofit.RetrofitServiceProvider;
import dk.zenmero.search.SearchFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public final class SearchFragmentViewModel extends ViewModel {
  public SearchFragment fragment;
  public Context context;
  public SearchFragment resultsFragment;
  public SearchFragment detailsFragment;

  public String query = "";
  public String pendingQuery = "";
  public final Handler handler = new Handler();
  public final ObservableBoolean noResults = new ObservableBoolean();
  public final ObservableBoolean isSearching = new ObservableBoolean(false);

  /** Results asked for per search. */
  static final int SEARCH_LIMIT = 50;
  /** Time after the last keystroke before the search is sent, in ms. */
  static final long SEARCH_DELAY = 300;

  Disposable pendingSearch;

  /**
   * Searches the typed text (objects: query) once typing pauses; a new keystroke replaces the
   * pending search. As the search layout binds them, isSearching drives the progress bar and
   * noResults the empty state.
   */
  public void afterTextChanged(Editable text) {
    // Removing every queued callback means only the latest keystroke's search runs, 300 ms after
    // typing stops.
    handler.removeCallbacksAndMessages(null);
    // Null text is treated as an empty keyword, and surrounding spaces are trimmed.
    final String keyword = text == null ? "" : text.toString().trim();
    handler.postDelayed(() -> search(keyword), SEARCH_DELAY);
  }

  void search(String keyword) {
    // Disposing the previous request stops a slower, older response from overwriting newer
    // results.
    if (pendingSearch != null) pendingSearch.dispose();
    // A blank keyword clears the list without a network call.
    if (keyword.isEmpty()) {
      showResults(new ArrayList<>());
      return;
    }
    isSearching.set(true);
    // The request runs on an IO thread and delivers on the main thread. A null data field or any
    // error shows an empty list, which also clears isSearching.
    pendingSearch = RetrofitServiceProvider.INSTANCE.getAggregatorAndStatsApi()
        .search(keyword, SEARCH_LIMIT, query, 1, AuthorizationType.NONE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> showResults(response.getData() == null ? new ArrayList<>() : response.getData()),
            error -> showResults(new ArrayList<>()));
  }

  void showResults(List<SearchResult> results) {
    isSearching.set(false);
    noResults.set(results.isEmpty());
    // A new adapter is built on every result set. resultsFragment and its binding must be set
    // before the first search finishes, or this throws NullPointerException.
    resultsFragment.searchAdapter = new ResultsAdapter(new ArrayList<>(results), resultsFragment);
    resultsFragment.binding.recyclerView.setAdapter(resultsFragment.searchAdapter);
  }

  @Override
  protected void onCleared() {
    // Prevents a delayed search or an in-flight response from reaching a fragment after the
    // ViewModel is cleared.
    handler.removeCallbacksAndMessages(null);
    if (pendingSearch != null) pendingSearch.dispose();
  }
}
