/*
 * Handles Retrofit results for the edit-profile screen, with one callback instance per request
 * kind chosen by callbackType. onSuccessResponse, onErrorResponse and onFailure each branch on
 * that id. An update result shows a toast and passes the edited field values on. A fetch result
 * fills the activity's profileDetails and screen fields and stores several values in
 * AppPreferences and AIOApplication. A phone-number result rebuilds a list of TextViews. The
 * branches read and write state on the passed activity, so its views and dialog must still be
 * present when a result arrives.
 */
package app.callbacks

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import errors.ApiErrorParser
import com.dranono.games.EditProfileActivity
import com.dranono.games.model.JoshGenericOnlyStatusResponseData
import com.dranono.games.model.JoshProfileDetailsResponseData
import com.dranono.games.model.phoneNumbersData
import com.dranono.games.util.AIOApplication
import events.AnalyticsEvent
import network.ApiCallback
import retrofit2.Call
import retrofit2.Response
import app.ui2.AppPreferences

/**
 * callbackType is fixed at construction and picks the branch in every override, so each request
 * kind needs its own instance.
 */
class EditProfileCallback(val activity: EditProfileActivity, context: Context, val callbackType: Int) : ApiCallback(context, 0) {

    override fun onSuccessResponse(response: Response<*>) {

        when (callbackType) {

            UPDATE_PROFILE_DETAILS_ID -> {

                // The dialog is closed and the sticky event is posted before isSuccessful is
                // checked, so both also happen for a failed HTTP code.
                activity.dismissDialog()
                val editProfileEvent = AnalyticsEvent("UPDATE_PROFILE_DETAILS", "com.dranono.games.EditProfileActivity")
                // postSticky keeps this event on the default EventBus so subscribers that register
                // later still receive it; the fetch branch posts an event with the same name.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(editProfileEvent)

                if (response.isSuccessful) {
                    val joshResponse = response.body() as JoshGenericOnlyStatusResponseData?
                    if (joshResponse!!.getmStatus() != null && joshResponse.getmStatus().equals("ok", ignoreCase = true)) {
                        AIOApplication.showShortToast(activity.activity11, activity.activity11.resources.getString(StringResources.profile_update_success))
                    } else {
                        AIOApplication.showShortToast(activity.activity11, activity.activity11.resources.getString(StringResources.something_went_wromg))
                    }
                    // A null or blank stored latitude becomes 0.0, while "12.5" parses to 12.5; a
                    // non-blank value that is not a number makes parseDouble throw
                    // NumberFormatException.
                    val latitude = if (AIOApplication.getCurrentLatitude(activity.activity11) != null && !AIOApplication.getCurrentLatitude(activity.activity11).trim { it <= ' ' }.isEmpty()) {
                        java.lang.Double.parseDouble(AIOApplication.getCurrentLatitude(activity.activity11))
                    } else {
                        0.0
                    }
                    // Same rule as latitude, so a missing location yields the pair (0.0, 0.0).
                    val longitude = if (AIOApplication.getCurrentLongitude(activity.activity11) != null && !AIOApplication.getCurrentLongitude(activity.activity11).trim { it <= ' ' }.isEmpty()) {
                        java.lang.Double.parseDouble(AIOApplication.getCurrentLongitude(activity.activity11))
                    } else {
                        0.0
                    }
                    // The values passed are read from the edit fields when the response arrives,
                    // not from the request, so edits made while the request was pending are what
                    // gets passed.
                    af.b_2.R(activity.activity11, activity.usernameEditText.text.toString(), "USER_ATTRIBUTE_USER_NAME")
                    af.b_2.R(activity.activity11, activity.firstNameEditText.text.toString(), "USER_ATTRIBUTE_USER_FIRST_NAME")
                    af.b_2.R(activity.activity11, activity.lastNameEditText.text.toString(), "USER_ATTRIBUTE_USER_LAST_NAME")
                    af.b_2.R(activity.activity11, tc.d_2(latitude, longitude), "last_known_location")
                    af.b_2.H(activity.activity11, activity.dobEditText.text.toString())
                    af.b_2.I(activity.activity11, activity.emailEditText.text.toString())

                }
            }

            GET_PROFILE_DETAILS_ID -> {
                activity.dismissDialog()
                // profileDetails is replaced even by a null body; the block below is then skipped,
                // and the fields and preferences keep their earlier values.
                activity.profileDetails = response.body() as JoshProfileDetailsResponseData?
                if (activity.profileDetails != null) {
                    activity.setVerifyButtonState(activity.profileDetails.isEmailVerified)
                    // A usernameIsupdated of 1 locks the username field; any other value, such as
                    // 0, leaves it editable.
                    activity.usernameEditText.isEnabled = activity.profileDetails.usernameIsupdated != 1
                    activity.populateFields()

                    val firstName = activity.profileDetails.getmFirstName()
                    // Each static AppPreferences write follows a getInstance3 call with the activity.
                    // Keep each pair together.
                    AppPreferences.getInstance3(activity.activity11)
                    AppPreferences.saveString("aoi_firstname", firstName)
                    // Username and phone number go through AIOApplication setters rather than
                    // AppPreferences keys.
                    AIOApplication.setUsername(activity.activity11, activity.profileDetails.getmUserName())
                    AIOApplication.setUserPhoneNumber(activity.activity11, activity.profileDetails.getmPhoneNumber())
                    val email = activity.profileDetails.getmEmail()
                    AppPreferences.getInstance3(activity.activity11)
                    AppPreferences.saveString("aoi_email", email)
                    val profilePicUrl = activity.profileDetails.getmProfilePicUrl()
                    AppPreferences.getInstance3(activity.activity11)
                    AppPreferences.saveString("aoi_userprofileurl", profilePicUrl)
                    val bankAcctVerified = activity.profileDetails.ismIsBankAcctVerified()
                    AppPreferences.getInstance3(activity.activity11)
                    // Booleans are written with a separate editor from AppPreferences.prefs
                    // instead of saveString, and each editor is committed right after its one put.
                    val bankEditor = AppPreferences.prefs.edit()
                    bankEditor.putBoolean("aoi_isbankaccount_verified", bankAcctVerified)
                    bankEditor.commit()
                    val kycVerified = activity.profileDetails.ismIsKycVerified()
                    AppPreferences.getInstance3(activity.activity11)
                    val kycEditor = AppPreferences.prefs.edit()
                    kycEditor.putBoolean("aoi_iskyc_verified", kycVerified)
                    kycEditor.commit()
                    // Only non-null values overwrite these application-wide fields, so a response
                    // without them leaves the earlier values in place.
                    if (activity.profileDetails.loyaltyLevelEnabled != null) {
                        AIOApplication.pendingTag = activity.profileDetails.loyaltyLevelEnabled
                    }
                    if (activity.profileDetails.loyaltyProfile != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails.loyaltyProfile
                    }
                    // This is the same event name that the update branch posts, so sticky
                    // subscribers see the same name after either a fetch or an update.
                    val event = AnalyticsEvent("UPDATE_PROFILE_DETAILS", "com.dranono.games.EditProfileActivity")
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(event)
                }
            }

            else -> {
                response.code()
                // Any callbackType other than 0 or 1 lands here, so MOBILE_NUMBERS_ID and any
                // unknown id are treated as a phone-number list response.
                if (response.isSuccessful) {
                    activity.dismissDialog()
                    // The body is cast unchecked to a list; an empty list leaves the container
                    // empty after the clear below.
                    activity.mobileNumbers = response.body() as List<phoneNumbersData>
                    val multinumberlayout = activity.findViewById<LinearLayout>(ViewIds.multi_number)
                    // Clearing first means a repeated fetch replaces the rows instead of appending
                    // a second copy.
                    multinumberlayout.removeAllViews()
                    for (i in activity.mobileNumbers.indices) {
                        val numberview = TextView(activity.activity11)
                        numberview.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110)
                        numberview.gravity = Gravity.CENTER_VERTICAL
                        numberview.background = l0.a_2.b(activity.activity11, DrawableIds2.button_bg_white)
                        numberview.setPadding(30, 20, 20, 20)
                        // These params replace the ones set above: the same full width and 110 px
                        // height, plus a 15 px gap above each row.
                        val textparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110)
                        textparams.topMargin = 15
                        numberview.layoutParams = textparams
                        numberview.setTextColor(activity.activity11.resources.getColor(ColorIds.black))
                        numberview.text = (activity.mobileNumbers[i] as phoneNumbersData).getmPhoneNumber()
                        multinumberlayout.addView(numberview)
                    }
                } else {
                    activity.dismissDialog()
                    // A parsed error body supplies the toast text; if parsing gives null, the
                    // server_not_responding string is used.
                    val errorResponse = ApiErrorParser.parseError(response)
                    val msg: String?
                    if (errorResponse != null) {
                        msg = errorResponse.getmMessage()
                        errorResponse.getmErrorCode()
                    } else {
                        msg = activity.resources.getString(StringResources.server_not_responding)
                        response.code().toString()
                    }
                    AIOApplication.showShortToast(activity.activity11, msg)
                }
            }
        }
    }

    /**
     * An update error only closes the dialog, with no toast. A fetch error shows the parsed
     * message or profile_update_failed. Other ids, including MOBILE_NUMBERS_ID, take no action
     * here.
     */
    override fun onErrorResponse(response: Response<*>?) {
        when (callbackType) {
            UPDATE_PROFILE_DETAILS_ID -> {
                activity.dismissDialog()
            }
            GET_PROFILE_DETAILS_ID -> {
                activity.dismissDialog()
                val errorResponse = ApiErrorParser.parseError(response)
                val errorMsg = if (errorResponse != null) {
                    errorResponse.getmMessage()
                } else {
                    activity.resources.getString(StringResources.profile_update_failed)
                }
                AIOApplication.showShortToast(activity.activity11, errorMsg)
            }
            else -> {
            }
        }
    }

    /**
     * For the fetch id the dialog is closed and the message is shown: super is not called.
     * The phone number id calls super before closing the dialog.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        // UPDATE_PROFILE_DETAILS_ID has no case here and takes the else path, so its failure is
        // left entirely to ApiCallback.
        when (callbackType) {

            GET_PROFILE_DETAILS_ID -> {
                activity.dismissDialog()
                AIOApplication.showShortToast(activity.activity11, t.message)
            }

            MOBILE_NUMBERS_ID -> {
                super.onFailure(call, t)
                activity.dismissDialog()
                // This branch shows localizedMessage, while the fetch branch shows message.
                AIOApplication.showShortToast(activity.activity11, t.localizedMessage)
            }

            else -> super.onFailure(call, t)
        }
    }

    /**
     * The ids are plain ints compared by value. Only 0 and 1 have their own success cases, so 2 is
     * handled by the else path in onSuccessResponse and has its own case only in onFailure.
     */
    companion object {
        val UPDATE_PROFILE_DETAILS_ID = 0
        val GET_PROFILE_DETAILS_ID = 1
        val MOBILE_NUMBERS_ID = 2
    }
}
