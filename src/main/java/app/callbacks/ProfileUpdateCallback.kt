/*
 * Handles the results of the edit-profile screen's profile API calls. The mode fixed at
 * construction decides what each override does. Update mode reports the save status and pushes the
 * form's values to analytics. Profile-details mode fills the form and caches the returned profile
 * in preferences and in AIOApplication. List-numbers mode rebuilds the screen's list of
 * phone-number rows. Every branch that reacts to a result works directly on the
 * EditProfileActivity it was given.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.ui2.AppPreferences
import com.dranono.games.EditProfileActivity
import com.dranono.games.R.id
import com.dranono.games.model.JoshGenericOnlyStatusResponseData
import com.dranono.games.model.JoshProfileDetailsResponseData
import com.dranono.games.model.phoneNumbersData
import com.dranono.games.util.AIOApplication
import errors.ApiErrorParser
import events.AnalyticsEvent
import org.greenrobot.eventbus.EventBus
import network.ApiCallback
import retrofit2.Call
import retrofit2.Response
import state.serializer.LocationValue

/**
 * mode must be one of the companion constants; any other value makes onErrorResponse and
 * onSuccessResponse do nothing.
 */
class ProfileUpdateCallback(private val activity: EditProfileActivity, context: Context, private val mode: Int) : ApiCallback(context, 0) {

    /**
     * A transport failure, with no HTTP response. Profile-details and list-numbers modes both run
     * the base handling, dismiss the progress dialog and show a toast. Other modes defer entirely
     * to the base class.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            GET_PROFILE_DETAILS_MODE -> {
                super.onFailure(call, t)
                activity.dismissProgressDialog()
                AIOApplication.showErrorToast(activity.activity, t.message)
            }
            GET_LIST_NUMBERS_MODE -> {
                super.onFailure(call, t)
                activity.dismissProgressDialog()
                AIOApplication.showErrorToast(activity.activity, t.localizedMessage)
            }
            else -> super.onFailure(call, t)
        }
    }

    /**
     * In list-numbers mode, and in any unknown mode, this override does nothing; update mode only
     * closes the dialog, with no message shown.
     */
    override fun onErrorResponse(response: Response<*>) {
        when (mode) {
            UPDATE_PROFILE_MODE -> activity.dismissProgressDialog()
            GET_PROFILE_DETAILS_MODE -> {
                activity.dismissProgressDialog()
                run {
                    // A message parsed from the error body is shown if there is one; when
                    // parseError returns null, the profile_update_failed string is shown instead.
                    val error = ApiErrorParser.parseError(response)
                    AIOApplication.showErrorToast(activity.activity, if (error != null) error.getmMessage() else activity.resources.getString(StringResources.profile_update_failed))
                }
            }
        }
    }

