package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's response details. */
public final class ResponseInfo {
  private final String responseId;

  public ResponseInfo(String responseId) { this.responseId = responseId; }

  public String getResponseId() { return responseId; }
}
