/*
 * Immutable pairing of a response's raw body bytes with its header map.
 */
package codec;

import java.util.Map;

public final class ResponsePayload {
    public final byte[] bytes;
    public final Map headers;

    public ResponsePayload(byte[] bytes, Map headers) {
        this.bytes = bytes;
        this.headers = headers;
    }
}
