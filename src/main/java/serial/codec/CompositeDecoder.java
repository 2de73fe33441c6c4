/*
 * Declares per-type reads of one element of a structure, each addressed by a SerialDescriptor and
 * an element index, along with the collection size, the end of the structure and the serializers
 * module.
 */
package serial.codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;


public interface CompositeDecoder {

  public abstract double decodeDoubleElement(SerialDescriptor descriptor, int index);
  /**
   * previousValue is passed in so an implementation can take an earlier value of the element into
   * account; the result may be null.
   */
  public abstract Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);
  public abstract boolean decodeBooleanElement(SerialDescriptor descriptor, int index);
  /**
   * Returns a Decoder rather than a value, so the caller reads the inline element through it.
   */
  public abstract Decoder decodeInlineElement(SerialDescriptor descriptor, int index);
  public abstract kotlinx.serialization.modules.SerializersModule getSerializersModule();
  public abstract Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);
  public abstract byte decodeByteElement(SerialDescriptor descriptor, int index);
  public abstract char decodeCharElement(SerialDescriptor descriptor, int index);
  public abstract String decodeStringElement(SerialDescriptor descriptor, int index);
  public abstract short decodeShortElement(SerialDescriptor descriptor, int index);
  /**
   * Takes only the descriptor, so it applies to the whole structure, not to one element.
   */
  public abstract void endStructure(SerialDescriptor descriptor);
  public abstract float decodeFloatElement(SerialDescriptor descriptor, int index);
  /**
   * Takes no index, since the size belongs to the whole collection rather than to an element.
   */
  public abstract int decodeCollectionSize(SerialDescriptor descriptor);
  public abstract long decodeLongElement(SerialDescriptor descriptor, int index);
  public abstract int decodeIntElement(SerialDescriptor descriptor, int index);

}
