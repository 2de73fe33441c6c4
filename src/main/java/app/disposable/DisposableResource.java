/*
 * A one-method contract that lets a container release its members without knowing their types.
 */
package app.disposable;

/** Something DisposableContainer holds and disposes; DisposableContainer is one itself. */
public interface DisposableResource {
    void dispose();
}
