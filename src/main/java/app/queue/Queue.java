/*
 * Minimal queue contract: offer, poll, an emptiness test and clear.
 */
package app.queue;

public interface Queue {

    boolean offer(Object element);

    Object poll();

    boolean isEmpty();

    void clear();

}
