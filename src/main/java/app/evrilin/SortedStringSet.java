/*
 * Wraps a TreeSet that starts empty and keeps its elements in their natural order.
 */
package app.evrilin;

import kotlin.collections.ArraysKt;

import java.util.TreeSet;

public final class SortedStringSet<T> {
	public final TreeSet<T> sortedSet;

	public SortedStringSet() {
		Comparable[] initial = new Comparable[0];
		TreeSet set = new TreeSet();
		ArraysKt.toCollection(initial, set);
		sortedSet = set;
	}
}
