/*
 * Receives the register-or-login results for the phone-verification screen. requestType 0 is the
 * login path, and every other value is the registration path. On success it stores the
 * constructor's userIdToken with the returned token, username and user id. It then logs analytics
 * events and calls VerifyPhoneActivity.updateUserDetails. Failures either show text in the
 * activity's errorText or send the user back to SignUpActivity. The set-password case skips
 * storage entirely and hands its identifiers to SignUpActivity.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import com.appsflyer.AppsFlyerLib
import com.dranono.games.SignUpActivity
import com.dranono.games.VerifyPhoneActivity
import com.dranono.games.model.JoshLoginResponseData
import com.dranono.games.model.JoshRegisterResponseData
import com.dranono.games.util.AIOApplication
import app.ui2.AnalyticsEvents
import app.ui2.AppPreferences
import errors.ApiErrorParser
import stats.DepositStats
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The body is cast to JoshLoginResponseData or JoshRegisterResponseData depending on requestType,
 * so T must match the call for that mode or the cast throws.
 */
class VerifyPhoneCallback<T>(private val activity: VerifyPhoneActivity, private val userIdToken: String, private val requestType: Int) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (requestType) {
            GET_REGISTER_OR_LOGIN_MODE -> if (response.isSuccessful) {
                //
                // User is signed in
                //
                activity.dismissProgressDialog()
                val loginResponseData = response.body() as JoshLoginResponseData
                AppPreferences.getInstance3(activity.verifyActivity)
                // userIdToken is stored before the login token, username and user id;
                // updateUserDetails runs only after all of these saves.
                AppPreferences.saveString("aoi_auth_result_user_id_token", userIdToken)
                AIOApplication.saveAuthToken(activity.verifyActivity, loginResponseData.getmLoginToken())
                AIOApplication.saveUsername(activity.verifyActivity, loginResponseData.getmUsername())
                AIOApplication.saveUserId(activity.verifyActivity, loginResponseData.getmUserId())
                Log.d(TAG, "getRegisterLoginApiCall Success - $loginResponseData")
                AIOApplication.setAnalyticsUser(activity.verifyActivity)
                AIOApplication.logLogin(activity.verifyActivity, "Username & Password")
                AIOApplication.logSignUp(activity.verifyActivity)
                // The user id is read back from storage and turned into a string by concatenating
                // it with "".
                AIOApplication.logFinishRegistration(activity.verifyActivity, "" + AIOApplication.getUserId(activity.verifyActivity))
                VerifyPhoneActivity.updateUserDetails(activity)
            } else {
                activity.dismissProgressDialog()
                var message = ""
                var errorCode = ""
                // When parsing fails, the message falls back to server_not_responding and the code
                // to the HTTP status, for example "401"; both are logged as a login error and the
                // message is shown inline.
                val error = ApiErrorParser.parseError(response)
                if (error != null) {
                    message = error.getmMessage()
                    errorCode = error.getmErrorCode()
                    Log.d(TAG, "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody())
                } else {
                    message = activity.resources.getString(StringResources.server_not_responding)
                    errorCode = response.code().toString()
                }
                AIOApplication.logLoginError(activity.verifyActivity, message, errorCode)
                activity.errorText.visibility = View.VISIBLE
                activity.errorText.text = message
            }
            else -> if (response.isSuccessful) {
                val signupResponseData = response.body() as JoshRegisterResponseData?
                if (signupResponseData != null) {
                    // When opened from the set-password flow, hand the token back to the sign-up screen.
                    if (activity.intent.hasExtra("set_password")) {
                        val mIntent = Intent(activity.verifyActivity, SignUpActivity::class.java)
                        // With CLEAR_TOP together with SINGLE_TOP, an existing SignUpActivity on
                        // the back stack is reused and the activities above it are closed.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        mIntent.putExtra("set_password", true)
                        mIntent.putExtra("set_password_token", userIdToken)
                        mIntent.putExtra("set_password_user_id", signupResponseData.getmUserId())
                        mIntent.putExtra("set_password_user_name", signupResponseData.getmUsername())
                        AIOApplication.startActivityNoAnimation(activity.verifyActivity, mIntent)
                    } else {
                        AppPreferences.getInstance3(activity.verifyActivity)
                        AppPreferences.saveString("aoi_auth_result_user_id_token", userIdToken)
                        val deviceId = signupResponseData.getmDeviceId()
                        AppPreferences.getInstance3(activity.verifyActivity)
                        // saveInt takes the value first and the key second here, the reverse of
                        // saveString's order.
                        AppPreferences.saveInt(deviceId, "aoi_device_id")
                        val oAuthUserId = signupResponseData.getmOAuthUserId()
                        AppPreferences.getInstance3(activity.verifyActivity)
                        AppPreferences.saveInt(oAuthUserId, "aoi_oauth_user_id")
                        AIOApplication.saveUserId(activity.verifyActivity, signupResponseData.getmUserId())
                        // add to appsflyerid
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(signupResponseData.getmUserId().toString(), activity)
                        AIOApplication.saveAuthToken(activity.verifyActivity, signupResponseData.token)
                        AIOApplication.saveUsername(activity.verifyActivity, signupResponseData.getmUsername())
                        AIOApplication.saveUserId(activity.verifyActivity, signupResponseData.getmUserId())
                        VerifyPhoneActivity.updateUserDetails(activity)
                        Log.d(TAG, "getRegisterLoginApiCall Success - $signupResponseData")
                        AIOApplication.setAnalyticsUser(activity.verifyActivity)
                        AIOApplication.logLogin(activity.verifyActivity, "Username & Password")
                        AIOApplication.logSignUp(activity.verifyActivity)
                        AIOApplication.logFinishRegistration(activity.verifyActivity, "" + AIOApplication.getUserId(activity.verifyActivity))
                        activity.errorText.visibility = View.GONE
                        // Only first-time sign-ups get the success toast and the registration
                        // tracking; a returning user is logged in silently.
                        if (signupResponseData.isNewSignup) {
                            AIOApplication.showErrorToast(activity.verifyActivity, activity.getString(StringResources.registered_successfully))
                            AnalyticsEvents.trackRegistration(activity.verifyActivity, signupResponseData.getmUsername(), activity.phoneNumber)
                            DepositStats.sendRegistrationDetails(activity.verifyActivity, activity.phoneNumber, signupResponseData.getmUsername(), activity.promoCode, signupResponseData.getmUserId())
                        }
                    }
                } else {
                    // A successful HTTP status with no body is treated as a failed registration
                    // and shown inline.
                    activity.dismissProgressDialog()
                    activity.errorText.visibility = View.VISIBLE
                    activity.errorText.text = activity.resources.getString(StringResources.regsitration_failed)
                }
            } else {
                // A non-2xx registration response navigates back to sign-up. The error extra is
                // added only when a message was parsed, otherwise the screen opens with no
                // message.
                val error = ApiErrorParser.parseError(response)
                // Return to the sign-up screen, passing along the server's error message.
                var mIntent: Intent? = null
                mIntent = Intent(activity.verifyActivity, SignUpActivity::class.java)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (error != null && error.getmMessage() != null) {
                    mIntent.putExtra("showerror_key", error.getmMessage())
                }
                AIOApplication.startActivityNoAnimation(activity.verifyActivity, mIntent)
            }
        }
    }

    /**
     * Transport failures keep the user on this screen in both modes. Login also logs the exception
     * text with an empty error code; registration shows regsitration_failed.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (requestType) {
            GET_REGISTER_OR_LOGIN_MODE -> {
                activity.dismissProgressDialog()
                Log.d(TAG, "getRegisterLoginApiCall UnSuccessfull - " + t.localizedMessage)
                AIOApplication.logLoginError(activity.verifyActivity, t.localizedMessage, "")
                activity.errorText.visibility = View.VISIBLE
                activity.errorText.text = activity.resources.getString(StringResources.server_not_responding)
            }
            else -> {
                activity.dismissProgressDialog()
                activity.errorText.visibility = View.VISIBLE
                activity.errorText.text = activity.resources.getString(StringResources.regsitration_failed)
            }
        }
    }

    companion object {
        private const val TAG = "com.dranono.games.VerifyPhoneActivity"
        /**
         * This is the only named mode; registration has no constant and is chosen by any other
         * value.
         */
        const val GET_REGISTER_OR_LOGIN_MODE = 0
    }
}
