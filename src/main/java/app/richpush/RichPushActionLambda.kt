/*
 * Builds the handleAction() log prefix from ActionData's tag, cast to String?, so a null tag is
 * appended as the text "null".
 */
package app.richpush

import app.richpush.model.ActionData
import kotlin.jvm.internal.Lambda

internal class RichPushActionLambda(private val actionData: ActionData) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(actionData.tag as String?)
        sb.append(" handleAction() : ")
        return sb.toString()
    }
}
