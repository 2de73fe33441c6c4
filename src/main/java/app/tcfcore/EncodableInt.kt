package app.tcfcore

/**
 * An integer field value handed to the bit encoders.
 */
class EncodableInt(val value: Int)
