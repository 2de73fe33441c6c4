/*
 * Decodes a source into a Glide Resource at a target width and height, while handles says whether
 * a given source and Options are supported.
 */
package app.imaging;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
  boolean handles(Object source, Options options) throws IOException;

  Resource decode(Object source, int width, int height,
      Options options) throws IOException;
}
