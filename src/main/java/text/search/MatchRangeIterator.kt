/*
 * Splits input.text into the ranges lying between matches reported by input.matcher, yielding them
 * lazily; hasNext and next share one pending result computed by calcNext, and next clears it so
 * the following call computes afresh.
 */
package text.search

import app.util.ranges.RangeUtils
import app.util.sequence.MatchRanges

internal class MatchRangeIterator(private val input: MatchRanges) : Iterator<IntRange> {
    private var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    private var nextItem: IntRange? = null

    private var searchStart = RangeUtils.clampIndex(0, input.text.length)
    private var nextSearchIndex = searchStart

    private fun calcNext() {

        val text = input.text
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else if (nextSearchIndex <= text.length) {

            // For text "a,b" a match (1, 1) yields 0..0 and moves searchStart to 2; the next
            // search finds nothing and yields 2..2, after which the iterator ends.
            val match = input.matcher(text, nextSearchIndex)
            if (match == null) {
                nextItem = searchStart..text.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = RangeUtils.rangeUntil(searchStart, index)
                searchStart = index + length
                // After an empty match the search steps one past it so the same position cannot
                // match again forever.
                nextSearchIndex = searchStart + if (length == 0) 1 else 0
            }

            nextState = 1
        } else {
            // Past the end of the text: the rest forms the last range.
            nextItem = searchStart..text.lastIndex
            nextSearchIndex = -1
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calcNext()
        }

        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem!!
        // Clear to "unknown" for the next call to hasNext/next
        nextItem = null
        nextState = -1
        return result
    }
}
