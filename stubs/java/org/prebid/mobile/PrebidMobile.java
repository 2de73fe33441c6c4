package org.prebid.mobile;

/**
 * Stand-in for the Prebid Mobile SDK (an ad service, no registry serves it): its settings and the
 * version parsing the app compares SDK versions with.
 */
public final class PrebidMobile {
  /** Log tag. */
  public static String c = "PrebidMobile";
  /** Prebid server account id. */
  public static String d = "";
  /** Prebid server host. */
  public static Host f;

  /** "22.6.0" gives [22, 6, 0]; missing or non-numeric parts count as 0. */
  public static int[] a(String version) {
    int[] parts = new int[3];
    String[] split = version.split("\\.");
    for (int i = 0; i < 3 && i < split.length; i++) {
      try {
        parts[i] = Integer.parseInt(split[i].replaceAll("\\D.*", ""));
      } catch (NumberFormatException e) {
        parts[i] = 0;
      }
    }
    return parts;
  }
}
