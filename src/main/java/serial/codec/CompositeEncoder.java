/*
 * Declares per-type writes of one element of a structure, each addressed by a SerialDescriptor and
 * an element index, along with the collection size, whether defaults are written and the end of
 * the structure.
 */
package serial.codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;


public interface CompositeEncoder {

  public abstract void encodeCharElement(SerialDescriptor descriptor, int index, char value);
  /**
   * Unlike encodeSerializableElement, this variant is for values that may be null.
   */
  public abstract void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
  public abstract void encodeShortElement(SerialDescriptor descriptor, int index, short value);
  public abstract void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
  public abstract void encodeByteElement(SerialDescriptor descriptor, int index, byte value);
  public abstract void encodeFloatElement(SerialDescriptor descriptor, int index, float value);
  /**
   * Takes no index, so the answer covers every element of the structure alike.
   */
  public abstract boolean shouldEncodeElementDefault(SerialDescriptor descriptor);
  /**
   * Argument order differs from the other methods: index and size come first and the descriptor
   * last, so callers must not pass them in the usual order.
   */
  public abstract void encodeCollectionSize(int index, int size, SerialDescriptor descriptor);
  public abstract void encodeLongElement(SerialDescriptor descriptor, int index, long value);
  public abstract void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);
  public abstract void endStructure(SerialDescriptor descriptor);
  public abstract void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);
  /**
   * Returns an Encoder, so the caller writes the inline element through it.
   */
  public abstract Encoder encodeInlineElement(SerialDescriptor descriptor, int index);
  public abstract void encodeStringElement(SerialDescriptor descriptor, int index, String value);

}
