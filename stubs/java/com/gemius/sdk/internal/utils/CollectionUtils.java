package com.gemius.sdk.internal.utils;

import java.util.List;

/** Stand-in for the Gemius SDK's CollectionUtils. */
public final class CollectionUtils {
  public static String joinToString(List<String> parts, char separator) {
    StringBuilder sb = new StringBuilder();
    for (String part : parts) {
      if (sb.length() > 0) {
        sb.append(separator);
      }
      sb.append(part);
    }
    return sb.toString();
  }
}
