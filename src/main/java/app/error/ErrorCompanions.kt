/*
 * Two empty marker classes with no state or behavior.
 */
package app.error

/** The companion instances that SdkException and WrappedSdkException hold; nothing calls into them. */
class SdkExceptionCompanion

class WrappedSdkExceptionCompanion
