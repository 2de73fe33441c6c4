/*
 * Writes data to a File under the given Options and reports the outcome as a boolean.
 */
package app.imaging;

import java.io.File;

public interface ResourceEncoder {
  boolean encode(Object data, File file, Options options);
}
