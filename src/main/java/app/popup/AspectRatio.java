/*
 * Two preset ratios, 2/4 and 1/0, which TransitionController reads as fade mode and visibility.
 */
package app.popup;

public final class AspectRatio extends Ratio {
    public static final AspectRatio TWO_BY_FOUR = new AspectRatio(2, 4);
    public static final AspectRatio ONE_BY_ZERO = new AspectRatio(1, 0);

    public AspectRatio(int numerator, int denominator) {
        super(numerator, denominator);
    }
}
