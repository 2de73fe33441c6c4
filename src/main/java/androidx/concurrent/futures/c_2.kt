/*
 * An exception that carries a kind code and a logged flag; the two-argument constructor sets
 * logged to false.
 */
package androidx.concurrent.futures

/**
 * The consent code's error for a TC string or payload that cannot be decoded (kind 2) or encoded
 * (kind 3).
 */
class c_2(message: String, val logged: Boolean, val kind: Int) : Exception(message) {
    constructor(message: String, kind: Int) : this(message, false, kind)
}
