/*
 * Pairs a set of flags with a map of allowed violations. The map is copied into a new
 * LinkedHashMap, so later changes to the caller's map do not reach it. The flags keep the
 * reference that was passed in.
 */
package app.policy

class ViolationPolicy(flags: Set<*>, allowedViolations: Map<*, *>) {

    val flags: Set<*>

    val violations: Map<Any?, Any?>

    init {
        this.flags = flags
        val map = LinkedHashMap<Any?, Any?>()
        for ((key, value) in allowedViolations) {
            map[key] = value
        }
        this.violations = map
    }

    companion object {
        /**
         * Shared empty policy, with no flags and no allowed violations.
         */
        @JvmField
        val DEFAULT = ViolationPolicy(emptySet<Any>(), emptyMap<Any, Any>())
    }
}
