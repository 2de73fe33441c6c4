/*
 * Abstract state with two operations on a shared flow: a boolean selection attempt and a step that
 * returns continuations.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class SelectState {

    public abstract boolean trySelect(AbstractSharedFlow select);

    public abstract Continuation[] takeContinuations(AbstractSharedFlow select);

}
