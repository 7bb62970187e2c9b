/*
 * Builds a fresh HardwareFingerprintRawData each time the supplier is invoked, reading every value
 * from the injected device providers. All but one field go through
 * MeasurementService.runOrDefault, which gets a typed fallback (empty string, zero, empty list or
 * map, or CpuInfoV2.EMPTY) together with a reader. The returned Any is then cast to the field's
 * type. Nothing is cached between calls.
 */
package app.fingerprint

import c8.MeasurementService
import hd.DeviceStateProvider
import i1.SwitchableLambda
import q5.BatteryInfo
import q5.CpuInfoReader
import q5.CpuInfoV2
import q5.GlesInfo
import q5.InputDeviceInfo
import q5.MemoryInfo
import q5.MemoryInfoReader
import q5.SensorInfo
import q5.SettingsKeys
import rc.CameraInfoProvider
import app.ratingbar.CpuInfoProvider

/**
 * Implements a plain function type, so callers can hold it as () -> HardwareFingerprintRawData
 * without seeing the providers behind it.
 */
class FingerprintRawDataSupplier(
    buildInfo: DeviceStateProvider,
    memoryInfo: MemoryInfo,
    cpuInfo: CpuInfoProvider,
    sensorInfo: SensorInfo,
    inputDeviceInfo: InputDeviceInfo,
    batteryInfo: BatteryInfo,
    cameraInfo: CameraInfoProvider,
    glesInfo: GlesInfo
) : () -> HardwareFingerprintRawData {
    private val buildInfo = buildInfo
    private val memoryInfo = memoryInfo
    private val cpuInfo = cpuInfo
    private val sensorInfo = sensorInfo
    private val inputDeviceInfo = inputDeviceInfo
    private val batteryInfo = batteryInfo
    private val cameraInfo = cameraInfo
    private val glesInfo = glesInfo
    override fun invoke(): HardwareFingerprintRawData {
        // Arguments are positional and must follow the data class's declared order.
        // MemoryInfoReader with selector 1 fills totalRAM and selector 0 fills
        // totalInternalStorageSpace; CpuInfoReader 0 fills the map and 1 fills CpuInfoV2. Numbers
        // are cast to Number before toLong or toInt, so an Int or a Long both fit. batteryHealth()
        // is called directly with no fallback, so an exception from it escapes invoke.
        return HardwareFingerprintRawData(
            MeasurementService.runOrDefault(
                "",
                SettingsKeys.MANUFACTURER_NAME
            ) as String,
            MeasurementService.runOrDefault(
                "",
                SettingsKeys.MODEL_NAME
            ) as String,
            (MeasurementService.runOrDefault(
                0L,
                MemoryInfoReader(memoryInfo, 1)
            ) as Number).toLong(),
            (MeasurementService.runOrDefault(
                0L,
                MemoryInfoReader(memoryInfo, 0)
            ) as Number).toLong(),
            MeasurementService.runOrDefault(emptyMap<String, String>(), CpuInfoReader(cpuInfo, 0)) as Map<String, String>,
            MeasurementService.runOrDefault(CpuInfoV2.EMPTY, CpuInfoReader(cpuInfo, 1)) as CpuInfoV2,
            MeasurementService.runOrDefault(emptyList<String>(), SwitchableLambda(sensorInfo, 15)) as List<String>,
            MeasurementService.runOrDefault(
                emptyList<String>(),
                SwitchableLambda(inputDeviceInfo, 14)
            ) as List<String>,
            batteryInfo.batteryHealth(),
            MeasurementService.runOrDefault(
                "",
                SwitchableLambda(batteryInfo, 9)
            ) as String,
            MeasurementService.runOrDefault(
                emptyList<String>(),
                SwitchableLambda(cameraInfo, 10)
            ) as List<String>,
            MeasurementService.runOrDefault(
                "",
                SwitchableLambda(glesInfo, 13)
            ) as String,
            MeasurementService.runOrDefault(
                "",
                SettingsKeys.ABI_TYPE
            ) as String,
            (MeasurementService.runOrDefault(0, SettingsKeys.CORES_COUNT) as Number).toInt()
        )
    }
}
