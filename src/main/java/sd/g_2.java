package sd;

/**
 * An expression on the right side of a comparison (BaseExpression.a).
 */
public interface g_2 extends h_2 {
}
