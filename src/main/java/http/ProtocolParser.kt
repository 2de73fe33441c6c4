/*
 * Turns a protocol name into the matching okhttp3 Protocol constant and throws IOException for any
 * name it does not know.
 */
package http

import java.io.IOException
import okhttp3.Protocol

// Maps a protocol identifier string to its Protocol constant.
object ProtocolParser {
  @JvmStatic
  @Throws(IOException::class)
  fun parseProtocol(protocolString: String): Protocol {
    // Compares the input with each constant's toString, which is its identifier, for example
    // "http/1.1" gives HTTP_1_1. The match is exact and case-sensitive.
    return when {
      protocolString.equals(Protocol.HTTP_1_0.toString()) -> Protocol.HTTP_1_0
      protocolString.equals(Protocol.HTTP_1_1.toString()) -> Protocol.HTTP_1_1
      protocolString.equals(Protocol.H2_PRIOR_KNOWLEDGE.toString()) -> Protocol.H2_PRIOR_KNOWLEDGE
      protocolString.equals(Protocol.HTTP_2.toString()) -> Protocol.HTTP_2
      protocolString.equals(Protocol.SPDY_3.toString()) -> Protocol.SPDY_3
      protocolString.equals(Protocol.QUIC.toString()) -> Protocol.QUIC
      else -> throw IOException("Unexpected protocol: $protocolString")
    }
  }
}
