/*
 * Supplies a Random, taken from a per-thread holder on each read of random.
 */
package app.random

import concurrent.IndexedThreadLocal
import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
  val randomHolder = IndexedThreadLocal(6)

  override val random: Random
    get() = randomHolder.get() as Random
}
