package app.flow.internal;

import ee.x_2;

import gf.h_2;

import ie.d_2;

public final class NoopCollector implements h_2 {

    public static final NoopCollector INSTANCE = new NoopCollector();

    /**
     * Discards every value and never suspends, always returning unit.
     */
    @Override public Object emit(final Object value, final d_2 completion) { return x_2.a; }

}
