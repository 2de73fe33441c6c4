package codec;

/**
 * BinaryCodecImpl's companion instance; the app calls no member of it.
 */
public final class BinaryCodecCompanion {
}
