/*
 * Each thread gets a separate Random on its first get, through ThreadLocal's initialValue.
 */
package concurrent

import java.util.Random

/** A thread-local that starts as a new Random in each thread; [kind] is 6, the one use (ThreadLocalRandomProvider). */
class IndexedThreadLocal(@JvmField val kind: Int) : ThreadLocal<Any?>() {
  override fun initialValue(): Any? = Random()
}
