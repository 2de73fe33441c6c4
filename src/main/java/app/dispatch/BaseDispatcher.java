/*
 * Abstract RxJava Observable whose subclasses must accept Action callbacks in dispatch and
 * implement finish.
 */
package app.dispatch;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Action;

public abstract class BaseDispatcher extends Observable<Object> {

    public abstract void dispatch(Action runnable);

    public abstract void finish();

}
