/*
 * Declares one method, get(), returning an untyped Object for callers to cast.
 */
package ce;

/**
 * A query element that can be run: get() runs the query it belongs to and returns the result.
 */
public interface c_2 {
    Object get();
}
