/*
 * Callback taking one untyped value and returning nothing.
 */
package util.fn;

public interface ValueConsumer {
    void accept(Object value);
}
