/*
 * Function combining two untyped values into one result.
 */
package util.fn;

public interface PairMapper {
    Object apply(Object first, Object second);
}
