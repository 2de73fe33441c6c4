/*
 * Grows to hold every byte of one line for LineReader, whose charset is used for decoding.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects a line that runs past LineReader's buffer. toString drops a CR at the end (the LF is
 * never written) and decodes with the reader's charset.
 */
final class LineBuffer extends ByteArrayOutputStream {
    final LineReader reader;

    LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override public String toString() {
        // Only one trailing CR is dropped: bytes 'a','b','\r' give count 3, and 2 bytes are
        // decoded.
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
