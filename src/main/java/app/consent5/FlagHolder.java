/*
 * Mutable holder for a single boolean that callers read and write.
 */
package app.consent5;

public final class FlagHolder {
	public boolean flag;
}
