/*
 * Abstract holder whose subclasses supply the java.util.Random instance that callers draw from.
 */
package app.random

import java.util.Random

/** A source of a java.util.Random, as ThreadLocalRandomProvider gives one per thread. */
abstract class RandomProvider {
  abstract val random: Random
}
