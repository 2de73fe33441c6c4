package app.ui2;

import androidx.lifecycle.d1_2;

import gf.h0_2;

public final class MainViewModel extends d1_2 {

    /**
     * Starts as true, so loading shows until hideLoading or showDialog clears it.
     */
    public final h0_2 isLoading = gf.d0_2.a(Boolean.TRUE);
    public final gf.w_2 loadingState = new gf.w_2(isLoading);
    public final h0_2 errorMessage = gf.d0_2.a(null);
    public final gf.w_2 errorState = new gf.w_2(errorMessage);
    public final h0_2 dialogVisible = gf.d0_2.a(null);
    public final gf.w_2 errorReadOnly = new gf.w_2(errorMessage);

    public MainViewModel() {
        // Runs on the static shared main scope, so the check is not tied to this ViewModel's
        // lifetime.
        df.y_2.q(CoroutineScopes.mainScope,
                null,
                null,
                new MinVersionCheckCoroutine(this, null),
                3
        );
    }

    public final void hideLoading() {
        dh.a_2.a.q(new Object[0]);
        Boolean shown = false;
        isLoading.i(null, shown);
    }

    public final void showDialog() {
        dh.a_2.a.q(new Object[0]);
        Boolean shown = true;
        // The dialog flag is raised before loading is cleared, so observers never see both false
        // in between.
        dialogVisible.i(null, shown);
        Boolean hidden = false;
        isLoading.i(null, hidden);
    }

}
