/*
 * Does two jobs, depending on which constructor made the instance. Built from a Context, it
 * collects alert settings in an AlertParams held in owner and turns them into an AlertDialog.
 * Built with an object and a kind, it listens for a Task to complete: kind 1 sends the splash
 * screen's FCM token to the server, and kind 3 handles the phone sign-in result and then attaches
 * a new kind 2 instance that fetches the user's ID token. Kind 2 finds the activity through that
 * kind 3 listener and registers or logs in with the token. The setters and createDialog cast owner
 * to AlertParams, so they work only on Context-built instances.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.callback.CallbackHandler2
import app.callbacks.StringResources
import app.callbacks.VerifyPhoneCallback
import app.dispatch.TaskRunnable
import app.media.BackgroundTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.SplashScreenActivity
import com.dranono.games.VerifyPhoneActivity
import com.dranono.games.model.JoshFCMTokenUpdateRequestData
import com.dranono.games.model.JoshFcmTokenUpdateResponseData
import com.dranono.games.model.JoshLoginRequestData
import com.dranono.games.model.JoshRegisterRequestData
import com.dranono.games.util.AIOApplication
import network.RetrofitClient
import retrofit2.Callback

/**
 * Alert builder (Context constructor) and the Task listener of the splash FCM token (kind 1) and
 * the phone sign-in (kinds 3 and 2).
 */
class DialogBuilder : OnCompleteListener<Any?> {

    /**
     * Picks the onComplete branch, and createDialog also passes it to AlertDialog.Builder as the
     * theme id.
     */
    @JvmField
    var kind = 0

    /**
     * Holds whatever the current job needs: an AlertParams for dialogs, a TaskRunnable for kind 1,
     * a VerifyPhoneActivity for kind 3, and the kind 3 DialogBuilder for kind 2. Every use casts
     * it, so an object of the wrong type throws ClassCastException.
     */
    @JvmField
    var owner: Any? = null

    /**
     * kind stays 0, so createDialog uses the context's default alert dialog theme.
     */
    constructor(context: Context) {
        // The setters below write into this AlertParams, and createDialog reads it back.
        owner = AlertParams(context)
    }

    /**
     * Listener constructor: the caller must pass an owner of the type that the chosen kind casts
     * to, as listed on owner.
     */
    constructor(obj: Any?, i: Int) {
        kind = i
        owner = obj
    }

