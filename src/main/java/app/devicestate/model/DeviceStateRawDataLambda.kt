/*
 * Reads device settings, security values and locale values in one pass and packs them into a
 * DeviceStateRawData. Plain setting keys go straight through settingsReader. The security,
 * ringtone, locale and timezone values go through runOrDefault, each with a typed fallback and a
 * cast on the result. Nothing is cached, so each invoke call reads everything again, in the order
 * written.
 */
package app.devicestate.model

import android.os.Build
import app.settings.FingerprintSensorState
import app.settings.LanguageSettings
import app.settings.SecuritySettings
import app.settings.SettingsKeys
import app.settings.SettingsReader
import app.settings.SettingsStringLambda
import app.settings.TimezoneLambda
import app.settings.TimezoneProvider
import app.lambda.SwitchableLambda
import app.util.runOrDefault
import kotlin.collections.q_2
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object whose only state is the four injected readers; invoke never
 * reassigns them.
 */
internal class DeviceStateRawDataLambda(
    private val settingsReader: SettingsReader,
    private val timezoneProvider: TimezoneProvider,
    private val securitySettings: SecuritySettings,
    private val languageSettings: LanguageSettings,
) : Lambda<DeviceStateRawData>(0), Function0<DeviceStateRawData> {

    override fun invoke(): DeviceStateRawData {
        // These reads are not wrapped in runOrDefault, so an exception from settingsReader leaves
        // invoke without building a result.
        val adbEnabled = settingsReader.readGlobal("adb_enabled")
        val developmentSettingsEnabled = settingsReader.readGlobal("development_settings_enabled")
        val httpProxy = settingsReader.readGlobal("http_proxy")
        val transitionAnimationScale = settingsReader.readGlobal("transition_animation_scale")
        val windowAnimationScale = settingsReader.readGlobal("window_animation_scale")
        val dataRoamingEnabled = settingsReader.readGlobal("data_roaming")
        val accessibilityEnabled = settingsReader.readSecure("accessibility_enabled")
        val defaultInputMethod = settingsReader.readSecure("default_input_method")
        // Below API level 28 the key is not read and the field holds an empty string.
        val rttCallingMode = if (Build.VERSION.SDK_INT >= 28) {
            settingsReader.readSecure("rtt_calling_mode")
        } else {
            ""
        }
        val touchExplorationEnabled = settingsReader.readSecure("touch_exploration_enabled")
        val alarmAlertPath = settingsReader.readSystem("alarm_alert")
        val dateFormat = settingsReader.readSystem("date_format")
        val endButtonBehaviour = settingsReader.readSystem("end_button_behavior")
        val fontScale = settingsReader.readSystem("font_scale")
        val screenOffTimeout = settingsReader.readSystem("screen_off_timeout")
        val textAutoReplaceEnable = settingsReader.readSystem("auto_replace")
        val textAutoPunctuate = settingsReader.readSystem("auto_punctuate")
        val time12Or24 = settingsReader.readSystem("time_12_24")

        // Built from timezoneProvider with case 1, with false handed to runOrDefault as the
        // fallback; a non-Boolean result throws ClassCastException at this cast.
        val isPinSecurityEnabled = runOrDefault(
            false,
            TimezoneLambda(timezoneProvider, 1)
        ) as Boolean

        // Only the value of the returned FingerprintSensorState is kept, and UNKNOWN is supplied
        // as the fallback.
        val fingerprintSensorStatus = (runOrDefault(
            FingerprintSensorState.UNKNOWN,
            SwitchableLambda(securitySettings, 12)
        ) as FingerprintSensorState).value

        // The three SettingsStringLambda calls share languageSettings and differ only by case: 2
        // here, 0 for locales and 1 for region.
        val ringtoneSource = runOrDefault(
            "",
            SettingsStringLambda(languageSettings, 2)
        ) as String

        // The array result, or the empty-array fallback, is passed to q_2.m, and its result fills
        // the List field.
        val availableLocales = q_2.m(runOrDefault(
            arrayOf<String>(),
            SettingsStringLambda(languageSettings, 0)
        ) as Array<String>)

        val regionCountry = runOrDefault(
            "",
            SettingsStringLambda(languageSettings, 1)
        ) as String

        // Taken from the JVM default locale with no fallback, for example "en" for English.
        val defaultLanguage = Locale.getDefault().language

        // The timezone argument is evaluated last, so its runOrDefault call runs after every other
        // read.
        return DeviceStateRawData(
            adbEnabled = adbEnabled,
            developmentSettingsEnabled = developmentSettingsEnabled,
            httpProxy = httpProxy,
            transitionAnimationScale = transitionAnimationScale,
            windowAnimationScale = windowAnimationScale,
            dataRoamingEnabled = dataRoamingEnabled,
            accessibilityEnabled = accessibilityEnabled,
            defaultInputMethod = defaultInputMethod,
            rttCallingMode = rttCallingMode,
            touchExplorationEnabled = touchExplorationEnabled,
            alarmAlertPath = alarmAlertPath,
            dateFormat = dateFormat,
            endButtonBehaviour = endButtonBehaviour,
            fontScale = fontScale,
            screenOffTimeout = screenOffTimeout,
            textAutoReplaceEnable = textAutoReplaceEnable,
            textAutoPunctuate = textAutoPunctuate,
            time12Or24 = time12Or24,
            isPinSecurityEnabled = isPinSecurityEnabled,
            fingerprintSensorStatus = fingerprintSensorStatus,
            ringtoneSource = ringtoneSource,
            availableLocales = availableLocales,
            regionCountry = regionCountry,
            defaultLanguage = defaultLanguage,
            timezone = runOrDefault("", SettingsKeys.timezone) as String,
        )
    }
}
