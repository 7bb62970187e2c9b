/*
 * Base activity that the app's screens extend. On creation it sets up a GIF loading dialog and
 * applies the saved app language. On each resume it re-hides the system bars and, while logged in,
 * refreshes the auth token. It also offers helpers for logging out, hiding the keyboard and
 * sending two network requests. onCreate must run first, because it fills hostActivity and
 * progressDialog; until then the progress helpers do nothing. Each network reply goes to a
 * separate callback object (CallbackHandler2, PaymentRequestCallback or ApiResponseCallback)
 * instead of being handled here, and fetchRequestId builds the shared Retrofit instance on first
 * use.
 */
package com.dranono.games

import android.os.Handler
import android.os.Looper
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import analytics.AnalyticsEvents

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.model.FingerprintActivation
import com.dranono.games.model.PlayerPublicKey
import com.dranono.games.util.AIOApplication

import app.callback.CallbackHandler2

import app.callbacks.ActivityDialogClickListener
import app.callbacks.PaymentRequestCallback
import app.callbacks.ApiResponseCallback
import app.callbacks.StringResources

import androidx.appcompat.app.AlertDialog

import listeners.CancelClickListener

import logging.AppLogger

import java.util.Locale

import network.RequestInterceptor
import network.RetrofitClient

import app.ui2.AppPreferences
import app.ui2.GifLoaderDialog

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.callbacks.SystemUiVisibilityListener

