/*
 * Flow that can be combined with a new context, buffer capacity and overflow policy into a
 * resulting flow.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFlowBuilder extends kotlinx.coroutines.flow.Flow {

    kotlinx.coroutines.flow.Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

}
