package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Through Key, a transformation must also write itself into a MessageDigest, as Options does.
 */
public interface ResourceTransformation extends Key {
  Resource transform(Context context, Resource resource, int outWidth,
      int outHeight);
}
