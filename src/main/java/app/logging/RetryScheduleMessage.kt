/*
 * Lazily supplies a retry-scheduling log line stating the interval and attempt count.
 */
package app.logging

class RetryScheduleMessage(val attemptCount: Int, val intervalMillis: Long) : Function0<Any> {

    override fun invoke(): Any {
        return "Core_ReportsManager scheduleRetry() : Scheduling retry. Interval: $intervalMillis, attempt count: $attemptCount"
    }
}
