package codec;

/**
 * The binary codec type that BinaryCodecImpl implements; the app calls no member of it.
 */
public interface BinaryCodec {
}
