/*
 * A short alias so TCF code can name SortedStringSet as SortedSet.
 */
package app.evrilin

typealias SortedSet<T> = SortedStringSet<T>
