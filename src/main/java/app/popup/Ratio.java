/*
 * Pair of ints fixed at construction and shared by its subclasses.
 */
package app.popup;

public abstract class Ratio {
    public final int numerator;
    public final int denominator;

    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
