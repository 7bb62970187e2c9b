/*
 * Produces one of several values on demand, choosing by a numeric id how to cast and use
 * messageObject. Ids 3 and 12 give log strings, and id 9 never returns a value. Id 14 serializes a
 * map into a labelled payload entry. Every other id treats the object as an EventContext.
 */
package app.inapp

import a2.StringUtils
import com.moengage.inapp.internal.activity.MoEInAppActivity
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import fg.EventContext
import hg.OffersViewHolder
import ic.PayloadSerializer
import kotlin.collections.u_2
import mc.PayloadEntry
import vf.SerializationHelpers

class InAppDiagnosticLogger(
    messageObject: Any?,
    id: Int
) : () -> Any {

    private val id = id

    private val messageObject = messageObject

    override fun invoke(): Any {
        // A cast that does not match its case throws ClassCastException; a null object throws
        // NullPointerException.
        return when (id) {
            3 -> "${(messageObject as MoEInAppActivity).b} onDestroy() : Destroying activity."
            9 -> {
                StringUtils.fail(messageObject)
                // Reached only if StringUtils.fail returns, so case 9 ends in an exception either
                // way.
                throw NullPointerException()
            }
            12 -> "${(messageObject as MoECustomRatingBar).tag} setRatingIcons(): "
            14 -> {
                SerializationHelpers.serializer(String.Companion)
                val payload = PayloadSerializer.encodeToString(
                    SerializationHelpers.mapSerializer(OffersViewHolder.INSTANCE),
                    messageObject as Map<*, *>
                )
                // The encoded map is labelled "PushPayload", and whatever u_2.a returns becomes
                // the result.
                u_2.a(PayloadEntry("PushPayload", payload))
            }
            else -> {
                val eventContext = messageObject as EventContext
                SerializationHelpers.resolve(eventContext, eventContext.source)
            }
        }
    }
}
