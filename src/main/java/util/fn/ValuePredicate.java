/*
 * Test deciding true or false for one untyped value.
 */
package util.fn;

public interface ValuePredicate {
    boolean test(Object value);
}
