/*
 * Turns Android's callback-based MeasurementManager calls into suspend functions. Each supported
 * call suspends in suspendCancellableCoroutine and hands the platform an ApiRequest executor plus
 * a ResultCallback wrapping the continuation. That callback resumes the coroutine when the
 * platform replies. registerSource, registerTrigger and getMeasurementApiStatus follow this path.
 * The three request-object calls never reach the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.appsflyer.internal.m_2
import executors.ApiRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import measurementapi.MeasurementService
import outcome.ResultCallback

class MeasurementClient(context: Context) : MeasurementService() {

    /**
     * If getSystemService returns null, the value does not fit the non-null type, so construction
     * fails.
     */
    @JvmField
    val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )

    override suspend fun registerSource(
        uri: Uri,
        inputEvent: InputEvent?
    ) {
        // Returns only after ResultCallback resumes cont; cancelling the coroutine first ends the
        // suspension without waiting for the platform.
        suspendCancellableCoroutine<Unit> { cont ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                /* executor = */ ApiRequest(6),
                /* callback = */ ResultCallback(cont)
            )
        }
    }

    override suspend fun registerTrigger(
        trigger: Uri
    ) {
        suspendCancellableCoroutine<Unit> { cont ->
            measurementManager.registerTrigger(
                trigger,
                /* executor = */ ApiRequest(3),
                /* callback = */ ResultCallback(cont)
            )
        }
    }

    override suspend fun registerWebSource(
        request: WebSourceRequest,
    ) {
        // This call always ends with an exception.
        suspendCancellableCoroutine<Unit> {
            m_2.k()
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(
        request: WebTriggerRequest,
    ) {
        // This call always ends with an exception.
        suspendCancellableCoroutine<Unit> {
            m_2.l()
            throw NullPointerException()
        }
    }

    override suspend fun deleteRegistrations(
        request: DeletionRequest,
    ) {
        // This call always ends with an exception.
        suspendCancellableCoroutine<Unit> {
            m_2.c()
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the callback delivers the status Int, which becomes the return value.
     */
    override suspend fun getMeasurementApiStatus() = suspendCancellableCoroutine<Int> { cont ->
        measurementManager.getMeasurementApiStatus(
            /* executor = */ ApiRequest(2),
            /* callback = */ ResultCallback(cont)
        )
    }
}
