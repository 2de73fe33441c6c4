/*
 * Maps a value to a state and pushes it into a flow. If the check passes, it sends a new u2.b_2
 * carrying check.detail(); otherwise it sends u2.a_2.a.
 */
package app.events;

import ff.s_2;
import ff.t_2;

public final class ValueDispatcher {

    public final ValueCheck selection;

    public final t_2 stateFlow;

    public ValueDispatcher(ValueCheck selection, t_2 stateFlow) {
        this.selection = selection;
        this.stateFlow = stateFlow;
    }

    public final void dispatch(Object obj) {
        ValueCheck check = this.selection;
        u2.c_2 state = check.test(obj) ? new u2.b_2(check.detail()) : u2.a_2.a;
        ((s_2) this.stateFlow).c(state);
    }
}
