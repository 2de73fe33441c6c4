/*
 * BinaryCodec implementation that creates one BinaryCodecCompanion at class initialization and
 * shares it through Companion.
 */
package codec;

public final class BinaryCodecImpl implements BinaryCodec {
    public static final BinaryCodecCompanion Companion;

    static {
        BinaryCodecCompanion companion = new BinaryCodecCompanion();
        Companion = companion;
    }
}
