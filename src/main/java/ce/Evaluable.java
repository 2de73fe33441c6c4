package ce;

/**
 * A query element that can be run (get runs the query it belongs to).
 */
public interface Evaluable extends c_2 {
}
