/*
 * Presents a read-only window of a list, mapping index i to list[offset + i]; with offset 2 and
 * toIndex 5 the size is 3 and is fixed at construction.
 */
package ui

import navigation.NavigationHelper
import java.util.RandomAccess

class SubListView<T>(
	val list: AbstractList<T>,
	val offset: Int,
	toIndex: Int
) : AbstractList<T>(), RandomAccess
{
	override fun get(index: Int): T
	{
		val size = subSize
		if (index < 0 || index >= size)
		{
			throw IndexOutOfBoundsException("index: $index, size: $size")
		}
		return list[offset + index]
	}
	
	override val size: Int
		get() = subSize
	
	val subSize: Int
	
	init
	{
		NavigationHelper.checkRange(offset, toIndex, list.size)
		subSize = toIndex - offset
	}
}
