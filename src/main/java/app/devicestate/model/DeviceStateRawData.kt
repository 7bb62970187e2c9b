/*
 * Holds one snapshot of device settings as raw values: every field except two is the unparsed
 * setting string, with PIN security kept as a Boolean and the available locales as a list.
 * Instances also extend AppLogger.
 */
package app.devicestate.model

import app.log.AppLogger

/**
 * As a data class, its equals, hashCode and copy use all 25 constructor fields.
 */
internal data class DeviceStateRawData(
    val adbEnabled: String,
    val developmentSettingsEnabled: String,
    val httpProxy: String,
    val transitionAnimationScale: String,
    val windowAnimationScale: String,
    val dataRoamingEnabled: String,
    val accessibilityEnabled: String,
    val defaultInputMethod: String,
    val rttCallingMode: String,
    val touchExplorationEnabled: String,
    val alarmAlertPath: String,
    val dateFormat: String,
    val endButtonBehaviour: String,
    val fontScale: String,
    val screenOffTimeout: String,
    val textAutoReplaceEnable: String,
    val textAutoPunctuate: String,
    val time12Or24: String,
    val isPinSecurityEnabled: Boolean,
    val fingerprintSensorStatus: String,
    val ringtoneSource: String,
    val availableLocales: List<String>,
    val regionCountry: String,
    val defaultLanguage: String,
    val timezone: String,
) : AppLogger()
