package app.ui2;

import df.p1_2;

/**
 * Each scope is created once when the class loads and is shared by every caller.
 */
public abstract class CoroutineScopes {

    public static final if_.e_2 mainScope = df.y_2.a(y2.f_2.t(if_.o_2.a, new p1_2()));
    public static final if_.e_2 ioScope = df.y_2.a(y2.f_2.t(df.g0_2.b, new p1_2()));

}
