package app.imaging;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query has a stream form and a ByteBuffer form, so callers can use whichever one holds the
 * image bytes.
 */
public interface ImageHeaderParser {
  ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

  ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(InputStream is, v3.f_2 arrayPool) throws IOException;

  int getOrientation(ByteBuffer buffer, v3.f_2 arrayPool) throws IOException;
}
