/*
 * An IOException that appends the status code to its message and keeps the given cause, e.g. "Not
 * found" with 404 gives "Not found, status code: 404".
 */
package app.imaging;

import java.io.IOException;

public final class HttpException2 extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpException2(String message, int statusCode, IOException parent) {
        super(message + ", status code: " + statusCode, parent);
    }
}
