/*
 * Flow collector that sends each emitted value into a channel coroutine and suspends whenever that
 * send suspends. When the send completes at once, its result is replaced by Unit.
 */
package app.flow.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForwardingCollector implements FlowCollector {

    public final kotlinx.coroutines.channels.ProducerScope target;

    public ForwardingCollector(final kotlinx.coroutines.channels.ProducerScope target) { this.target = target; }

    @Override public Object emit(final Object value, final Continuation completion) {
        // The cast throws if target is a ProducerScope that is not a ChannelCoroutine.
        Object r = ((kotlinx.coroutines.channels.ChannelCoroutine) this.target).send(value, completion);
        // The suspension marker must be returned unchanged so the calling emit suspends as well.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return Unit.INSTANCE;
    }

}