    /**
     * Copies each set field of AlertParams onto a new builder, builds the dialog and returns it
     * without showing it. Each call builds a separate dialog from the same params.
     */
    fun createDialog(): AlertDialog {
        val params = owner as AlertParams
        val builder = AlertDialog.Builder(params.context, kind)
        if (params.title != null) {
            builder.setTitle(params.title)
        }
        // An icon id of 0 is treated as no icon.
        if (params.iconId != 0) {
            builder.setIcon(params.iconId)
        }
        if (params.message != null) {
            builder.setMessage(params.message)
        }
        if (params.positiveButtonText != null) {
            // A button is added only when its text is not null.
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        }
        // Item clicks go to onClickListener, which is separate from the two button listeners.
        if (params.items != null) {
            builder.setItems(params.items, params.onClickListener)
        }
        // The dialog can be cancelled by back or an outside touch.
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    // kind selects which pending operation this listener completes
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 1: owner is a TaskRunnable whose target is the SplashScreenActivity, and the
            // task's result is taken to be the token String.
            1 -> {
                if (task.isSuccessful
                ) {
                    val token = task.result as String
                    // Stays 0 if the package lookup fails, and the request is still sent with that
                    // value.
                    var versionCode = 0
                    try {
                        // Reads the integer version code from the manifest of the activity's own
                        // package.
                        versionCode = ((owner as TaskRunnable).target as SplashScreenActivity).packageManager.getPackageInfo(
                            ((owner as TaskRunnable).target as SplashScreenActivity).packageName,
                            0
                        ).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    val aioKey = ((owner as TaskRunnable).target as SplashScreenActivity).resources.
                            getString(StringResources.aoi_server_api_key)
                    // The install key and version code go in the request body with the token and
                    // the fixed type "fcm".
                    val installKey = AIOApplication.getInstallKey(
                        ((owner as TaskRunnable).target as SplashScreenActivity).activity
                    )
                    val apiService = RetrofitClient.getClient().create(
                        AIOServicesInterface::class.java
                    ).sendFcmTokenUpdateData(
                        aioKey, JoshFCMTokenUpdateRequestData("fcm",
                            token, installKey, versionCode)
                    )
                    // The request runs asynchronously, and this method returns at once; the
                    // response goes to CallbackHandler2, created with code 25, this listener and
                    // the token.
                    apiService.enqueue(CallbackHandler2(25, this, token) as Callback<JoshFcmTokenUpdateResponseData>)
                } else {
                    // When the token fetch fails, no request is sent. The splash still moves on:
                    // it sets nextAction, runs BackgroundTask code 5 with 100 and animates
                    // progress to 100.
                    Log.w(
                        "com.dranono.games.SplashScreenActivity",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    ((owner as TaskRunnable).target as SplashScreenActivity).nextAction = "go_to_next_activity"
                    BackgroundTask((owner as TaskRunnable).target as SplashScreenActivity, 5).execute(100)
                    ((owner as TaskRunnable).target as SplashScreenActivity).progressAnimate(100)
                }
            }

            // Kind 2: the task yields a GetTokenResult, and owner is the kind 3 listener, whose
            // own owner is the VerifyPhoneActivity.
            2 ->
                if (task.isSuccessful()) {
                    ((owner as DialogBuilder).owner as VerifyPhoneActivity).otpCode = (task.result as GetTokenResult).token
                    // The ID token was just stored as otpCode, and both register and login below
                    // read it back as idToken.
                    val activity = (owner as DialogBuilder).owner as VerifyPhoneActivity
                    // Debug log of the signed-in user's uid, phone, display name and provider id;
                    // each value is read by casting getPhoneAuthCallbacks to FirebaseUser.
                    Log.d(
                        "asisi REGISTER",
                        "User UUID - \n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as FirebaseUser).uid + "\n\n--Phone =\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as FirebaseUser).phoneNumber + "\n\n--username -\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as FirebaseUser).displayName + "\n\n--userproviderid -\n\n" + (AIOApplication.getPhoneAuthCallbacks(
                            activity.verifyActivity
                        ) as FirebaseUser).providerId
                    )
                    activity.errorText.visibility = View.GONE
                    // fromScreen picks the flow: a case-insensitive match on the sign-up screen
                    // name registers a new account, and any other value logs in.
                    if (activity.fromScreen
                            .equals("com.dranono.games.SignUpActivity", ignoreCase = true)
                    ) {
                        val idToken = activity.otpCode
                        // credential is the string form of authHelper, which kind 3 set from the
                        // sign-in result; a null authHelper becomes the text "null".
                        val credential = "" + activity.authHelper
                        activity.setProgressText(
                            activity.resources.getString(
                                StringResources.registering_in
                            )
                        )
                        // With no connection nothing is sent: the progress dialog is dismissed and
                        // the no-internet message is shown instead.
                        if (AIOApplication.isNetworkConnected(activity.verifyActivity)) {
                            val aioKey = activity.resources.getString(
                                StringResources.aoi_server_api_key
                            )
                            val installKey = AIOApplication.getInstallKey(activity.verifyActivity)
                            val promoCode = activity.promoCode
                            val randomCode = VerifyPhoneActivity.generateRandomCode()
                            val fingerprintRequestId = AIOApplication.getFingerprintRequestId(activity.verifyActivity)
                            val fingerprintRequestIdTwo = AIOApplication.getFingerprintRequestIdTwo(activity.verifyActivity)
                            val adId = AIOApplication.getAdId(activity.verifyActivity)
                            val apiService = RetrofitClient.getClient()
                                .create(AIOServicesInterface::class.java)
                            // The promo code is sent as null when it is blank after trimming, for
                            // example "  ". Otherwise it is sent as entered, untrimmed, so " AB "
                            // stays " AB ". Both forms pass true and the random code.
                            val registerData =
                                if (!promoCode.trim { it <= ' ' }
                                        .equals("", ignoreCase = true)) JoshRegisterRequestData(
                                    idToken,
                                    installKey,
                                    credential,
                                    true,
                                    promoCode,
                                    randomCode
                                ) else JoshRegisterRequestData(
                                    idToken,
                                    installKey,
                                    credential,
                                    true,
                                    null,
                                    randomCode
                                )
                            // Pending values, when present, are copied into a map sent as UTM
                            // data. Entries with a null key or null value are skipped and keys
                            // become strings. A key equal to "stag", in any case, also sets the
                            // stag field. With no pending values, neither field is set.
                            if (AIOApplication.pendingValues != null) {
                                val params = HashMap<String, Any>()
                                for (key in AIOApplication.pendingValues.keys) {
                                    if (key != null && AIOApplication.pendingValues[key] != null) {
                                        params[key.toString()] = AIOApplication.pendingValues[key]!!
                                        if (key.toString().equals("stag", ignoreCase = true)) registerData.setStag(
                                            AIOApplication.pendingValues[key].toString()
                                        )
                                    }
                                }
                                registerData.setUtm_data(params)
                            }
                            // The fingerprint ids and the ad id go as separate arguments beside
                            // the body. VerifyPhoneCallback gets code 21 here and 0 on the login
                            // path.
                            apiService.sendRegisterData(
                                aioKey,
                                fingerprintRequestId,
                                fingerprintRequestIdTwo,
                                adId,
                                registerData
                            ).enqueue(
                                VerifyPhoneCallback(
                                    activity,
                                    idToken,
                                    21
                                )
                            )
                        } else {
                            activity.dismissProgressDialog()
                            activity.errorText.visibility = View.VISIBLE
                            activity.errorText.text =
                                activity.resources.getString(StringResources.no_internet_err)
                        }
                    } else {
                        // Login path: unlike registration, the progress text is set only after the
                        // network check succeeds.
                        val idToken = activity.otpCode
                        val credential = "" + activity.authHelper
                        if (AIOApplication.isNetworkConnected(activity.verifyActivity)) {
                            activity.setProgressText(
                                activity.resources.getString(
                                    StringResources.logging_in_progress
                                )
                            )
                            val aioKey = activity.resources.getString(
                                StringResources.aoi_server_api_key
                            )
                            RetrofitClient.getClient()
                                .create(AIOServicesInterface::class.java)
                                .sendLoginData(
                                    aioKey,
                                    JoshLoginRequestData(
                                        idToken,
                                        credential,
                                        AIOApplication.getInstallKey(activity.verifyActivity)
                                    )
                                )
                                .enqueue(
                                    VerifyPhoneCallback(
                                        activity,
                                        idToken,
                                        0
                                    )
                                )
                        } else {
                            activity.dismissProgressDialog()
                            activity.errorText.visibility = View.VISIBLE
                            activity.errorText.text =
                                activity.resources.getString(StringResources.no_internet_err)
                        }
                    }
                } else {
                    // The token fetch failed, so no request is sent and the generic error text is
                    // shown in errorText.
                    val activity = (owner as DialogBuilder).owner as VerifyPhoneActivity
                    activity.dismissProgressDialog()
                    activity.errorText.text =
                        activity.resources.getString(StringResources.something_went_wromg)
                    activity.errorText.visibility = View.VISIBLE
                }

