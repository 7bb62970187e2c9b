/*
 * One class that implements several interfaces and chooses its behaviour from the mode number
 * given at construction. The no-argument constructor uses mode 18, and the two-argument
 * constructor ignores its second argument. The mode decides which collection construct() builds,
 * which value f() returns and which object t() creates; the other overrides return fixed values,
 * do nothing or throw. The class also logs profile-installer result codes by name, and its
 * companion rebuilds a SavedStateHandle from a saved bundle or from defaults.
 */
package profileinstaller

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.i_2
import android.util.Log

import androidx.lifecycle.SavedStateHandle

import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzoq
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpt
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import app.dispatch.d0_2

import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import q4.k_2
import q4.t_2
import q4.u_2
import q4.z_2

import t4.b0_2
import t4.c0_2

open class ProfileInstallerHelper constructor(@JvmField var mode: Int) : j2.d_2, v3.b_2,
    f5.a_2, u_2, c0_2, y4.e_2, d0_2,
    ObjectConstructor<Any> {

    constructor(mode: Int, extra: Any?) : this(mode)

    constructor() : this(18, null)

    @Override
    override fun construct(): Any {
        // Mode 0 builds a LinkedTreeMap and every other mode builds an ArrayList, so the default
        // mode 18 gives a list.
        return when (mode) {
            0 -> LinkedTreeMap<Any, Any>()
            else -> ArrayList<Any>()
        }
    }

    @Override
    override fun k(): Any {
        return m4.c0_2()
    }

    fun onCleanup() {}
    fun reset() {}

    @Override
    override fun e(): Float {
        return 0.0F
    }

    @Override
    override fun c(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    @Override
    override fun b(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer, or the cast throws ClassCastException. The buffer is wrapped
        // in b0_2 and set as the retriever's data source.
        val buffer: ByteBuffer = data as ByteBuffer
        retriever.setDataSource(b0_2(buffer))
    }

    @Override
    override fun d(listener: y4.f_2) {
        // Calls onStart at once on the listener it is given, while h below ignores its listener.
        listener.onStart()
    }

    @Override
    override fun a(): Float {
        return 1.0F
    }

    @Override
    override fun h(listener: y4.f_2) {
    }

    @Override
    override fun isEmpty(): Boolean {
        return true
    }

    @Override
    override fun i(f: Float): Boolean {
        return false
    }

    @Override
    override fun f(): Any? {
        // Returns a value chosen by mode, with some results converted by toInt(). Any mode outside
        // 0 to 28, including negative ones, takes the last branch.
        return when (mode) {
            0 -> zzng.zza()
            1 -> zzpn.zzk()
            2 -> zzpn.zzj()
            3 -> zzpn.zzl()
            4 -> zzpt.zza()
            5 -> zznx.zzc()
            6 -> zzov.zzb()
            7 -> zzng.zzaj().toInt()
            8 -> zznr.zzb()
            9 -> zzoq.zza()
            10 -> zzpn.zzg()
            11 -> zzng.zzag().toInt()
            12 -> zzng.zzam().toInt()
            13 -> zzng.zzaq()
            14 -> zznm.zzc()
            15 -> zzng.zzs()
            16 -> zzng.zzr()
            17 -> zznm.zzd()
            18 -> zzng.zzao().toInt()
            19 -> zzng.zzm().toInt()
            20 -> zzng.zzw()
            21 -> zzph.zzb()
            22 -> zzph.zzc().toInt()
            23 -> zzng.zzj().toInt()
            24 -> zzng.zzc().toInt()
            25 -> zzng.zzi().toInt()
            26 -> zzng.zzba()
            27 -> zzng.zzav()
            28 -> zzng.zzbc()
            else -> zzng.zzp().toInt()
        }
    }

    @Override
    override fun t(factory: z_2): t_2<*, *> {
        // Modes 25, 23 and 22 get their own results. Every other mode gets a q4.b0_2 built from
        // factory.c for k_2 to InputStream, with 1 as its second argument.
        when (mode) {
            25 -> return q4.b0_2(factory.c(Uri::class.java, InputStream::class.java), 0)

            23 -> return q4.g_2(0)
            22 -> return q4.e_2(i_2(this), 0)
        }
        return q4.b0_2(
            factory.c(k_2::class.java, InputStream::class.java), 1
        )
    }

    @Override
    override fun g(): f4.a_2 {
        throw IllegalStateException("not implemented")
    }

    @Override
    override fun u(resultCode: Int, throwable: Any?) {
        // Turns a result code into its name; 9 and any unknown code give an empty name. For
        // example, u(7, e) logs RESULT_IO_EXCEPTION at error level with e attached.
        val resultName: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the throwable, which must be a Throwable or
        // null or the cast throws. All other codes are logged at debug level, and the throwable is
        // ignored.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
    }

    @Override
    override fun r() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        @JvmField
        var sharedInstance: ProfileInstallerHelper? = null

        @JvmStatic
        fun createSavedStateHandle(stateBundle: Bundle?, defaultState: Bundle?): SavedStateHandle {
            return if (stateBundle == null) {
                if (defaultState == null) SavedStateHandle() else {
                    val state: MutableMap<String, Any?> = HashMap()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            } else {
                // The class loader is set before the lists are read, so that parcelables inside
                // them are unpacked with SavedStateHandle's loader.
                val classLoader: ClassLoader = SavedStateHandle::class.java.classLoader!!
                stateBundle.setClassLoader(classLoader)
                val keys: ArrayList<*>? =
                    stateBundle.getParcelableArrayList<Parcelable>("keys")
                val values: ArrayList<*>? =
                    stateBundle.getParcelableArrayList<Parcelable>("values")
                // A missing list or a length mismatch throws IllegalStateException instead of
                // pairing keys with the wrong values.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                val map: MutableMap<String, Any?> = LinkedHashMap()
                var i = 0
                val size: Int = keys.size
                while (i < size) {
                    map[keys[i] as String] = values[i]
                    i++
                }
                SavedStateHandle(map)
            }
        }
    }

}
