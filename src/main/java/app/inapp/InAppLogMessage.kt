/*
 * Builds a log line lazily for one of two ids. For id 18 it reports a container's ViewAlignment
 * and gravity; any other id reports a key event seen by an InAppWebView.
 */
package app.inapp

import ad.ViewAlignment
import android.view.KeyEvent
import com.moengage.inapp.internal.html.InAppWebView

class InAppLogMessage(
    id: Int,
    messageObject: Any?,
    messageType: Any?
) : () -> String {

    private val id = id

    private val messageObject = messageObject

    private val messageType = messageType

    override fun invoke(): String {
        return when (id) {
            // Both casts here are to nullable types, so a null alignment or gravity prints as
            // "null" instead of failing.
            18 -> "InApp_8.6.0_ViewEngineUtils setContainerGravity(): viewAlignment: ${
                (messageObject as ViewAlignment?)
            }, gravity: ${messageType as Int?}"
            else -> "${
                (messageObject as InAppWebView).a
            } dispatchKeyEvent() : Event: ${messageType as KeyEvent?}"
        }
    }
}
