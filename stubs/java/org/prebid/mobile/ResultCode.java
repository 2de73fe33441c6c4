package org.prebid.mobile;

/** Stand-in for Prebid's bid request results. */
public enum ResultCode { SUCCESS, NO_BIDS }
