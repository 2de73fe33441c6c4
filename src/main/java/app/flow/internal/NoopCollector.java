/*
 * Flow collector that ignores every value and returns Unit at once without suspending, so one
 * shared instance serves all uses.
 */
package app.flow.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoopCollector implements FlowCollector {

    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override public Object emit(final Object value, final Continuation completion) { return Unit.INSTANCE; }

}
