/*
 * Generates random tokens of letters and digits, stamped with an expiry time in epoch
 * milliseconds.
 */
package token

import java.security.SecureRandom

/**
 * Random tokens of letters and digits, each valid for a number of seconds from its making.
 */
class TokenGenerator {
    class Token(val value: String, val expiresAt: Long)

    fun generate(length: Int, validSeconds: Int): Token {
        val random = SecureRandom()
        val value = String(CharArray(length) { CHARS[random.nextInt(CHARS.length)] })
        /**
         * Multiplying by 1000L computes in Long, so a large validSeconds does not overflow, and 60
         * gives now plus 60000.
         */
        return Token(value, System.currentTimeMillis() + validSeconds * 1000L)
    }

    private companion object {
        const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
