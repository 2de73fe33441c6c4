package app.ui3;

import android.os.Handler;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.d1_2;
import app.featured.Presenter;
import app.paging.PagingConfig;
import app.paging.PagingSourceFactory;
import app.paging.PagingViewModel;
import df.t_2;
import dk.zenmero.dispatch.ResourceLoaderHub;
import sc.DisposeBag;

/**
 * View model holding the paged data and its state flags.
 */
public final class MainViewModel extends d1_2 {

    public final PagingViewModel pagingStreams;

    public final ObservableBoolean loading = new ObservableBoolean();
    public final Presenter presenter;

    /**
     * Handler() binds to the current thread's Looper, so construct this on a thread that has one.
     */
    public final Handler handler = new Handler();
    public final DisposeBag disposables = new DisposeBag(0);
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public ResourceLoaderHub consentManager;

    public MainViewModel() {

        // Paging configuration.
        final PagingConfig config = new PagingConfig(10, 20, 10, true);

        // The presenter gets the same bag that onCleared disposes.
        presenter = new Presenter(disposables);
        final t_2 scope = df.y_2.i(o.b_2.i);
        // Every source the factory makes shares this one scope and presenter.
        final PagingSourceFactory factory = new PagingSourceFactory(scope, key -> new ChannelItemSource(scope, presenter));

        pagingStreams = new PagingViewModel(
            config,
            factory,
            df.y_2.i(o.b_2.h),
            scope
        );

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes the shared bag once the view model is cleared.
        disposables.dispose();
    }

}
