/*
 * Stores the state of a suspended ConsentProcessor.process call: the saved processor and text, the
 * resume value and the step label. On resumption it calls process again, passing null arguments
 * and this object as the continuation.
 */
package app.tcf;

import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentProcessorContinuation extends ContinuationImpl {
	public ConsentProcessor savedProcessor;
	public String savedText;
	public Object result;
	public int label;
	public final ConsentProcessor processor;

	public ConsentProcessorContinuation(ConsentProcessor processor, ContinuationImpl continuation) {
		super(continuation);
		this.processor = processor;
	}


	@Override
	public final Object invokeSuspend(Object obj) throws MessageException {
		result = obj;
		// Mark the state machine as being resumed
		label |= 0x80000000;
		return processor.process(null, null, null, this);
	}
}
