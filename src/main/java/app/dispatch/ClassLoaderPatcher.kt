/*
 * Runs one of several behaviours picked by the constructor integer classNameType. installApk and
 * installLibraries hand a ClassLoader to ClassLoaderHelper or installNativeLibraryPaths, together
 * with new ClassLoaderPatcher, ZipLoader or ClassLoaderHelper instances whose own type numbers
 * select their part of the work. installNativeLibraryPaths does its work in two steps. It first
 * merges directories into the loader's pathList under the SharedLock monitor, then builds path
 * elements through a NativeLibraryLoader and appends them. The companion lazily creates a shared
 * executor and a MoEFireBaseHelper.
 */
package app.dispatch

import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzoe
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.play.core.internal.bo
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionGenerator
import com.moengage.firebase.MoEFireBaseHelper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loader.DexElementsMaker
import loader.DexLoader
import loader.LibraryLoader
import loader.LoadErrors
import loader.NativeLibraryLoader
import locks.SharedLock
import reflection.ReflectionUtils
import tasks.ThreadFactory
import tasks.ThreadPoolFactory
import threading.NamedThreadFactory

class ClassLoaderPatcher(classNameType: Int) : ResultProvider,
    LibraryLoader, DexLoader, DexElementsMaker, NativeLibraryLoader {
    // Selects which of the merged implementations this instance runs.
    @JvmField
    val classNameType: Int

    init {
        this.classNameType = classNameType
    }

    /**
     * Type 10 returns a ThreadPoolFactory rather than an executor, so callers receive Any and must
     * check it; other types get a new single-thread executor, registered through ReflectionUtils
     * before returning.
     */
    override fun createExecutorService(): Any {
        if (classNameType == 10) {
            return ThreadPoolFactory()
        }
        val executor: ExecutorService =
            Executors.newSingleThreadExecutor(ThreadFactory.instance)
        ReflectionUtils.registerExecutor(executor)
        return executor
    }

    /**
     * The branches differ only in the helpers and mode string: 13 passes ClassLoaderPatcher(12),
     * "zip", ZipLoader(12); 14 swaps the first for ZipLoader(13); other types use ZipLoader(13),
     * "path", ZipLoader(15).
     */
    override fun installApk(
        classLoader: ClassLoader,
        apkFile: File,
        dexFile: File,
        useDex: Boolean
    ): Boolean {
        if (classNameType == 13) {
            return ClassLoaderHelper.installElements(
                classLoader,
                apkFile,
                dexFile,
                useDex,
                ClassLoaderPatcher(12),
                "zip",
                ZipLoader(12)
            )
        }
        if (classNameType == 14) {
            return ClassLoaderHelper.installElements(
                classLoader,
                apkFile,
                dexFile,
                useDex,
                ZipLoader(13),
                "zip",
                ZipLoader(12)
            )
        }
        return ClassLoaderHelper.installElements(
            classLoader, apkFile, dexFile, useDex,
            ZipLoader(13),
            "path",
            ZipLoader(15)
        )
    }

    /**
     * Type 14 builds path elements with ClassLoaderHelper(14); other non-13 types use
     * ClassLoaderPatcher(15), whose makePathElements is the reflective call below.
     */
    override fun installLibraries(classLoader: ClassLoader, librarySet: HashSet<*>) {
        if (classNameType == 13) {
            ClassLoaderHelper.addNativeLibraries(classLoader, librarySet)
            return
        }
        if (classNameType == 14) {
            installNativeLibraryPaths(classLoader, librarySet, ClassLoaderHelper(14))
            return
        }
        installNativeLibraryPaths(classLoader, librarySet, ClassLoaderPatcher(15))
    }

    /**
     * Reflectively calls makePathElements on destinationObject, declaring one List parameter and
     * passing newElements; a null return stays null after the cast.
     */
    override fun makePathElements(
        destinationObject: Any,
        newElements: ArrayList<*>?,
        unhandledExceptions: ArrayList<*>?
    ): Array<Any>? {
        return ReflectionUtils.invokeMethod(
            destinationObject,
            "makePathElements",
            Array<Any>::class.java,
            MutableList::class.java,
            newElements
        ) as Array<Any>?
    }

    /**
     * Values 0 through 8 each map to one static call, and anything else, negatives included, falls
     * to zzok.zzb(); for example type 4 returns zznl.zza() converted with toInt().
     */
    override fun getValue(): Any {
        return if (classNameType != 0) {
            if (classNameType != 1) {
                if (classNameType != 2) {
                    if (classNameType != 3) {
                        if (classNameType != 4) {
                            if (classNameType != 5) {
                                if (classNameType != 6) {
                                    if (classNameType != 7) {
                                        if (classNameType != 8) {
                                            zzok.zzb()
                                        } else zzow.zzb()
                                    } else zzpu.zzb()
                                } else zzns.zzb()
                            } else zzpu.zze()
                        } else zznl.zza().toInt()
                    } else zzqa.zza()
                } else zzoe.zzb()
            } else zzoe.zzc()
        } else zzng.zzo().toInt()
    }

    /**
     * Declares ArrayList as the type of the first and last arguments and casts the reflective
     * result to an object array.
     */
    override fun makeDexElements(
        destinationObject: Any,
        apkFiles: ArrayList<*>?,
        loadingAppPatchedDirPath: File?,
        unhandledExceptions: ArrayList<*>?
    ): Array<Any>? {
        return ReflectionUtils.invokeMethodWithArgs(
            destinationObject,
            "makeDexElements",
            ArrayList::class.java,
            apkFiles,
            loadingAppPatchedDirPath,
            ArrayList::class.java,
            unhandledExceptions
        ) as Array<Any>?
    }

    companion object {
        @JvmField
        var executor: ThreadPoolExecutor? = null
        @JvmField
        var instance: ClassLoaderPatcher? = null

        /**
         * The first call creates the pool and later calls reuse it. With one thread, tasks run one
         * at a time and the unbounded queue holds the rest. allowCoreThreadTimeOut lets that
         * thread exit after 10 idle seconds.
         */
        @JvmStatic
        fun getExecutor(): ThreadPoolExecutor? {
            if (executor == null) {
                executor = ThreadPoolExecutor(
                    1, 1,
                    10L, TimeUnit.SECONDS, LinkedBlockingQueue(), NamedThreadFactory(1)
                )
                executor!!.allowCoreThreadTimeOut(true)
            }
            return executor
        }

        @JvmStatic
        fun installNativeLibraryPaths(
            classLoader: ClassLoader?,
            librarySet: HashSet<*>,
            nativeLibraryLoader: NativeLibraryLoader
        ) {
            // An empty set returns before the class loader is touched.
            if (librarySet.isEmpty()) {
                return
            }
            // Libraries in one folder give one entry: dir/x.so and dir/y.so both yield dir; a
            // non-File element makes the cast throw.
            val librarySetDirs: HashSet<File?> = HashSet<File?>()
            for (file in librarySet) {
                librarySetDirs.add((file as File).getParentFile())
            }
            val pathList: Any = ClassLoaderHelper.getPathList(classLoader)
            val nativeLibraryDirectoriesField = FieldAccessor(
                pathList, (ReflectionUtils.getField(
                    pathList,
                    "nativeLibraryDirectories"
                )),
                MutableList::class.java,
                3
            )
            // With existing [A] and set {A, B}, the field becomes [A, B] and librarySetDirs is
            // left as {B}, so only new directories get path elements below.
            synchronized(SharedLock::class.java) {
                val nativeLibraryDirs: ArrayList<File?> =
                    ArrayList(nativeLibraryDirectoriesField.get() as Collection<File?>)
                librarySetDirs.removeAll(nativeLibraryDirs)
                nativeLibraryDirs.addAll(librarySetDirs)
                nativeLibraryDirectoriesField.set(nativeLibraryDirs)
            }
            // Reported IOExceptions are attached as suppressed to one bo that is thrown after the
            // directory list has already changed.
            val unhandledExceptions = ArrayList<IOException>()
            val pathElements: Array<Any>? = nativeLibraryLoader.makePathElements(
                pathList, ArrayList<File?>(librarySetDirs),
                unhandledExceptions
            )
            if (unhandledExceptions.isNotEmpty()) {
                val err: bo = bo("Error in makePathElements")
                for (i in unhandledExceptions.indices) {
                    LoadErrors.addSuppressed(err, unhandledExceptions.get(i))
                }
                throw err
            }
            // A null result from makePathElements makes the !! throw inside the lock.
            synchronized(SharedLock::class.java) {
                val nativeLibraryPathElementsField = FieldAccessor(
                    pathList, (ReflectionUtils.getField(
                        pathList,
                        "nativeLibraryPathElements"
                    )),
                    Any::class.java
                )
                nativeLibraryPathElementsField.appendAll(Arrays.asList(*pathElements!!))
            }
        }

        /**
         * FirebaseApp must already be initialized, or getInstance throws.
         */
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            return FirebaseApp.getInstance().get(SessionGenerator::class.java)
        }

        /**
         * Re-checks MoEFireBaseHelper.a inside the class lock, so threads racing past the first
         * check do not each build an instance.
         */
        @JvmStatic
        fun getFirebaseHelper(): MoEFireBaseHelper {
            if (MoEFireBaseHelper.a == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.a == null) MoEFireBaseHelper.a =
                        MoEFireBaseHelper()
                }
            }
            return MoEFireBaseHelper.a as MoEFireBaseHelper
        }
    }
}
