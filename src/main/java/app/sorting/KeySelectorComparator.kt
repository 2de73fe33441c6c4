package app.sorting

// Comparator that maps elements through a selector before delegating
class KeySelectorComparator(val comparator: Comparator<Any?>, val selector: (Any?) -> Any?) :
    Comparator<Any?> {
    /**
     * The selector runs on both elements on every call, so the comparator only ever sees keys.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val k1 = selector(o1)
        val k2 = selector(o2)
        return comparator.compare(k1, k2)
    }
}
