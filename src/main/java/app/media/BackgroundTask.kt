/*
 * Runs one of three kinds of background work, chosen by mode: uploading a compressed profile
 * picture, downloading an image and saving it as a PNG, or tagging crash reports and counting up
 * the splash screen's retryCount. When a splash-mode task finishes, onPostExecute calls
 * runSplashStep. That method reads the SplashScreenActivity's nextAction and does one of three
 * things: sends a network request, sets a new action and starts another mode-5 task, or launches
 * the next screen. The splash steps share state through the activity's nextAction, retryCount and
 * updateDetails fields. The steps that use the network check connectivity first and call
 * goToNextActivity when offline.
 */
package app.media

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.widget.Toast
import analytics.AnalyticsEvents
import network.RetrofitClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranono.games.AccountActivity
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.DepositActivityNew
import com.dranono.games.SignUpActivity
import com.dranono.games.SplashScreenActivity
import com.dranono.games.UpdateAppActivity
import com.dranono.games.WDLobbyActivity
import com.dranono.games.util.AIOApplication
import app.callbacks.MediaScanCompletedListener
import app.callbacks.StringResources
import app.callbacks.AccountCallback
import compress.ImageCompressor
import events.EventProperties
import app.dispatch.MultiCallback
import app.dispatch.TaskRunnable
import app.ui2.AppPreferences
import requests.RequestCallback
import analytics.AnalyticsLogger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Callback
import com.dranono.games.model.AIOUpdateDetailsResponse
import com.dranono.games.model.JoshInstallResponseData

/**
 * Behavior is chosen by mode: 3 uploads the profile picture, 4 saves a downloaded image, and any
 * other value runs the splash sequence. target must have the type that the mode casts it to, or a
 * ClassCastException follows.
 */
