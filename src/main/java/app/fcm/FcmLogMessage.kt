/*
 * Maps a numeric case to a fixed Firebase Cloud Messaging log text. The companion builds one
 * instance for each case from 0 to 7 when the class is first initialized. Only cases 0, 1, 3 and 5
 * are published as static fields.
 */
package app.fcm

import kotlin.jvm.internal.Lambda

class FcmLogMessage(private val case: Int) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        // Cases 4 and 5 share one text, and any case outside 0 to 6, including 7, gives the run()
        // text.
        return when (case) {
            0 -> "FCM_7.2.0_FcmModuleManager initialiseModule() : Initialising FCM module"
            1 -> "FCM_7.2.0_NotifyHelper notifyNonMoEngagePush() : "
            2 -> "FCM_7.2.0_TokenRegistrationHandler processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
            3 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : Will try to register for push"
            4, 5 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : "
            6 -> "FCM_7.2.0_TokenRegistrationHandler scheduleTokenRegistrationRetry() : "
            else -> "FCM_7.2.0_TokenRegistrationHandler run() : Will attempt to register for token"
        }
    }

    companion object {
        @JvmField
        val initialiseModuleMessage = FcmLogMessage(0)

        @JvmField
        val notifyNonMoEngageMessage = FcmLogMessage(1)

        /**
         * This field and the next are assigned in the init block below, which runs during class
         * initialization before they can be read.
         */
        @JvmField
        val registerForPushStartMessage: FcmLogMessage

        @JvmField
        val registerForPushMessage: FcmLogMessage

        init {
            // The other instances are created but not kept
            FcmLogMessage(2)
            registerForPushStartMessage = FcmLogMessage(3)
            FcmLogMessage(4)
            registerForPushMessage = FcmLogMessage(5)
            FcmLogMessage(6)
            FcmLogMessage(7)
        }
    }
}
