/*
 * Keeps state in a companion object as seven private LinkedHashMaps keyed by string, which
 * preserve insertion order and are shared by every caller in the process.
 */
package app.inapp

import kotlin.jvm.internal.Intrinsics

abstract class InAppUtils {
    companion object {
        /**
         * A compile-time constant, so its value is inlined at each use site.
         */
        const val DEFAULT_VALUE = 0

        private val inAppMetaDataForSdkInstance = LinkedHashMap<String, Any?>()

        private val templateViewCache = LinkedHashMap<String, Any?>()

        private val inAppActivityMetaDataMap = LinkedHashMap<String, Any?>()

        private val currentModuleMap = LinkedHashMap<String, Any?>()

        private val currentlyShowingNudgeMap = LinkedHashMap<String, Any?>()

        private val activityViewGroupRefMap = LinkedHashMap<String, Any?>()

        private val currentInAppLifeCycleListenerMap =
            LinkedHashMap<String, Any?>()

        // Always fails: no SDK instance is ever passed in.
        @JvmStatic
        fun checkSdkInstance() {
            // With null here, the Kotlin intrinsic throws a NullPointerException that names the
            // parameter sdkInstance, so the next line is not reached.
            Intrinsics.checkNotNullParameter(null, "sdkInstance")
            throw NullPointerException()
        }
    }
}
