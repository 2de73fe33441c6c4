package app.flow.internal;

import ee.x_2;

import gf.h_2;

import ie.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForwardingCollector implements h_2 {

    public final ff.t_2 target;

    public ForwardingCollector(final ff.t_2 target) { this.target = target; }

    @Override public Object emit(final Object value, final d_2 completion) {
        // The cast throws if target is an ff.t_2 that is not an ff.s_2.
        Object r = ((ff.s_2) this.target).d.h(completion, value);
        // Suspension is passed through; any other result becomes unit.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return x_2.a;
    }

}
