/*
 * Lazily supplies a schedule-result log line, prefixed with the listener's tag.
 */
package app.logging

class ScheduleResultMessage(val instance: PaginationListener, val result: Int) : Function0<String> {

    override fun invoke(): String {
        return "${instance.tag} scheduleDataSendingJob() : Schedule Result: $result"
    }
}
