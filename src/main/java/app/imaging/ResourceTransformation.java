package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.engine.b0_2;

/**
 * Through e_2, a transformation must also write itself into a MessageDigest, as Options does.
 */
public interface ResourceTransformation extends e_2 {
  b0_2 transform(Context context, b0_2 resource, int outWidth,
      int outHeight);
}
