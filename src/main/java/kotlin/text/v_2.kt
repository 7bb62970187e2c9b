package kotlin.text

open class v_2 : u_2 {

    /**
     * Both constructors pass 0 to super, so i is ignored.
     */
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {

        /**
         * Returns a substring of [text] containing all but the first [n] characters.
         *
         * If [text] has less than [n] characters, the empty string is returned.
         */
        @JvmStatic
        fun u(n: Int, text: String): String {
            require(n >= 0) { "Requested character count $n is less than zero." }
            // u(3, "abcdef") gives "def", and u(10, "ab") gives "". A negative n throws
            // IllegalArgumentException.
            return text.substring(n.coerceAtMost(text.length))
        }

        /**
         * Returns a substring of [text] containing the first [n] characters.
         *
         * If [text] has less than [n] characters, the whole string is returned.
         */
        @JvmStatic
        fun v(n: Int, text: String): String {
            require(n >= 0) { "Requested character count $n is less than zero." }
            // v(3, "abcdef") gives "abc", and v(10, "ab") gives "ab".
            return text.substring(0, n.coerceAtMost(text.length))
        }
    }
}
