/*
 * Builds a log prefix from the handler's tag: case 0 names initialiseModule(), and any other case
 * names registerForPushToken().
 */
package app.fcm

import com.moengage.firebase.internal.FcmHandlerImpl
import kotlin.jvm.internal.Lambda

internal class FcmHandlerLambda(
    private val handler: FcmHandlerImpl,
    private val case: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return if (case != 0) {
            handler.tag + " registerForPushToken() : "
        } else {
            handler.tag + " initialiseModule() : "
        }
    }
}
