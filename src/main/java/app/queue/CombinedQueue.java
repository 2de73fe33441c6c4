package app.queue;

import app.disposable.DisposableResource;

/**
 * Single type for a fusable queue that also implements DisposableResource.
 */
public interface CombinedQueue extends FusionQueue, DisposableResource {

}
