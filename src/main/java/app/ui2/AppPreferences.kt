/*
 * Holds one app-wide SharedPreferences file behind a lazily created singleton. getInstance3 builds
 * the instance once under a class lock, and the constructor stores the opened file in the static
 * prefs that saveInt and saveString write to. Those two must not run before the first getInstance3
 * call, or the lateinit prefs throws.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import app.callbacks.Constants

open class AppPreferences {

    constructor(context: Context) {
        // Constructing directly after the singleton exists fails, which keeps a single instance
        // and a single open file.
        if (AppPreferences.instance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        }
        // The preferences file name depends on Constants.FALSE. saveInt and saveString write
        // to whichever file was opened here.
        if (!Constants.FALSE) {
            // The file is opened through the application context, so the static field holds no
            // caller's activity.
            AppPreferences.prefs = context.applicationContext.getSharedPreferences(
                "AOIAppPref",
                Context.MODE_PRIVATE
            )
        } else {
            AppPreferences.prefs = context.applicationContext.getSharedPreferences(
                "AOIAppPrefQA",
                Context.MODE_PRIVATE
            )
        }
    }

    companion object {
        /**
         * Volatile so that a thread skipping the lock in getInstance3 sees a fully built instance.
         */
        @Volatile
        @JvmField
        var instance: AppPreferences? = null

        lateinit var prefs: SharedPreferences

        @JvmStatic
        fun getInstance3(context: Context): AppPreferences {
            if (AppPreferences.instance == null) {
                synchronized(AppPreferences::class.java) {
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(context)
                    }
                }
            }
            return AppPreferences.instance!!
        }

        @JvmStatic
        fun saveInt(value: Int, name: String?) {
            val editor: SharedPreferences.Editor = AppPreferences.prefs.edit()
            editor.putInt(name, value)
            // commit writes synchronously on the calling thread; its success flag is ignored.
            editor.commit()
        }

        @JvmStatic
        fun saveString(name: String?, value: String?) {
            val editor: SharedPreferences.Editor = AppPreferences.prefs.edit()
            editor.putString(name, value)
            editor.commit()
        }
    }
}
