/*
 * Runs each resolved String on the executor it was given, so the resolver's calling thread only
 * submits the task and does not run it.
 */
package app.gemius;

import com.gemius.sdk.internal.utils.resolver.Resolver;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements Resolver.Callback {
    public final Executor executor;

    public ExecutorCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void onResolved(Object result) {
        // The Runnable is given this callback and the value, so it can reach the executor and the
        // result.
        executor.execute(new androidx.core.widget.b_2(this, (String) result));
    }
}
