/*
 * Static Java entry points that forward to two Kotlin runtime functions.
 */
package q4;

/**
 * The shrunk name of two Kotlin runtime helpers that many decompiled files call: E is
 * kotlin.ResultKt.throwOnFailure, k is kotlin.jvm.internal.Intrinsics.areEqual.
 */
public final class a_2 {

    /**
     * Throws the held exception when result is a failure and otherwise returns.
     */
    public static void E(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    /**
     * Null-safe equality, so two nulls are equal.
     */
    public static boolean k(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

}
