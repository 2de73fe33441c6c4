package app.evrilin;

import collections.ArrayUtils;

import java.util.TreeSet;

public final class SortedStringSet {
	public final TreeSet sortedSet;

	/**
	 * Starts empty. Elements must be mutually Comparable, since TreeSet uses natural ordering.
	 */
	public SortedStringSet() {
		Comparable[] initial = new Comparable[0];
		TreeSet set = new TreeSet();
		ArrayUtils.toCollection(initial, set);
		sortedSet = set;
	}
}
