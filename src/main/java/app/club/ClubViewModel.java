package app.club;

import androidx.lifecycle.ViewModel;

import app.consent.ConsentCallbackReference;
import app.disposable.DisposableContainer;
import app.paging.PagingViewModel;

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
    public PagingViewModel tabsController;

    /**
     * The superclass runs first, then every disposable in the bag is released.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
