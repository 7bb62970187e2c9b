/*
 * Runs one of several background jobs on an AsyncTask and finishes each on the main thread. The
 * integer mode set at construction selects the branch in doInBackground and in every callback. The
 * job can drain a JobIntentService work queue, parse an SVG stream, build and load an ad URL,
 * upload a profile picture, save a downloaded image, or step a splash screen's progress. The
 * splash jobs form a chain through the activity's currentAction string: each SPLASH_PREPARE task
 * advances the progress counter, then onPostExecute calls runSplashStep. runSplashStep acts on the
 * current action and may set a new action and start another task.
 */
package app.background

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.core.app.JobIntentService

import com.caverock.androidsvg.SVGImageView
import com.caverock.androidsvg.SVGParseException
import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.wh
import com.google.android.gms.internal.ads.zk
import com.google.android.gms.internal.ads.zzcj
import com.google.android.gms.internal.firebase_auth_api.h2_2
import com.google.android.gms.internal.firebase_auth_api.l8_2
import com.google.android.gms.internal.firebase_auth_api.m8_2
import com.google.android.gms.internal.firebase_auth_api.u0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranono.games.AccountActivity
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.DepositActivityNew
import com.dranono.games.SignUpActivity
import com.dranono.games.SplashScreenActivity
import com.dranono.games.UpdateAppActivity
import com.dranono.games.WDLobbyActivity
import com.dranono.games.util.AIOApplication

