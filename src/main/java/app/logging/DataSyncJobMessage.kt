/*
 * Lazily supplies a log line for a DataSyncJob step, built only when invoke runs and prefixed with
 * job.a.
 */
package app.logging

import com.moengage.core.internal.data.reports.DataSyncJob

/** Log message for a [DataSyncJob] step, chosen by [type]. */
class DataSyncJobMessage(val job: DataSyncJob, val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0, 1, 2, 3 -> message()
            else -> message()
        }
    }

    private fun message(): String {
        return when (type) {
            0 -> "${job.a} jobComplete() : Job completed. Releasing lock."
            // Types 1 through 3 end at the colon, and any type outside 0 to 3 gives the onStopJob
            // text.
            1 -> "${job.a} jobComplete() : "
            2 -> "${job.a} onStartJob() : "
            3 -> "${job.a} onStartJob() : "
            else -> "${job.a} onStopJob() : "
        }
    }
}
