/*
 * Supplies bounded random ints and a Random instance, both taken from the calling thread's
 * ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : fe.a_2() {
    override fun d(bound: Int): Int = ThreadLocalRandom.current().nextInt(0, bound)
    override fun e(): Random = ThreadLocalRandom.current()
}
