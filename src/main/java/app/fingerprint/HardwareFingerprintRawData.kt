/*
 * Holds one immutable snapshot of device hardware details, filled positionally by
 * FingerprintRawDataSupplier. As a data class, its equality, hashing and copy use all fourteen
 * constructor fields.
 */
package app.fingerprint

import ae.AppLogger
import q5.CpuInfoV2

data class HardwareFingerprintRawData(
    val manufacturerName: String,
    val modelName: String,
    val totalRAM: Long,
    val totalInternalStorageSpace: Long,
    val procCpuInfo: Map<String, String>,
    val procCpuInfoV2: CpuInfoV2,
    val sensors: List<String>,
    val inputDevices: List<String>,
    val batteryHealth: String,
    val batteryFullCapacity: String,
    val cameraList: List<String>,
    val glesVersion: String,
    val abiType: String,
    val coresCount: Int
) : AppLogger() {
    /**
     * The companion holds fixed key names, all lowercase, and "cpu mhz" keeps its inner space.
     */
    companion object {
        private val procCpuProcessorKeys = setOf("processor")
        private val procCpuBogoMHzConstantKeys = setOf("bogomips", "cpu mhz")
    }
}
