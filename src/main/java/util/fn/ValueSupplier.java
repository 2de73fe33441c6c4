/*
 * Source producing an untyped value on each call, with no input.
 */
package util.fn;

public interface ValueSupplier {
    Object get();
}