    override fun onSuccessResponse(response: Response<*>) {
        when (mode) {
            // isSuccessful is checked again here, and non-2xx responses that arrive in this method
            // take the else branch below.
            GET_LIST_NUMBERS_MODE -> if (response.isSuccessful) {
                activity.dismissProgressDialog()
                // The body must be a non-null list, because a cast to a non-null type throws on
                // null; the list is kept on the activity as well as drawn.
                activity.mobileNumbers = response.body() as MutableList<phoneNumbersData>
                val multi_number = activity.findViewById<LinearLayout>(id.multi_number)
                // Clearing the container first makes a repeated call replace the rows instead of
                // appending a second copy.
                multi_number.removeAllViews()
                for (i in activity.mobileNumbers.indices) {
                    val text = TextView(activity.activity)
                    text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            110)
                    text.gravity = Gravity.CENTER_VERTICAL
                    text.background = ContextCompat.getDrawable(activity.activity, DrawableIds.button_bg_white)
                    text.setPadding(30, 20, 20, 20)
                    // These params replace the ones set above: the same 110-pixel height, plus a
                    // 15-pixel top margin between rows.
                    val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            110)
                    param.topMargin = 15
                    text.layoutParams = param
                    text.setTextColor(activity.activity.resources.getColor(ColorIds.black))
                    text.text = (activity.mobileNumbers[i] as phoneNumbersData).getmPhoneNumber()
                    multi_number.addView(text)
                }
            } else {
                activity.dismissProgressDialog()
                // The defaults are the server_not_responding text and the HTTP status, for example
                // "500"; both are replaced when the error body can be parsed.
                var message = activity.resources.getString(StringResources.server_not_responding)
                var code = response.code().toString()
                var error = ApiErrorParser.parseError(response)
                if (error != null) {
                    message = error.getmMessage()
                    code = error.getmErrorCode()
                }
                AIOApplication.showErrorToast(activity.activity, message)
            }
            UPDATE_PROFILE_MODE -> {
                activity.dismissProgressDialog()
                val genericProfileResponse = response.body() as JoshGenericOnlyStatusResponseData?
                val editProfileEvent = AnalyticsEvent("UPDATE_PROFILE_DETAILS", "com.dranono.games.EditProfileActivity")
                // The analytics event is posted before isSuccessful is checked, so failed updates
                // post it too.
                EventBus.getDefault().post(editProfileEvent)

                if (response.isSuccessful) {
                    // The body must be non-null on success because of the !!. The status is
                    // compared without case, so "OK" counts as success; a null or other status
                    // shows something_went_wromg, and both outcomes use the error-toast helper.
                    if (genericProfileResponse!!.getmStatus() != null && genericProfileResponse.getmStatus().equals("ok", ignoreCase = true)) {
                        AIOApplication.showErrorToast(activity.activity, activity.activity.resources.getString(StringResources.profile_update_success))
                    } else {
                        AIOApplication.showErrorToast(activity.activity, activity.activity.resources.getString(StringResources.something_went_wromg))
                    }
                    var lat = 0.0
                    var lon = 0.0
                    if (AIOApplication.getCurrentLatitude(activity.activity) != null && !AIOApplication.getCurrentLatitude(activity.activity).trim { it <= ' ' }.isEmpty()) {
                        lat = AIOApplication.getCurrentLatitude(activity.activity).toDouble()
                    }
                    if (AIOApplication.getCurrentLongitude(activity.activity) != null && !AIOApplication.getCurrentLongitude(activity.activity).trim { it <= ' ' }.isEmpty()) {
                        lon = AIOApplication.getCurrentLongitude(activity.activity).toDouble()
                    }
                    // These attributes come from the form fields on screen, because the update
                    // response only carries a status.
                    AnalyticsLogger.setUserAttribute(activity.activity, activity.edt_username.text.toString(), "USER_ATTRIBUTE_USER_NAME")
                    AnalyticsLogger.setUserAttribute(activity.activity, activity.edt_first_name.text.toString(), "USER_ATTRIBUTE_USER_FIRST_NAME")
                    AnalyticsLogger.setUserAttribute(activity.activity, activity.edt_last_name.text.toString(), "USER_ATTRIBUTE_USER_LAST_NAME")
                    AnalyticsLogger.setUserAttribute(activity.activity, LocationValue(lat, lon), "last_known_location")
                    AnalyticsLogger.setBirthDate(activity.activity, activity.edtDob.text.toString())
                    AnalyticsLogger.setEmail(activity.activity, activity.edt_email.text.toString())
                }
            }
            GET_PROFILE_DETAILS_MODE -> {
                activity.dismissProgressDialog()
                // The cast is nullable, so a missing body skips all the caching below and leaves
                // profileDetails null.
                activity.profileDetails = response.body() as JoshProfileDetailsResponseData?
                // save the data to the share preference.
                if (activity.profileDetails != null) {
                    activity.setVerifiedState(activity.profileDetails!!.isEmailVerified)
                    // The username stays editable only while usernameIsupdated is not 1; for
                    // example, 0 enables the field and 1 locks it.
                    activity.edt_username.isEnabled = activity.profileDetails!!.usernameIsupdated != 1
                    activity.populateFields()
                    // Save the data to share preferences.
                    val firstName = activity.profileDetails!!.getmFirstName()
                    // Every static AppPreferences call in this code comes right after getInstance3
                    // with the activity; keep that pairing when adding saves.
                    AppPreferences.getInstance3(activity.activity)
                    AppPreferences.saveString("aoi_firstname", firstName)
                    AIOApplication.saveUsername(activity.activity, activity.profileDetails!!.getmUserName())
                    AIOApplication.savePhoneNumber(activity.activity, activity.profileDetails!!.getmPhoneNumber())
                    val email = activity.profileDetails!!.getmEmail()
                    AppPreferences.getInstance3(activity.activity)
                    AppPreferences.saveString("aoi_email", email)
                    val profilePicUrl = activity.profileDetails!!.getmProfilePicUrl()
                    AppPreferences.getInstance3(activity.activity)
                    AppPreferences.saveString("aoi_userprofileurl", profilePicUrl)
                    val isBankAcctVerified = activity.profileDetails!!.ismIsBankAcctVerified()
                    AppPreferences.getInstance3(activity.activity)
                    // The booleans are written through an editor with commit(), which writes
                    // synchronously on the calling thread.
                    val editor: SharedPreferences.Editor = AppPreferences.prefs.edit()
                    editor.putBoolean("aoi_isbankaccount_verified", isBankAcctVerified)
                    editor.commit()
                    val isKycVerified = activity.profileDetails!!.ismIsKycVerified()
                    AppPreferences.getInstance3(activity.activity)
                    val kycEditor: SharedPreferences.Editor = AppPreferences.prefs.edit()
                    kycEditor.putBoolean("aoi_iskyc_verified", isKycVerified)
                    kycEditor.commit()
                    // save the profile details
                    if (activity.profileDetails!!.loyaltyLevelEnabled != null) {
                        AIOApplication.pendingDeepLink = activity.profileDetails!!.loyaltyLevelEnabled
                    }
                    if (activity.profileDetails!!.loyaltyProfile != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails!!.loyaltyProfile
                    }
                    // Unlike update mode, this event is posted only when a body was returned.
                    val editProfileEvent = AnalyticsEvent("UPDATE_PROFILE_DETAILS", "com.dranono.games.EditProfileActivity")
                    EventBus.getDefault().post(editProfileEvent)
                }
            }
        }
    }

    /**
     * The values passed as mode to the constructor.
     */
    companion object {
        const val UPDATE_PROFILE_MODE = 0
        const val GET_PROFILE_DETAILS_MODE = 1
        const val GET_LIST_NUMBERS_MODE = 2
    }
}
