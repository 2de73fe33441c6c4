package app.flow.internal;

import ie.i_2;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFlowBuilder extends gf.g_2 {

    /**
     * Context, capacity and overflow policy are supplied together in one call.
     */
    gf.g_2 fuse(i_2 context, int capacity, BufferOverflow onBufferOverflow);

}
