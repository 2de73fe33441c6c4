/*
 * Holds an integer code, with one TypeCodeCompanion created at class initialization and shared
 * through Companion.
 */
package app.core2;

public final class TypeCode {
    public static final TypeCodeCompanion Companion;
    public final int code;

    static {
        TypeCodeCompanion companion = new TypeCodeCompanion();
        Companion = companion;
    }

    public TypeCode(String name, int code) {
        this.code = code;
    }
}