            // Kind 3: owner is the VerifyPhoneActivity, and isVerifying is cleared before the
            // result is checked, so it resets on success and on failure alike.
            3 -> {
                (owner as VerifyPhoneActivity).isVerifying = false
                if (task.isSuccessful()) {
                    // An analytics event records the full phone number before the token step
                    // starts.
                    val bundle = Bundle()
                    bundle.putString(
                        "continue_registration_mobileno",
                        (owner as VerifyPhoneActivity).fullPhoneNumber
                    )
                    AIOApplication.logAnalyticsEvent(
                        (owner as VerifyPhoneActivity).verifyActivity,
                        "continue_registration",
                        bundle
                    )
                    (owner as VerifyPhoneActivity).errorText.visibility = View.GONE
                    Log.d(
                        "com.dranono.games.VerifyPhoneActivity",
                        "signInWithPhoneAuthCredential:success"
                    )
                    // The result's credential is kept on the activity for the kind 2 requests. The
                    // ID token is then fetched without forcing a refresh, and a kind 2 listener
                    // that owns this instance handles it.
                    val result: AuthResult = task.result as AuthResult
                    (owner as VerifyPhoneActivity).authHelper = result.credential
                    val phoneCallbacks = AIOApplication.getPhoneAuthCallbacks(
                        (owner as VerifyPhoneActivity).verifyActivity
                    )
                    ((phoneCallbacks as FirebaseUser).getIdToken(false) as Task<Any?>)
                        .addOnCompleteListener(
                            DialogBuilder(
                                this,
                                2
                            )
                        )
                } else {
                    (owner as VerifyPhoneActivity).dismissProgressDialog()
                    // Sign in failed, display a message and update the UI
                    Log.w(
                        "com.dranono.games.VerifyPhoneActivity",
                        "signInWithPhoneAuthCredential:failure",
                        task.exception
                    )
                    (owner as VerifyPhoneActivity).errorText.text =
                        (owner as VerifyPhoneActivity).resources.getString(
                            StringResources.invalid_otp
                        )
                    (owner as VerifyPhoneActivity).errorText.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Each setter stores into AlertParams and takes effect only on the next createDialog or show;
     * it needs an instance from the Context constructor.
     */
    fun setMessage(message: CharSequence) {
        (owner as AlertParams).message = message
    }

    /**
     * Replaces any earlier negative text and listener. A null listener still adds the button,
     * because createDialog checks only the text.
     */
    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener?) {
        (owner as AlertParams).negativeButtonText = text
        (owner as AlertParams).negativeButtonListener = listener
    }

    /**
     * Same as the negative button: the text alone decides whether the button appears.
     */
    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) {
        (owner as AlertParams).positiveButtonText = text
        (owner as AlertParams).positiveButtonListener = listener
    }

    fun setTitle(title: CharSequence) {
        (owner as AlertParams).title = title
    }

    /**
     * Builds a new dialog on every call and shows it at once, so calling it twice shows two
     * dialogs.
     */
    fun show() {
        createDialog().show()
    }
}
