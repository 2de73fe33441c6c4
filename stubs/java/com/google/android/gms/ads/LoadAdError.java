package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's load error: a code, a domain, a message and no cause. */
public final class LoadAdError {
  /** The code for a request that got no ad. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private final int code;
  private final String message;
  private final String domain;

  public LoadAdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public int getCode() { return code; }

  public String getMessage() { return message; }

  public String getDomain() { return domain; }

  /**
   * Always null here; the real error may carry a cause.
   */
  @androidx.annotation.Nullable
  public LoadAdError getCause() { return null; }
}
