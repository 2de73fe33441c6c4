/*
 * Exposes loading, error and dialog state to the UI as StateFlows and starts a
 * MinVersionCheckCoroutine when constructed; hideLoading clears the loading flag, while showDialog
 * raises the dialog flag and clears loading.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.BundleLogger;

public final class MainViewModel extends ViewModel {

    /**
     * Starts as true, so loading shows until hideLoading or showDialog sets it to false.
     */
    public final MutableStateFlow isLoading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final StateFlow loadingState = FlowKt.asStateFlow(isLoading);
    public final MutableStateFlow errorMessage = StateFlowKt.MutableStateFlow(null);
    public final StateFlow errorState = FlowKt.asStateFlow(errorMessage);
    /**
     * Null until showDialog sets it to true.
     */
    public final MutableStateFlow dialogVisible = StateFlowKt.MutableStateFlow(null);
    public final StateFlow errorReadOnly = FlowKt.asStateFlow(errorMessage);

    public MainViewModel() {
        // Runs in the shared main scope, so its lifetime follows that scope rather than this
        // ViewModel.
        BuildersKt.launch(CoroutineScopes.mainScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new MinVersionCheckCoroutine(this)
        );
    }

    public final void hideLoading() {
        BundleLogger.INSTANCE.logDebug(new Object[0]);
        Boolean shown = false;
        isLoading.setValue(shown);
    }

    public final void showDialog() {
        BundleLogger.INSTANCE.logDebug(new Object[0]);
        Boolean shown = true;
        dialogVisible.setValue(shown);
        Boolean hidden = false;
        isLoading.setValue(hidden);
    }

}
