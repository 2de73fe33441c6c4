/*
 * Wraps a given serializer in a kotlinx JSON transforming serializer. No transform is overridden,
 * so JSON passes through as the base serializer produces or reads it.
 */
package app.base;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonTransformingSerializer;

public final class DefaultSettings extends JsonTransformingSerializer {

    /**
     * Shared instance over a list of strings.
     */
    public static final DefaultSettings DEFAULT = new DefaultSettings(
        BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)
    );

    public DefaultSettings(KSerializer base) {
        super(base);
    }

}
