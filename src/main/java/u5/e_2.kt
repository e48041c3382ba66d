/*
 * Implements a lazy iterator that looks one element ahead, with f tracking the lookahead state: -1
 * or -2 means nothing has been fetched yet, 1 means e holds the next value, and 0 means the
 * iterator is exhausted. hasNext and next both fetch on demand through a or b, so either one may
 * be called first, and repeated hasNext calls do not advance the iterator.
 */
package u5

import a5.q_2

// Mode 0 skips the null elements of an inner iterator;
// mode 1 derives each value from the previous one until a null comes.
class e_2 : Iterator<Any?> {
    var e: Any? = null
    val d: Int
    val g: Any
    var f: Int

    constructor(source: q_2) {
        d = 0
        val sequence = source.b as m_2
        g = n_2(sequence)
        f = -1
    }

    fun a() {
        val inner = g as Iterator<*>
        while (inner.hasNext()) {
            val next = inner.next()
            if (next != null) {
                e = next
                f = 1
                return
            }
        }
        f = 0
    }

    fun b() {
        val generator = g as f_2
        val next: Any? = if (f == -2) {
            (generator.c as F1.e_2).f
        } else {
            (generator.b as m5.l_2).k(e!!)
        }
        e = next
        f = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (d) {
            0 -> {
                if (f == -1) {
                    a()
                }
                return f == 1
            }
            else -> {
                if (f < 0) {
                    b()
                }
                return f == 1
            }
        }
    }

    override fun next(): Any? {
        when (d) {
            0 -> {
                if (f == -1) {
                    a()
                }
                if (f == 0) {
                    throw NoSuchElementException()
                }
                val result = e
                e = null
                // Clearing e and resetting f to -1 makes the following call fetch a fresh element.
                f = -1
                return result
            }
            else -> {
                if (f < 0) {
                    b()
                }
                if (f == 0) {
                    throw NoSuchElementException()
                }
                val result = e
                // e is kept here because b derives the next value from it; -2 occurs only before
                // the first value.
                f = -1
                return result
            }
        }
    }

    constructor(g: f_2) {
        d = 1
        this.g = g
        f = -2
    }
}
