package app.search;

import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import dk.zenmero.search.SearchFragment;

public final class SearchFragmentViewModel extends ViewModel {
  public SearchFragment fragment;
  public Context context;
  public SearchFragment resultsFragment;
  public SearchFragment detailsFragment;

  /**
   * Both queries start empty rather than null, so string calls on them are safe before any input.
   */
  public String query = "";
  public String pendingQuery = "";
  /**
   * The no-argument Handler binds to the creating thread's Looper, so this must be built on a
   * Looper thread.
   */
  public final Handler handler = new Handler();
  public final ObservableBoolean isLoading = new ObservableBoolean();
  public final ObservableBoolean hasResults = new ObservableBoolean(false);
}
