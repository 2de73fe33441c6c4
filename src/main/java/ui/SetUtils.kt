/*
 * Builds insertion-ordered sets sized with Kotlin's internal mapCapacity; the file-level
 * suppression is what lets that internal function be referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import java.util.Collections
import kotlin.collections.mapCapacity

operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T>
{
	val result = LinkedHashSet<T>(mapCapacity(this.size + 1))
	result.addAll(this)
	result.add(element)
	return result
}

fun <T> setOf(vararg elements: T): Set<T> =
	when (elements.size)
	{
		0 -> emptySet()
		1 -> Collections.singleton(elements[0])
		else -> elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
	}
