/*
 * Builds an onReceive() log line by appending receiver.a with a fresh builder on each call. Case 0
 * adds the text about processing the intent, and any other case returns just the prefix.
 */
package app.richpush

import com.moengage.richnotification.internal.MoERichPushReceiver
import kotlin.jvm.internal.Lambda

internal class RichPushReceiverLambda(
    private val receiver: MoERichPushReceiver,
    private val case: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val sb: StringBuilder
        if (case != 0) {
            sb = StringBuilder()
            sb.append(receiver.a)
            sb.append(" onReceive() : ")
            return sb.toString()
        }
        sb = StringBuilder()
        sb.append(receiver.a)
        sb.append(" onReceive() : Will attempt to process intent")
        return sb.toString()
    }
}
