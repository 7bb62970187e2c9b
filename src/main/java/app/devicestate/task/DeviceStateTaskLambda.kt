/*
 * Dispatches on case. Case 0 gathers identity strings into a DeviceIdentityResult, case 1 builds a
 * DeviceStateSnapshot of app and locale values, and any other case falls through to message(). The
 * three Any? constructor slots are cast to a different type in each case, so every caller must
 * pass the types that its case expects.
 */
package app.devicestate.task

import app.device.DeviceIdentity
import app.device.SdkConfig
import app.devicestate.snapshot.DeviceStateSnapshot
import app.events.EventProperties
import app.lambda.SwitchableLambda
import app.logging.BackgroundSyncTask
import app.logging.SyncTriggerPoint
import app.measurement.MeasurementService
import app.settings.AvailableLocalesReader
import app.settings.SettingsKeys
import app.settings.TimezoneLambda
import app.settings.TimezoneProvider
import app.sync.SyncType
import app.usersettings.UserSettings
import app.util.failWith
import app.util.runOrDefault
import kotlin.jvm.internal.Lambda

internal class DeviceStateTaskLambda(
    private val owner: Any?,
    private val subject: Any?,
    private val detail: Any?,
    private val case: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (case) {
            0 -> {
                val androidId = runOrDefault("", SwitchableLambda(owner as DeviceIdentity, 6)) as String
                // The fallback here is an empty string while the cast allows null; only
                // userAttributes uses null as its fallback.
                val deviceAttributes = runOrDefault("", SwitchableLambda(subject as SdkConfig, 7)) as String?
                val userAttributes = runOrDefault(null, SwitchableLambda(detail as UserSettings, 8)) as String?
                return DeviceIdentityResult(androidId, deviceAttributes, userAttributes)
            }
            1 -> {
                // Fails when no measurement service was captured
                owner as MeasurementService
                return DeviceStateSnapshot(
                    runOrDefault("", SettingsKeys.packageName) as String,
                    runOrDefault("", SettingsKeys.appPackageCertificate) as String,
                    runOrDefault("", SettingsKeys.appVersion) as String,
                    runOrDefault("", SettingsKeys.appBuild) as String,
                    ((subject as AvailableLocalesReader?)?.let {
                        // A null subject skips this read entirely, and the ?: turns the missing
                        // result into an empty list.
                        runOrDefault(emptyList<String?>(), SwitchableLambda(
                            it,
                            11
                        ))
                    } as List<String?>?) ?: emptyList(),
                    runOrDefault("", TimezoneLambda(detail as TimezoneProvider, 0)) as String,
                    runOrDefault(emptyList<String?>(), SettingsKeys.supportedInputMethods) as List<String?>
                )
            }
        }
        return message()
    }

    /**
     * Cases 2 and 3 build log lines from the captured values; for example, a tag of T, subject
     * name and detail 5 give "T processObjectAttribute() : Will process: name : 5".
     */
    fun message(): String {
        return when (case) {
            2 -> "${(owner as EventProperties).tag as String?} processObjectAttribute() : Will process: ${subject as String?} : $detail"
            3 -> "${(owner as BackgroundSyncTask).tag} scheduleBackgroundSync() : Scheduling background sync, type: ${subject as SyncType?}, triggerPoint: ${detail as SyncTriggerPoint?}"
            else -> {
                // Any other case has no message and always fails
                failWith(owner)
                // This throw still ends the branch if failWith ever returns normally.
                throw NullPointerException()
            }
        }
    }
}
