/*
 * Supplies random values from the calling thread's ThreadLocalRandom, fetching the current
 * generator on every call so that each thread draws from its own instance, and passing the bounds
 * through unchanged.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Uses [ThreadLocalRandom] as source for randomness.
 */
public class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    /**
     * Returns the current thread's generator, so a value read here belongs to the reading thread
     * and should not be handed to another thread.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
