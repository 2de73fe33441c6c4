package app.club;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.consent.ConsentCallbackReference;
import app.disposable.DisposableContainer;
import dk.zenmero.networking.MatchesItem;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * view model for club screen
 */
public final class ClubViewModel extends ViewModel {
    /**
     * Fixed page size of 10.
     */
    public final int pageLimit = 10;
    public final DisposableContainer disposables = new DisposableContainer(0);
    public ConsentCallbackReference loader;
    public LiveData<PagedList<MatchesItem>> tabsController;
    /** The match requests of the list's data source. */
    public final CompositeDisposable service = new CompositeDisposable();
    /** Told the list's row count once its last page is loaded (the adapter's updateTotalCount). */
    public Function1<? super Integer, Unit> callbackTotalCount;

    /**
     * The superclass runs first, then every disposable in the bag is released.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
        service.dispose();
    }
}
