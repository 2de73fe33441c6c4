/*
 * Declares how to read an image's type and orientation from either an InputStream or a ByteBuffer;
 * the orientation reads also take a Glide ArrayPool.
 */
package app.imaging;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
  ImageType getType(InputStream is) throws IOException;

  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;

  int getOrientation(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;
}