import analytics.AnalyticsLogger
import app.callbacks.AccountCallback
import app.callbacks.MediaScanListener
import app.callbacks.StringResources
import app.webclient.AdWebController
import events.EventProperties
import network.RetrofitClient
import ui.PrefsHelper
import svg.SvgDocument
import svg.SvgParser
import tasks.TaskRunnable
import text.PhoneFormatter
import tracking.Analytics

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** AsyncTask shared by several callers; [mode] selects which job runs on [target]. */
class BackgroundTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * Selects the branch taken in doInBackground, onPostExecute, onPreExecute, onProgressUpdate
     * and onCancelled; 0 to 4 have their own branches and any other value, such as SPLASH_PREPARE,
     * takes the splash-progress branch.
     */
    var mode: Int
    /**
     * The object the job acts on, cast to a type that depends on mode; a target of the wrong type
     * for the mode fails with a ClassCastException inside the callback.
     */
    val target: Any?

    constructor(activity: AccountActivity) : this(activity, AACT)

    /**
     * General constructor; modes 0, 4 and SPLASH_PREPARE are reachable only through it, since the
     * typed constructors fix their own modes.
     */
    constructor(target: Any?, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    /**
     * The typed constructors pair a target class with its mode, so the casts in the matching
     * branches hold.
     */
    constructor(view: AdWebController) : this(view, ADVIEW)

    constructor(view: SVGImageView) : this(view, SVG)

    /**
     * Carries out the splash step named by activity.currentAction. The network branches enqueue a
     * call or start a thread, the others start the next task or leave the screen. With no network,
     * every branch that checks for it calls proceedToNextActivity instead.
     */
    fun runSplashStep() {
        // In mode AACT the target is an AccountActivity, not a SplashScreenActivity, so the method
        // returns before the cast below.
        if (this.mode == AACT) {
            return
        }
        val activity = target as SplashScreenActivity
        when (activity.currentAction) {
            "get_current_accesstoken_and_updateifchanged" -> {
                if (AIOApplication.isNetworkConnected(activity.self)) {
                    // Hands the token work to a TaskRunnable on a plain thread; this chain sets no
                    // further currentAction here.
                    Thread(TaskRunnable(8, activity, activity.self)).start()
                } else {
                    activity.proceedToNextActivity()
                }
            }

            "register_sign_into_app" -> {
                if (AIOApplication.isNetworkConnected(activity.self)) {
                    if (AIOApplication.isUserLoggedIn(activity.self)) {
                        // Logged-in path: refreshes the auth token with the stored login token,
                        // user id token, credential and install key, and the enqueued callback
                        // receives the result.
                        val call = AIOApplication.refreshAuthToken(
                            activity.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getLoginAuthToken(activity.self),
                            AIOApplication.getAuthResultUserIdToken(activity.self),
                            AIOApplication.getAuthResultCredential(activity.self),
                            AIOApplication.getInstallKey(activity.self)
                        )

                        call.enqueue(m8_2(activity, 24))
                    } else {
                        // Not logged in: skips the refresh and advances the chain. For example,
                        // with progress at 50 the new task counts 50 through 70, then
                        // onPostExecute runs this method again with the token action.
                        activity.currentAction = "get_current_accesstoken_and_updateifchanged"
                        BackgroundTask(activity, SPLASH_PREPARE).execute(70)
                        activity.animateProgress(70)
                    }
                } else {
                    activity.proceedToNextActivity()
                }
            }

            "check_new_install" -> {
                if (AIOApplication.isNetworkConnected(activity.self)) {
                    PrefsHelper.getInstance(activity.self)
                    // The flag defaults to true when absent, so a fresh install takes the branch
                    // that sends install data.
                    if (PrefsHelper.preferences.getBoolean("aoi_first_install", true)) {
                        // Install event properties; nothing is sent with them here
                        val properties = EventProperties(7)
                        properties.put("Example Games", "App Name")
                        val eventRegistry = Analytics.registry
                        val retrofit = RetrofitClient.getInstance()
                        val retrofitInterface = retrofit!!.create(
                            AIOServicesInterface::class.java
                        )
                        val call =
                            retrofitInterface.sendInstallData(
                                activity.getResources().getString(StringResources.aoi_server_api_key)
                            )
                        // The enqueued callback receives the install-data response; the chain
                        // continues only through it on this path.
                        call!!.enqueue(l8_2(activity, 27))
                    } else {
                        // Already installed: moves straight to sign-in and counts progress up to
                        // 50.
                        activity.currentAction = "register_sign_into_app"
                        BackgroundTask(activity, SPLASH_PREPARE).execute(50)
                        activity.animateProgress(50)
                    }
                } else {
                    activity.proceedToNextActivity()
                }
            }

            "check_update" -> {
                if (AIOApplication.isNetworkConnected(activity.self)) {
                    val api_key =
                        activity.self.getResources().getString(StringResources.aoi_server_api_key)
                    val auth_token =
                        AIOApplication.getLoginAuthToken(activity.self)
                    // The package name sent to the update-details API is fixed here rather than
                    // read from the context.
                    val packageName = "com.dranono.games"
                    val retrofit = RetrofitClient.getInstance()
                    val retrofitInterface = retrofit!!.create(
                        AIOServicesInterface::class.java
                    )
                    val call = retrofitInterface.getUpdateDetailsApi(
                        api_key, auth_token, packageName
                    )
                    // The next splash step depends on the update-details response handled by the
                    // enqueued callback.
                    call!!.enqueue(u0_2(activity, 26))
                } else {
                    activity.proceedToNextActivity()
                }
            }

            "go_to_update_activity" -> {
                val modify_update_Intent =
                    Intent(activity.self, UpdateAppActivity::class.java)
                // updateDetails must be set before this action runs; the non-null assertion throws
                // otherwise.
                modify_update_Intent.putExtra(
                    "app_update_url",
                    activity.updateDetails!!.getmAPKPath()
                )
                modify_update_Intent.putExtra(
                    "app_update_version",
                    activity.updateDetails!!.getmVersionId()
                )
                modify_update_Intent.putExtra(
                    "intent_from_activiy",
                    "com.dranono.games.SplashScreenActivity"
                )
                // Clearing the task and starting a new one leaves the splash screen out of the
                // back stack.
                modify_update_Intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                modify_update_Intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Progress is set to 100 before leaving, then NO_ANIMATION and
                // overridePendingTransition(0, 0) both suppress the transition.
                activity.animateProgress(100)
                activity.startActivity(modify_update_Intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }

            "go_to_next_activity" -> {
                var modify_next_activity_Intent: Intent
                // Logged-in users go to the lobby and have their user id, phone number and user-id
                // property set for analytics; others go to sign-up with no analytics calls.
                if (AIOApplication.isUserLoggedIn(activity.self)) {
                    Log.d(
                        "com.dranono.games.SplashScreenActivity",
                        "Current user - " + AIOApplication.getUsername(activity.self)
                    )
                    modify_next_activity_Intent =
                        Intent(activity, WDLobbyActivity::class.java)
                    modify_next_activity_Intent.putExtra(
                        "intent_from_activiy",
                        "com.dranono.games.SplashScreenActivity"
                    )
                    AnalyticsLogger.setUserId(activity.self, AIOApplication.getUserId(activity.self))
                    AnalyticsLogger.setPhoneNumber(activity.self, AIOApplication.getUserPhoneNumber(activity.self))
                    AnalyticsLogger.setUserProperty(
                        activity.self, AIOApplication.getUserId(activity.self), "UserId"
                    )
                    // Email is optional, so its analytics fields are set only when a value is
                    // stored.
                    if (AIOApplication.getEmail(activity.self) != null) {
                        AnalyticsLogger.setEmail(activity.self, AIOApplication.getEmail(activity.self))
                        AnalyticsLogger.setUserProperty(
                            activity.self, AIOApplication.getEmail(activity.self), "Email"
                        )
                    }
                } else {
                    Log.d(
                        "com.dranono.games.SplashScreenActivity",
                        "Remembered user - " + AIOApplication.getUsername(activity.self)
                    )
                    modify_next_activity_Intent =
                        Intent(activity, SignUpActivity::class.java)
                }
                modify_next_activity_Intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                modify_next_activity_Intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.animateProgress(100)
                activity.startActivity(modify_next_activity_Intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Runs the mode's job off the main thread. The returned value is what onPostExecute receives
     * for the same mode.
     */
    override fun doInBackground(vararg actions: Any?): Any? {
        when (this.mode) {
            // Drains work until none is left. Each item comes from a when it is non-null,
            // otherwise from the front of list i.
            0 -> {
                while (true) {

                    var work: JobWorkItem? = null

                    if ((this.target as JobIntentService).a != null) {
                        work = (this.target as JobIntentService).a!!.dequeueWork()
                    } else {
                        // Removal from i is locked on i itself, so the size check and removeAt(0)
                        // happen as one step.
                        synchronized((this.target as JobIntentService).i) {
                            if ((this.target as JobIntentService).i.size > 0) {
                                work = (this.target as JobIntentService).i.removeAt(0) as JobWorkItem
                            }
                        }
                    }

                    // An empty queue ends the task with null; otherwise the item's intent goes to
                    // d and the item is marked complete before the next loop.
                    if (work == null) {
                        return null
                    } else {
                        (target as JobIntentService).d(work.intent)
                        work.complete()
                    }


                }
            }

            // Expects actions[0] to be an InputStream holding SVG data.
            1 -> {
                val input = actions[0] as InputStream
                var doc: SvgDocument? = null
                try {
                    // On a parse error doc stays null, so onPostExecute receives null.
                    doc = SvgParser().parse(input)
                }
                catch (e: SVGParseException){
                    Log.e("SVGImageView", "Parse error loading URI: " + e.message)
                }
                finally {
                    // The stream is closed whether parsing succeeded or not; a close failure is
                    // ignored.
                    try {
                        input.close()
                    } catch (ignored: IOException) { }
                }

                return doc
            }

            // Waits for the processor future, builds the ad request URL, passes it through the
            // processor when one is present, and returns the URL string to load.
            2 -> {
                val v = this.target as AdWebController

                val future = v.processorFuture as Future<wh>

                // The wait is bounded by a Long read from configuration, in milliseconds. On
                // interruption, execution failure or timeout the error is logged and urlProcessor
                // keeps its previous value.
                try {
                    v.urlProcessor = future[zk
                        .a().f
                        .a(dn.x2) as Long, TimeUnit.MILLISECONDS]
                } catch (e: InterruptedException) {
                    r8_2.k0("", e)
                } catch (e: ExecutionException) {
                    r8_2.k0("", e)
                } catch (e: TimeoutException) {
                    r8_2.k0("", e)
                }

                // The path segment is encoded and comes from a configuration String.
                val urlBuilder = Uri.Builder()
                urlBuilder.scheme("https://")
                    .appendEncodedPath(zk.a().f.a(dn.v2) as String)

                // The request supplies the query text and pubId, then every entry of the map in b
                // is appended as a further query parameter.
                val adRequest = v.requestParams
                urlBuilder.appendQueryParameter("query", adRequest.d as String)
                    .appendQueryParameter("pubId", adRequest.a as String)

                val mutableMap = adRequest.b as Map<String, String>

                for (s in mutableMap.keys) {
                    urlBuilder.appendQueryParameter(s, mutableMap[s])
                }

                var processedUri = urlBuilder.build()

                // When a processor is set, its result replaces the built URI. If it throws zzcj
                // the error is logged and the unprocessed URI is kept.
                if (v.urlProcessor != null) {
                    val processor = v.urlProcessor
                    try {
                        val uri = processor!!.b(processedUri, v.context, null, false, null, null)
                        processedUri = uri

                    } catch (e: zzcj) {
                        r8_2.k0("Unable to process ad data", e)
                    }
                }

                // The page URL is built from the base URL, a "#" separator and the encoded query
                // of the built URI, so the parameters travel in the fragment.
                val url = v.getBaseUrl()

                val query = processedUri.encodedQuery
                var tempUrl = PhoneFormatter.lengthPlus(url, 1)
                tempUrl = PhoneFormatter.lengthPlus(query, tempUrl)
                return  PhoneFormatter.concat(tempUrl, url, "#", query)

            }

            // Prepares the picked profile image and uploads it; the upload result goes to
            // AccountCallback, not to onPostExecute.
            3 -> {

                val context = target as AccountActivity

                val requestCode = AccountActivity.NO_REQUEST
                val options = BitmapFactory.Options()
                // The file at imagePath is decoded, copied, and rotated to match its EXIF
                // orientation.
                val bittetmp =
                    BitmapFactory.decodeFile(context.imagePath, options)
                val bitmap = Bitmap.createBitmap(bittetmp)
                val rotatedBalancedBitmap =
                    AIOApplication.rotateBitmapByExif(context.imagePath, bitmap)
                // Saves the rotated bitmap under the username with a "_ProfilePic" suffix.
                var imageFile = AIOApplication.saveBitmapToFile(
                    context.selfActivity, rotatedBalancedBitmap,
                    AIOApplication.getUsername(context.selfActivity) + "_ProfilePic"
                )
                // If compression throws IOException, imageFile still points to the saved
                // uncompressed file and that file is uploaded.
                try {
                    val imageCompressor = h2_2(context)
                    imageCompressor.a = 1080
                    imageCompressor.b = 60
                    imageCompressor.b(
                        AIOApplication.getUsername(
                            context.selfActivity
                        ) + "_ProfilePic"
                    )
                    imageCompressor.f = imageFile
                    imageFile = imageCompressor.a()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The file is sent as one multipart part named "profilePic" with media type
                // image/png.
                val requestBody: RequestBody =
                    RequestBody.create("image/png".toMediaTypeOrNull(), imageFile)
                val part: MultipartBody.Part =
                    MultipartBody.Part.createFormData("profilePic", imageFile.name, requestBody)

                val apiKey = context.selfActivity.getResources()
                    .getString(StringResources.aoi_server_api_key)
                val authToken =
                    AIOApplication.getLoginAuthToken(context.selfActivity)
                val retrofit = RetrofitClient.getInstance()
                val retrofitInterface = retrofit!!.create(
                    AIOServicesInterface::class.java
                )
                val profilePicInfoCall =
                    retrofitInterface.uploadProfilePic(
                        apiKey, authToken, part
                    )
                profilePicInfoCall!!.enqueue(
                    AccountCallback(
                        context, context.selfActivity,
                        1
                    )
                )

                // The fixed result string is passed to onPostExecute.
                return "Executed"

            }


            // Downloads the image at actions[0], saves it as a PNG under the public Pictures
            // directory and returns its path, or null on failure.
            4 -> {
                val downloadLink = actions[0] as String?
                var url: URL? = null
                try {
                    url = URL(downloadLink)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }

                var bitmap: Bitmap? = null
                try {
                    // A malformed link leaves url null; the non-null assertion then throws a
                    // NullPointerException, which IOException does not catch.
                    bitmap = BitmapFactory.decodeStream(url!!.openConnection().inputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/AndroidDvlpr"
                )
                if (!path.exists()) path.mkdirs()
                // The current time in milliseconds names the file, so repeated saves get separate
                // files.
                val image = File(path, System.currentTimeMillis().toString() + ".png")
                var out: FileOutputStream? = null

                try {
                    out = FileOutputStream(image)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                try {
                    var image250 = bitmap
                    val height = image250!!.height
                    val width = image250.width

                    // Scales only when both sides exceed 250. A 400x300 image becomes 250x250,
                    // while 400x200 is saved unchanged.
                    if (width > 250 && height > 250) {
                        image250 = Bitmap.createScaledBitmap(image250, 250, 250, true)
                    }

                    // A null bitmap or stream makes these calls throw; the catch below logs it and
                    // the method returns null.
                    image250.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out!!.flush()
                    out.close()

                    val path1 = image.absolutePath
                    // Asks the media scanner to index the new file so it appears in media views.
                    MediaScannerConnection.scanFile(
                        target as DepositActivityNew?,
                        arrayOf<String>(path1),
                        null,
                        MediaScanListener()
                    )
                    // The finally block still runs and closes the stream again after this return.
                    return path1

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        out?.close()
                    } catch (ignored: IOException) { }
                }
                return null
            }

            else -> {
                // Splash progress: expects actions[0] to be the target progress as an Int.
                val progressToAchieve = actions[0] as Int
                val activity = target as SplashScreenActivity
                val mContext = activity.self
                // Crash reports are keyed by user id when logged in, or by install key otherwise.
                // The "ID Type" key records which of the two was used.
                if (AIOApplication.isUserLoggedIn(mContext)) {
                    FirebaseCrashlytics.getInstance()
                        .setUserId("" + AIOApplication.getUserId(mContext))
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("Username", AIOApplication.getUsername(mContext))
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("ID Type", "User ID")
                } else {
                    FirebaseCrashlytics.getInstance()
                        .setUserId(AIOApplication.getInstallKey(mContext))
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("ID Type", "Install Key")
                }

                AIOApplication.setAnalyticsUser(activity.self)

                // Counts up inclusively. Starting at 50 with target 70, values 50 through 70 are
                // published and progress ends at 71.
                while (activity.progress <= progressToAchieve) {
                    try {
                        Thread.sleep(0L)
                        publishProgress(activity.progress)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    activity.progress++
                }
                // The result string is not used; onPostExecute only calls runSplashStep.
                return "Task Completed."
            }
        }
    }

    /**
     * Runs on the main thread with the value returned by doInBackground for the same mode.
     */
    override fun onPostExecute(result: Any?) {
        when (this.mode) {

            // Calls e on the service once its queue is drained; onCancelled makes the same call.
            0 -> {

                (target as JobIntentService).e()
            }

            // Hands the parsed document, possibly null, to the view and then calls a.
            1 -> {
                val bitmap = result as SvgDocument?
                val viewsvg = target as SVGImageView

                viewsvg.a = bitmap

                viewsvg.a()

            }

            // Loads the built URL only when the web view exists and a URL was returned.
            2 -> {
                val searchQuery = result as String?
                val webView: WebView? = (this.target as AdWebController).webView

                if (webView != null && searchQuery != null) {

                    webView.loadUrl(searchQuery)
                }
            }

            // The result is unused, and runSplashStep returns at once in this mode.
            3 -> {
                val msg = result as String?
                runSplashStep()
            }

            // A null result means the download or save failed, so no toast is shown.
            4 -> {
                super.onPostExecute(result)
                val act = target as DepositActivityNew
                // Shown only when doInBackground returned the saved file path; null means failure.
                if (result != null) {
                    Toast.makeText(act, act.getString(StringResources.image_saved), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else ->{
                // Continues the splash chain with whatever action the activity currently holds.
                val msg = result as String?

                runSplashStep()
            }
        }
    }

    /**
     * Splash tasks skip the superclass call; all other modes defer to it.
     */
    override fun onPreExecute() {

        when (this.mode) {

            5 -> {

            }

            else -> {
                super.onPreExecute()
            }
        }
    }

    /**
     * The empty branch for SPLASH_PREPARE drops the values published while counting, so they have
     * no effect here.
     */
    override fun onProgressUpdate(vararg values: Any?) {

        when (this.mode) {

            5 -> {

            }

            else -> {

                super.onProgressUpdate(*values)
            }
        }
    }

    /**
     * Mode 0 calls e when cancelled, the same call as on normal completion; other modes use the
     * default handling.
     */
    override fun onCancelled(result: Any?) {

        when (this.mode) {

            0 ->{
                (target as JobIntentService).e()
            }

            else ->{
                super.onCancelled(result)
            }
        }
    }

    /**
     * Named modes used by the typed constructors; modes 0 and 4 have no constant here.
     */
    companion object {
        private const val SVG: Int = 1
        private const val ADVIEW: Int = 2
        private const val AACT: Int = 3

        /**
         * Public so callers can start splash-progress tasks; any mode outside 0 to 4 takes the
         * same branches.
         */
        val SPLASH_PREPARE: Int = 5
    }
}
