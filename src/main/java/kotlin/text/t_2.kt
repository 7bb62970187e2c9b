/*
 * Turns a CharSequence into a function that returns the text covered by an IntRange.
 */
package kotlin.text

import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

class t_2(@JvmField val c: CharSequence) : Lambda<String>(1), Function1<IntRange, String> {

    /**
     * The range end is inclusive, so 1..2 on "abcd" gives "bc".
     */
    fun a(range: IntRange): String = c.substring(range)

    override operator fun invoke(range: IntRange): String = a(range)
}
