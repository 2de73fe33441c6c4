package app.ui3;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import dk.zenmero.articlesearch.NavigationApi;
import dk.zenmero.articlesearch.NavigationRequest;
import dk.zenmero.dispatch.ResourceLoaderHub;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * View model of the article search: the paged results of the typed term and its state flags.
 */
public final class MainViewModel extends ViewModel {

    public final SearchFilter filter;

    public final ObservableBoolean loading = new ObservableBoolean();
    public final MutableLiveData<NavigationRequest> fragmentCallback = new MutableLiveData<>();

    /** The screen's navigation, set by the screen that shows the search. */
    public NavigationApi handler;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public ResourceLoaderHub consentManager;

    public MainViewModel() {

        // Paging configuration.
        final PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(20).setInitialLoadSizeHint(10).setEnablePlaceholders(true).build();

        // Every source the filter makes shares the bag that onCleared disposes.
        filter = new SearchFilter(disposables, config);

    }

    /** The typed term: the list shows its results (an empty term lists nothing). */
    public void searchTermChanged(String term) {
        filter.getTerm().setValue(term);
    }

    public void resetSearchTerm() {
        filter.getTerm().setValue("");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes the shared bag once the view model is cleared.
        disposables.dispose();
    }

}
