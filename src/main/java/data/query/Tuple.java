/*
 * Row of query values held in a fixed-size array, plus a map used when printing. Equality and
 * hashing use only the array, while toString prints only the map's values. A static table maps
 * each primitive class to its wrapper class.
 */
package data.query;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Tuple implements ResultRow, Serializable {
    public static final HashMap PRIMITIVE_WRAPPERS = new HashMap();
    public final HashMap map;
    public final Object[] values;

    static {
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.class);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.class);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.class);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.class);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.class);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.class);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.class);
    }

    public Tuple(int size) {
        // Zero or negative size is rejected, so every tuple has at least one slot.
        if (size <= 0) {
            throw new IllegalStateException();
        }
        // Both start empty: every slot is null and the map has no entries.
        this.map = new HashMap(size);
        this.values = new Object[size];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Tuple) {
            return Arrays.equals(this.values, ((Tuple) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(" [ ");
        int count = 0;
        // Order follows HashMap iteration, not slot order; for example, map values a and null
        // print as " [ a, null ]" in whatever order the map yields them.
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            if (count > 0) {
                sb.append(", ");
            }
            sb.append(entry.getValue() == null ? "null" : entry.getValue().toString());
            count++;
        }
        sb.append(" ]");
        return sb.toString();
    }
}
