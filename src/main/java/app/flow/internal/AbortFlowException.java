package app.flow.internal;

import java.util.concurrent.CancellationException;

/**
 * Internal exception that is used to stop flow collection.
 * It does not have a stacktrace.
 */
public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so the collector is not serialized with the exception.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector collector;

    public AbortFlowException(final kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Returns an empty trace instead of capturing one, which keeps the no-stacktrace rule above
     * true.
     */
    @Override public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
