package app.queue;

import app.disposable.b_2;

/**
 * Single type for a fusable queue that also implements b_2.
 */
public interface CombinedQueue extends FusionQueue, b_2 {

}
