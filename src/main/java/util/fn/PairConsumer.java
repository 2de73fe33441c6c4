/*
 * Callback taking two untyped values and returning nothing.
 */
package util.fn;

public interface PairConsumer {
    void accept(Object first, Object second);
}
