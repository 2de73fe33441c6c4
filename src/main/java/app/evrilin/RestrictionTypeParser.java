/*
 * Converts the integers 0, 1 and 2 into RestrictionType values and throws a Throwable for any
 * other integer.
 */
package app.evrilin;

import com.usercentrics.tcf.core.model.RestrictionType;

public final class RestrictionTypeParser {
	public static RestrictionType fromInt(int n) {
		switch(n) {
			case 0:
				return RestrictionType.NOT_ALLOWED;
			case 1:
				return RestrictionType.REQUIRE_CONSENT;
			case 2:
				return RestrictionType.REQUIRE_LI;
			default:
				// For example, fromInt(3) throws a Throwable with the message "Invalid Value for
				// RestrictionType: 3".
				throw sneakyThrow(new Throwable("Invalid Value for RestrictionType: " + n));
		}
	}

	// Throws a checked Throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the cast is unchecked and the
		// original Throwable propagates; the return type only lets callers write throw.
		throw (T) thrown;
	}
}
