/*
 * A ResourceEncoder that also names, for given Options, the Glide EncodeStrategy to use.
 */
package app.imaging;

import com.bumptech.glide.load.EncodeStrategy;

public interface StrategyEncoder extends ResourceEncoder {
  EncodeStrategy getEncodeStrategy(Options options);
}
