package app.flow.internal;

import app.flow.internal.b_2;

import ie.d_2;

public abstract class SelectState {

    /**
     * Both methods take the same select object; implementers define the rules.
     */
    public abstract boolean trySelect(b_2 select);

    public abstract d_2[] takeContinuations(b_2 select);

}
