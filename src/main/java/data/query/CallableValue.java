/*
 * Callable that also offers value() as a second way to obtain a result.
 */
package data.query;

import java.util.concurrent.Callable;

public interface CallableValue extends Callable {
    Object value();
}
