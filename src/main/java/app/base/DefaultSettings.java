package app.base;

import rf.c_2;
import rf.m1_2;

import sf.v_2;

public final class DefaultSettings extends v_2 {

    /**
     * Shared instance; the constructor passes its base to the superclass unchanged.
     */
    public static final DefaultSettings DEFAULT = new DefaultSettings(
        new c_2(m1_2.a, 0)
    );

    public DefaultSettings(c_2 base) {
        super(base);
    }

}
