/*
 * Supplies a background-sync log line lazily: the string is built only when invoke runs, prefixed
 * with the listener's tag.
 */
package app.logging

/** Log message for background sync scheduling, chosen by [mode]. */
class BackgroundSyncMessage(val instance: PaginationListener, val syncType: String, val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        // Both branches return message(), and the text is chosen only there: mode 0 versus any
        // other value.
        return when (mode) {
            0 -> message()
            else -> message()
        }
    }

    private fun message(): String {
        return when (mode) {
            0 -> "${instance.tag} scheduleBackgroundSync() : Scheduling background sync, type: $syncType"
            else -> "${instance.tag} scheduleBackgroundSyncIfRequired() : SyncType: $syncType"
        }
    }
}
