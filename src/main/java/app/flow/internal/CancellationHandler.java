package app.flow.internal;

import ie.d_2;
import ie.i_2;

public final class CancellationHandler extends if_.t_2 {

    /**
     * Cancellation is handed to n with the same cause.
     */
    @Override public boolean s(final Throwable cause) { return n(cause); }

    public CancellationHandler(final d_2 uCont, final i_2 context) {
        super(uCont, context);
    }

}