open class AIOActivity : AppCompatActivity() {
    /**
     * Created in onCreate and null before that, so setProgressText, showProgressDialog and
     * dismissProgressDialog have no effect until onCreate has run.
     */
    var progressDialog: GifLoaderDialog? = null
    /**
     * Set to this in onCreate. It serves as the Context for preference and token reads, for the
     * logout Intent and for the token refresh in onResume.
     */
    var hostActivity: AIOActivity? = null
    /**
     * Does nothing if the dialog or its loaderMessage view is null.
     */
    fun setProgressText(progressText: String) {
         progressDialog?.loaderMessage?.text = progressText
    }
    /**
     * Only a dialog that is currently showing is dismissed, so repeated calls, such as the one
     * from onDestroy after a manual dismiss, have no effect.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
    /**
     * While the dialog is already showing, this call is skipped entirely and the message is not
     * replaced; use setProgressText to change the text of a visible dialog.
     */
    fun showProgressDialog(progressText: String) {
        if (progressDialog != null && progressDialog?.isShowing != true) {
            progressDialog?.show()
            setProgressText(progressText)
        }
    }
    /**
     * Uses the focused view's window token; if no view has focus, the keyboard is left as it is.
     */
    fun hideKeyboard(){
       val view: View? = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager = getSystemService( Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * With no connection, only an error toast is shown and no request is made. Otherwise the
     * request is queued with the server API key from resources, and the method returns before the
     * reply arrives at CallbackHandler2.
     */
    fun fetchFingerprintActivationDetail(context: Context) {
        if (AIOApplication.isNetworkConnected(context)) {
            val apiKey: String = resources.getString(StringResources.aoi_server_api_key)
            RetrofitClient.client()!!.create(AIOServicesInterface::class.java).getFingerPrintActivationDetail(apiKey)
                .enqueue(CallbackHandler2(20, this, context) as Callback<FingerprintActivation>)
        } else {
            AIOApplication.showErrorToast(context, resources.getString(StringResources.no_internet_err))
        }
    }
    /**
     * Signs out of Firebase, clears the stored session and profile values, resets the cached
     * balance and the retry count, and then opens SignUpActivity as a new task.
     */
    fun logoutUser(){
        var context = this@AIOActivity
        AnalyticsEvents.eventMap
        AIOApplication.getInstance(context)
        if (AIOApplication.firebaseAuth != null) {
            AIOApplication.firebaseAuth!!.signOut()
        }
        // Login id and password are only kept when "remember me" is on
        AppPreferences.getInstance3(context)
        if (!AppPreferences.prefs.getBoolean("aoi_rememberme", false)) {
            AIOApplication.saveUsername(context, "")
            AppPreferences.getInstance3(context)
            AppPreferences.saveString("aoi_password", "")
        }
        // The token, credential and ids below are cleared whatever the remember-me setting is.
        AppPreferences.getInstance3(context)
        AppPreferences.saveString("aoi_auth_result_user_id_token", "")
        AIOApplication.saveAuthToken(context, "")
        AppPreferences.getInstance3(context)
        AppPreferences.saveString("aoi_auth_result_credential", "")
        AIOApplication.saveUserId(context, 0)
        AppPreferences.getInstance3(context)
        AppPreferences.saveInt(0, "aoi_oauth_user_id")
        AppPreferences.getInstance3(context)
        AppPreferences.saveInt(0, "aoi_device_id")
        AppPreferences.getInstance3(context)
        // The two verification flags are written with commit(), which writes synchronously,
        // instead of through the saveString or saveInt helpers.
        val kycEditor = AppPreferences.prefs.edit()
        kycEditor.putBoolean("aoi_iskyc_verified", false)
        kycEditor.commit()
        AppPreferences.getInstance3(context)
        val bankEditor = AppPreferences.prefs.edit()
        bankEditor.putBoolean("aoi_isbankaccount_verified", false)
        bankEditor.commit()
        AppPreferences.getInstance3(context)
        // The profile URL is stored as null, while the other strings are stored as empty.
        AppPreferences.saveString("aoi_userprofileurl", null)
        AppPreferences.getInstance3(context)
        AppPreferences.saveString("aoi_email", "")
        AIOApplication.savePhoneNumber(context, "")
        AppPreferences.getInstance3(context)
        AppPreferences.saveString("aoi_firstname", "")
        AIOApplication.saveCurrentBalance(0f, context)
        AIOApplication.maxRetries = 5
        val intent = Intent(hostActivity, SignUpActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity in the current task, so Back
        // from the sign-up screen cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        AIOApplication.startActivityNoAnimation(hostActivity, intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is turned off when the window is created; onResume later sets immersive flags
        // on the decor view.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        hostActivity = this@AIOActivity
        hostActivity?.let {
            val loaderDialog = GifLoaderDialog(it)
            loaderDialog.context = it
            progressDialog = loaderDialog
        }
        // Logs only whether a token is present, as true or false, and never the token itself.
        AppLogger.log("com.dranono.games.AIOActivity", "auth token set: " + !AIOApplication.getAuthToken(hostActivity).isNullOrEmpty())
        hostActivity?.let {
            // The language is applied only when one is saved. Locale.setDefault changes the
            // default for the whole process, and updateConfiguration applies the locale to this
            // activity's resources, so a saved "fr" makes getString here return the French
            // strings.
            if (AIOApplication.getAppLanguage(it) != null) {
                val locale = Locale(AIOApplication.getAppLanguage(it))
                Locale.setDefault(locale)
                val configuration = Configuration()
                configuration.setLocale(locale)
                resources.updateConfiguration(
                    configuration,
                    resources.displayMetrics
                )
            }
        }
    }

    companion object {
        @Suppress("SENSELESS_COMPARISON")
        @JvmStatic
        fun fetchRequestId(activity: AIOActivity, fullUrl: String, formFieldJson: JSONObject?, context: Context) {
            if (RetrofitClient.retrofit == null) {
                val domainApiUrl = context.getString(R.string.base_url)

                // OkHttpClient with the request interceptor
                val httpClient = OkHttpClient.Builder()
                    .addInterceptor(RequestInterceptor(RetrofitClient.interceptorConfig))

                RetrofitClient.retrofit = Retrofit.Builder()
                    .baseUrl(domainApiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build()) // Use the configured client
                    .callbackExecutor(Handler(Looper.getMainLooper())::post) // replies on the main thread, as on a device
                    .build()
            }

            val paymentLinkApi = RetrofitClient.retrofit!!.create(AIOServicesInterface::class.java)
            val formFieldBody: JsonObject = JsonObject()
            // The org.json object is converted through its string form because org.json and Gson
            // use different object trees; for example {"amount":10} becomes an equal JsonObject. A
            // null formFieldJson sends an empty object {}.
            val call = paymentLinkApi.getRequestId2(fullUrl, formFieldJson?.let { Gson().fromJson(it.toString(),
                JsonObject::class.java)} ?: formFieldBody)

            call.enqueue(PaymentRequestCallback(activity, context) as Callback<PlayerPublicKey>)
        }
        const val DEFAULT_VALUE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // UpdateAppActivity uses the same code, 1806, when it asks for POST_NOTIFICATIONS. A grant
        // ends the handling here. A denial, or an empty result from an interrupted request, shows
        // a dialog whose positive button goes to ActivityDialogClickListener.
        if (requestCode == 1806) { // requestNotificationPermission
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return
            }
            val builder = AlertDialog.Builder(this)

            // Title, message and buttons
            builder.setTitle("Enable Notifications in Settings")
            builder.setMessage("To receive notifications, please enable them in your app settings.")
            builder.setPositiveButton("Open Settings", ActivityDialogClickListener(this, 0))
            builder.setNegativeButton("Cancel", CancelClickListener())
            builder.show()
        }

    }

    override fun onResume() {
        super.onResume()
        // With IMMERSIVE_STICKY, a swipe shows the bars only for a while, and they hide again
        // without the app having to react.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // hide nav bar

        getWindow().getDecorView().systemUiVisibility = flags
        val decorView = getWindow().decorView

        // A new listener is installed on every resume and replaces the previous one.
        decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(decorView))


        // Refresh the auth token
        if(AIOApplication.isLoggedIn(hostActivity)){
            val apiKey: String = resources.getString(StringResources.aoi_server_api_key)
            AIOApplication.refreshAuthToken(apiKey, AIOApplication.getAuthToken(hostActivity),
                AIOApplication.getUserIdToken(hostActivity), AIOApplication.getAuthCredential(hostActivity),
                AIOApplication.getInstallKey(hostActivity)
            ).enqueue(ApiResponseCallback(this, hostActivity,0))
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing zero for both animations turns off the closing transition.
        overridePendingTransition(0, 0)
    }
    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that a showing dialog is not left
        // attached to a destroyed window.
        dismissProgressDialog()
        super.onDestroy()
    }
}
