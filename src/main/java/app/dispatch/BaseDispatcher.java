package app.dispatch;

import rc.m_2;

import util.fn.f_2;

public abstract class BaseDispatcher extends m_2 {

    /**
     * Subclasses decide how a runnable is run and what finish ends.
     */
    public abstract void dispatch(f_2 runnable);

    public abstract void finish();

}