class BackgroundTask(
    val target: Any,
    var mode: Int
) : AsyncTask<Any?, Any?, Any?>() {

    /**
     * The secondary constructor fixes the mode to 3 for the account activity.
     */
    constructor(activity: AccountActivity) : this(activity, 3)

    /**
     * Runs the splash screen step named by the activity's next action.
     */
    fun runSplashStep() {
        // the profile upload task has no splash step
        if (mode == 3) {
            // onPostExecute also calls this method for mode 3, so returning here keeps the account
            // target from reaching the SplashScreenActivity cast below.
            return
        }
        // Any mode other than 3 that reaches this line must target a SplashScreenActivity. A
        // nextAction that matches no branch does nothing.
        val activity = target as SplashScreenActivity
        when (activity.nextAction) {
            "check_new_install" -> {
                if (AIOApplication.isNetworkConnected(activity.activity)) {
                    // Called only for its effect before prefs is read below; its result is not
                    // used.
                    AppPreferences.getInstance3(activity.activity)
                    // The default is true, so a device with no stored value counts as a first
                    // install.
                    val isFirstInstall =
                        AppPreferences.prefs.getBoolean("aoi_first_install", true)
                    if (isFirstInstall) {
                        val eventProperties = EventProperties(4)
                        eventProperties.put("Sample Games", "App Name")
                        val registry = AnalyticsEvents.eventMap
                        val serverApiKey = activity.resources.getString(StringResources.aoi_server_api_key)
                        // On a first install, this sends the install data with the server API key.
                        // The response goes to a MultiCallback built with the activity, and the
                        // next step is not started here.
                        RetrofitClient.create().create(AIOServicesInterface::class.java)
                            .sendInstallData(serverApiKey)
                            .enqueue(
                                MultiCallback(
                                    activity,
                                    24
                                ) as Callback<JoshInstallResponseData>
                            )
                    } else {
                        // Not a first install, so the flow moves on to sign-in. The new mode-5
                        // task counts retryCount up to 50 in the background and then runs
                        // runSplashStep again with the new action, while the bar animates to 50.
                        activity.nextAction = "register_sign_into_app"
                        BackgroundTask(activity, 5)
                            .execute(50)
                        activity.progressAnimate(50)
                    }
                } else {
                    // When offline, the remaining network steps are skipped and the flow goes
                    // straight to the next screen.
                    activity.goToNextActivity()
                }
            }
            "register_sign_into_app" -> {
                if (AIOApplication.isNetworkConnected(activity.activity)) {
                    // A logged-in user gets the auth token refreshed with the stored token, user
                    // id token, email and install key. The result goes to a RequestCallback, so no
                    // next step is chained here.
                    if (AIOApplication.isLoggedIn(activity.activity)) {
                        AIOApplication.refreshAuthToken(
                            activity.resources.getString(StringResources.aoi_server_api_key),
                            AIOApplication.getAuthToken(activity.activity),
                            AIOApplication.getUserIdToken(activity.activity),
                            AIOApplication.getEmail(activity.activity),
                            AIOApplication.getInstallKey(activity.activity)
                        )
                            .enqueue(
                                RequestCallback(
                                    activity,
                                    18
                                )
                            )
                    } else {
                        // A user who is not logged in skips the refresh and moves to the
                        // access-token check. This uses the same chained mode-5 task pattern with
                        // the limit and progress at 70.
                        activity.nextAction = "get_current_accesstoken_and_updateifchanged"
                        BackgroundTask(activity, 5)
                            .execute(70)
                        activity.progressAnimate(70)
                    }
                } else {
                    activity.goToNextActivity()
                }
            }
            "check_update" -> {
                if (AIOApplication.isNetworkConnected(activity.activity)) {
                    val serverApiKey = activity.activity.resources.getString(StringResources.aoi_server_api_key)
                    val authToken = AIOApplication.getAuthToken(activity.activity)
                    // Requests update details for the app's package with the API key and the
                    // current auth token. The handler is a MultiCallback from a different package
                    // than the one used for install data.
                    RetrofitClient.create().create(AIOServicesInterface::class.java)
                        .getUpdateDetailsApi(serverApiKey, authToken, "com.dranono.games")
                        .enqueue(
                            app.callback2.MultiCallback(activity, 12) as Callback<AIOUpdateDetailsResponse>
                        )
                } else {
                    activity.goToNextActivity()
                }
            }
            "go_to_update_activity" -> {
                // Reads the APK path and version id from activity.updateDetails, so that field
                // must be filled before this action is chosen.
                val intent = Intent(activity.activity, UpdateAppActivity::class.java)
                intent.putExtra("app_update_url", activity.updateDetails.getmAPKPath())
                intent.putExtra("app_update_version", activity.updateDetails.getmVersionId())
                intent.putExtra("intent_from_activiy", "com.dranono.games.SplashScreenActivity")
                //remove all activities from backstack
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Progress is set to 100 before the switch. finish followed by
                // overridePendingTransition(0, 0) also removes the closing animation.
                activity.progressAnimate(100)
                activity.startActivity(intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            "go_to_next_activity" -> {
                val intent: Intent
                // A logged-in user goes to the lobby, and their user id, plus their email when one
                // is stored, is recorded with the analytics logger. Anyone else goes to sign-up.
                // Both paths clear the back stack in the same way.
                if (AIOApplication.isLoggedIn(activity.activity)) {
                    Log.d(
                        "com.dranono.games.SplashScreenActivity",
                        "Current user - " + AIOApplication.getUsername(activity.activity)
                    )
                    intent = Intent(activity, WDLobbyActivity::class.java)
                    intent.putExtra("intent_from_activiy", "com.dranono.games.SplashScreenActivity")
                    AnalyticsLogger.setUserId(activity.activity, AIOApplication.getUserId(activity.activity))
                    AnalyticsLogger.setUserAttribute(activity.activity, AIOApplication.getUserId(activity.activity), "UserId")
                    // The email is sent to analytics only when getEmail returns a non-null value.
                    if (AIOApplication.getEmail(activity.activity) != null) {
                        AnalyticsLogger.setEmail(activity.activity, AIOApplication.getEmail(activity.activity))
                        AnalyticsLogger.setUserAttribute(
                            activity.activity,
                            AIOApplication.getEmail(activity.activity),
                            "Email"
                        )
                    }
                } else {
                    Log.d(
                        "com.dranono.games.SplashScreenActivity",
                        "Remembered user - " + AIOApplication.getUsername(activity.activity)
                    )
                    intent = Intent(activity, SignUpActivity::class.java)
                }
                //remove all activities from backstack
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.progressAnimate(100)
                activity.startActivity(intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            "get_current_accesstoken_and_updateifchanged" -> {
                if (AIOApplication.isNetworkConnected(activity.activity)) {
                    // The token check runs on a new plain thread through a TaskRunnable, not on
                    // this task's executor.
                    Thread(TaskRunnable(15, activity, activity.activity)).start()
                } else {
                    activity.goToNextActivity()
                }
            }
        }
    }

    /**
     * Run background-thread.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        // Runs on AsyncTask's worker thread. The returned value is handed to onPostExecute on the
        // main thread.
        when (mode) {
            // uploads the profile picture to the server
            3 -> {
                val activity = target as AccountActivity

                val options = BitmapFactory.Options()
                // The decoded image is copied, rotated by correctOrientation according to the file
                // at imagePath, and saved as "<username>_ProfilePic" before compression.
                val bitmap = Bitmap.createBitmap(BitmapFactory.decodeFile(activity.imagePath, options))
                var file = AIOApplication.saveBitmapToFile(
                    activity.activity,
                    AIOApplication.correctOrientation(activity.imagePath, bitmap),
                    AIOApplication.getUsername(activity.activity) + "_" + "ProfilePic"
                )

                // Compression limits the width to 1080 at JPEG quality 60. On IOException the
                // uncompressed saved file is uploaded instead.
                try {
                    val compressor = ImageCompressor(activity)
                    compressor.mMaxWidth = 1080
                    compressor.mQuality = 60
                    compressor.setFileName(AIOApplication.getUsername(activity.activity) + "_" + "ProfilePic")
                    compressor.mFile = file
                    file = compressor.compress()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The part is always labeled image/png and sent as the profilePic form field under
                // the file's name.
                val reqFile = RequestBody.create("image/png".toMediaTypeOrNull(), file)
                val body = MultipartBody.Part.createFormData("profilePic", file.getName(), reqFile)

                // The upload is enqueued asynchronously, so "Executed" is returned before the
                // server answers. AccountCallback handles the reply.
                RetrofitClient.create().create(AIOServicesInterface::class.java).uploadProfilePic(
                    activity.activity.resources.getString(StringResources.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity.activity),
                    body
                )
                    .enqueue(AccountCallback(activity, activity.activity, 1) as Callback<ResponseBody>)
                return "Executed"
            }

            // downloads an image and saves it to the pictures folder
            4 -> {
                var myImageUrl: URL? = null
                val mExternalDirectoryName = "AndroidDvlpr"
                try {
                    // params[0] must be the image URL as a String.
                    myImageUrl = URL(params[0] as String?)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }

                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeStream(myImageUrl!!.openConnection().getInputStream())
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The image is saved under Pictures/AndroidDvlpr in public external storage, and
                // the folder is created when missing. Each file is named "<current
                // milliseconds>.png".
                val directory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/" + mExternalDirectoryName
                )
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val file = File(directory, System.currentTimeMillis().toString() + ".png")

                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(file)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                try {
                    var bitmapToCompress = bitmap
                    // Scaling happens only when both sides exceed 250, and the result is exactly
                    // 250x250 with no kept aspect ratio. For example, 800x600 becomes 250x250,
                    // while 800x200 stays as it is.
                    if (bitmapToCompress!!.width > 250 && bitmapToCompress.height > 250) {
                        bitmapToCompress = Bitmap.createScaledBitmap(
                            bitmapToCompress,
                            250,
                            250,
                            true
                        )
                    }
                    // PNG is lossless, so the encoder ignores the quality value of 100.
                    bitmapToCompress!!.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream!!)
                    fileOutputStream!!.flush()
                    fileOutputStream.close()
                    // The media scan makes the new file visible to gallery apps. This needs target
                    // to be a DepositActivityNew.
                    MediaScannerConnection.scanFile(
                        target as DepositActivityNew,
                        arrayOf(file.absolutePath),
                        null,
                        MediaScanCompletedListener()
                    )
                    // The path is returned only after the write, the close and the scan request
                    // have all succeeded.
                    return file.absolutePath
                } catch (e: Exception) {
                    // Any failure in scaling, writing or scanning falls through to return null,
                    // which tells onPostExecute to skip the toast.
                    e.printStackTrace()
                } finally {
                    try {
                        // The finally block runs on every path, including after the return above,
                        // and closes the stream if one was opened.
                        fileOutputStream?.close()
                    } catch (ignored: IOException) { }
                }

                return null
            }

            else -> {
                // This branch handles every mode except 3 and 4, including mode 5 used by the
                // chained splash tasks.
                val activity = target as SplashScreenActivity

                // Logged-in users are tagged in Crashlytics by user id and username; everyone else
                // is tagged by install key. The "ID Type" key records which identifier was used.
                if(AIOApplication.isLoggedIn(activity.activity)) {
                    // Setting Crashlytics unique Id
                    FirebaseCrashlytics.getInstance().setUserId("" + AIOApplication.getUserId(activity.activity))
                    FirebaseCrashlytics.getInstance().setCustomKey("Username", AIOApplication.getUsername(activity.activity))
                    FirebaseCrashlytics.getInstance().setCustomKey("ID Type", "User ID")
                }
                else {
                    FirebaseCrashlytics.getInstance().setUserId(AIOApplication.getInstallKey(activity.activity))
                    FirebaseCrashlytics.getInstance().setCustomKey("ID Type", "Install Key")
                }

                // Setting Analytics Unique Id
                AIOApplication.setAnalyticsUser(activity.activity)

                // Publishes each value of activity.retryCount up to and including params[0].
                // Starting from 0 with a limit of 50, it sends 51 updates and leaves the count at
                // 51. Because the count lives on the activity, a later task with limit 70
                // continues from there.
                while (activity.retryCount <= (params[0] as Int)) {
                    try {
                        Thread.sleep(0)
                        publishProgress(activity.retryCount)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    activity.retryCount++
                }
                return "Task Completed."
            }
        }
    }

    override fun onProgressUpdate(vararg progress: Any?) {
        // Mode 5 drops the progress updates; every other mode passes them to the base class.
        when (mode) {
            5 -> {
            }
            else -> super.onProgressUpdate(*progress)
        }
    }

    override fun onPostExecute(result: Any?) {
        // For mode 3 this reaches runSplashStep, which returns at once. Every mode other than 3
        // and 4 continues the splash sequence with the activity's current nextAction.
        when (mode) {
            3 -> {
                runSplashStep()
            }
            4 -> {
                super.onPostExecute(result)
                // doInBackground returns the saved file's path, or null when the save failed.
                if (result != null) {
                    Toast.makeText((target as DepositActivityNew), target.getString(
                        StringResources.image_saved
                    ), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                runSplashStep()
            }
        }

    }

    override fun onPreExecute() {
        // Mode 5 skips the base pre-execute call; every other mode runs it.
        when (mode) {
            5 -> {

            }
            else -> super.onPreExecute()
        }
    }

    override fun onCancelled(result: Any?) {
        super.onCancelled(result)
    }
}
