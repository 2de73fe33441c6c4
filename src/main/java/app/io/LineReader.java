/*
 * Reads lines ending in '\n' from a file stream through an 8192-byte buffer and decodes them as
 * UTF-8. readLine first scans the bytes already buffered. When a line spans several reads, it
 * copies each chunk into a LineBuffer until a newline appears. Reads and close both lock on the
 * input stream, and a null buffer marks the reader as closed.
 */
package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
	public final FileInputStream input;
	public final Charset charset;

	public byte[] buffer;
	public int pos;
	public int limit;


	/**
	 * Only UTF-8 is accepted: a null charset throws NullPointerException and any other charset
	 * throws IllegalArgumentException.
	 */
	public LineReader(FileInputStream in, Charset charset) {
		if (charset == null)
			throw new NullPointerException();

		if (!charset.equals(java.nio.charset.StandardCharsets.UTF_8))
			throw new IllegalArgumentException("Unsupported encoding");

		this.input = in;
		this.charset = charset;
		this.buffer = new byte[8192];
	}


	public String readLine() throws IOException {
		synchronized(input) {
			byte[] buf = buffer;

			if(buf == null)
				throw new IOException("LineReader is closed");

			// Refills only after all buffered bytes are consumed; end of stream with nothing
			// pending throws EOFException.
			if(pos >= limit) {
				int len = input.read(buffer, 0, buffer.length);

				if(len == -1)
					throw new EOFException();

				pos = 0;
				limit = len;
			}

			for(int i = pos; i != limit; ++i) {
				if(buffer[i] == '\n') {
					String res;

					// For example, bytes "ab\r\n" at pos 0 give i=3 and a length of 3-1-0=2, so
					// the result is "ab" and pos becomes 4.
					if(i != pos && buffer[i-1] == '\r')// \r found?
						res = new String(buffer, pos, i - 1 - pos, charset.name());
					else
						res = new String(buffer, pos, i - pos, charset.name());

					pos = i + 1;
					return res;
				}
			}

			LineBuffer out = new LineBuffer(this, (limit - pos) + 80);

			do {
				out.write(buffer, pos, limit - pos);

				// Marks the buffer empty before reading, so if read throws, the next call refills
				// it rather than copying the already copied bytes again.
				limit = -1;
				int len = input.read(buffer, 0, buffer.length);

				// When the stream ends, bytes after the last newline are not returned because
				// EOFException is thrown.
				if (len == -1)
					throw new EOFException();

				pos = 0;
				limit = len;

				for (int i = pos; i != limit; ++i) {
					if (buffer[i] == '\n') {// \n found?
						if (i != pos)
							out.write(buffer, pos, i - pos);
						pos = i + 1;
						return out.toString();
					}
				}

			} while(true);
		}
	}


	/**
	 * A second close does nothing, and readLine after close throws IOException.
	 */
	@Override public final void close() throws IOException {
		synchronized(input) {
			if(buffer != null) {
				buffer = null;
				input.close();
			}
		}
	}
}
