/*
 * Lazily supplies a log line showing one boolean, and mode picks one of three texts.
 */
package app.logging

/** Log message carrying a boolean state, chosen by [mode]. */
class BooleanStateMessage(val mode: Int, val enabled: Boolean) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0, 4 -> message()
            else -> message()
        }
    }

    private fun message(): String {
        return when (mode) {
            // Modes 0 and 4 have their own texts, and every other mode, including negatives, falls
            // to the exact-permission text.
            0 -> "Core_ReportsManager backgroundSync() : Did report add succeed for all instances? $enabled"
            4 -> "InApp_8.6.0_InAppModuleManager updateInAppVisibility(): Visibility State: $enabled"
            else -> "RichPush_5.1.0_RichPushTimerUtils hasScheduleExactPermission() : $enabled"
        }
    }
}
