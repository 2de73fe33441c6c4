/*
 * Keeps a GatedBuffer, a sticky flag, a function, a ConsentTheme and a PagerHost, plus two values
 * built from PipelineLazy objects with selectors 0 and 1.
 */
package rx.holder;

import app.core2.GatedBuffer;

import consent.ConsentTheme;

import ee.m_2;

import pager.PagerHost;

public final class PipelineHolder {
    public final boolean sticky;
    public final GatedBuffer source;
    public final PagerHost options;
    public final m_2 lazyFirst;
    public final ConsentTheme observer;
    public final m_2 lazySecond;
    public final io.reactivex.rxjava3.internal.functions.a_2 function;

    public PipelineHolder(
            GatedBuffer source,
            boolean sticky,
            io.reactivex.rxjava3.internal.functions.a_2 function,
            ConsentTheme observer,
            PagerHost options) {
        this.source = source;
        this.sticky = sticky;
        this.function = function;
        this.observer = observer;
        this.options = options;
        // The other five fields are assigned before this holder is handed to PipelineLazy, so they
        // are already set if read through it; lazySecond is still null while lazyFirst is built.
        this.lazyFirst = o5.a_2.p(new PipelineLazy(this, 0));
        this.lazySecond = o5.a_2.p(new PipelineLazy(this, 1));
    }
}
