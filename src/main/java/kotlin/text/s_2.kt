/*
 * Searches a CharSequence for whichever of the strings in c occurs first, starting at a given
 * index. It returns that position paired with the matched string's length, or null when none
 * occurs. d switches on case-insensitive comparison, and invoke delegates to a.
 */
package kotlin.text

import kotlin.jvm.internal.Lambda

class s_2(@JvmField val c: List<String>, @JvmField val d: Boolean) :
    Lambda<Pair<Int, Int>?>(2), Function2<CharSequence, Int, Pair<Int, Int>?> {

    /**
     * Finds the first of the strings occurring in [receiver] at or after [startIndex]
     * and returns its index paired with its length, or `null` when none occurs.
     */
    fun a(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val strings: Collection<String> = c
        val ignoreCase = d
        val found: Pair<Int, String>? = run {
            // The fast path handles a single string compared with case: it uses indexOf. For
            // ["ab"] searched in "xxab" from 0, the result is (2, 2).
            if (!ignoreCase && strings.size == 1) {
                val string = strings.single()
                val index = receiver.indexOf(string, startIndex, false)
                return@run if (index < 0) null else index to string
            }
            // A negative start becomes 0. The range includes receiver.length, so an empty string
            // in the list matches at the very end.
            val indices = startIndex.coerceAtLeast(0)..receiver.length
            if (receiver is String) {
                for (index in indices) {
                    // At each index the first string in list order wins, not the longest. For
                    // ["a", "ab"] searched in "ab", the result is (0, 1).
                    val matchingString = strings.firstOrNull {
                        it.regionMatches(0, receiver, index, it.length, ignoreCase)
                    }
                    if (matchingString != null) return@run index to matchingString
                }
            } else {
                for (index in indices) {
                    val matchingString = strings.firstOrNull {
                        it.regionMatches(0, receiver, index, it.length, ignoreCase)
                    }
                    if (matchingString != null) return@run index to matchingString
                }
            }
            null
        }
        // Drops the matched text and keeps only its length beside the index.
        return found?.let { it.first to it.second.length }
    }

    override operator fun invoke(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? = a(receiver, startIndex)
}
