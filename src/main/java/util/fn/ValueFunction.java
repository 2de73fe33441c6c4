/*
 * Function mapping one untyped value to a result.
 */
package util.fn;

public interface ValueFunction {
    Object apply(Object value);
}
