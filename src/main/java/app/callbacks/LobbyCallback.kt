/*
 * Handles Retrofit results for the lobby screen, where callbackType 0 marks a profile fetch and
 * any other value marks a balance fetch. A profile success copies profile fields into
 * AppPreferences and AIOApplication and sends user attributes to AnalyticsLogger. It also fills
 * the lobby header with the name, pictures and loyalty stars. A balance success updates the cash
 * text, the saved balances and the balance attributes. Profile success and error responses both
 * finish by calling WDLobbyActivity.setupNavigationMenus, so menu setup waits on the profile
 * request. All UI work goes through views held on the passed activity.
 */
package app.callbacks

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import errors.ApiErrorParser
import com.bumptech.glide.Glide
import com.dranono.games.WDLobbyActivity
import com.dranono.games.model.JoshFetchBalanceResponseData
import com.dranono.games.model.JoshProfileDetailsResponseData
import com.dranono.games.util.AIOApplication
import network.ApiCallback
import retrofit2.Response
import app.ui2.AppPreferences
import analytics.AnalyticsEvents
import analytics.AnalyticsLogger
import events.EventProperties
import com.moengage.core.model.GeoLocation

class LobbyCallback(val activity: WDLobbyActivity, context: Context, val callbackType: Int) : ApiCallback(context, 0) {

    override fun onSuccessResponse(response: Response<*>) {

        when (callbackType) {

            GET_PROFILE_DATA_ID -> {
                // profileDetails is only replaced when the body is non-null, so a null body keeps
                // the earlier profile and skips the block below.
                response.body()?.let { activity.profileDetails = it as JoshProfileDetailsResponseData }
                if (response.body() != null) {
                    val profilePicUrl = activity.profileDetails.getmProfilePicUrl()
                    AppPreferences.getInstance3(activity.lobbyActivity)
                    AppPreferences.saveString("aoi_userprofileurl", profilePicUrl)
                    val email = activity.profileDetails.getmEmail()
                    AppPreferences.getInstance3(activity.lobbyActivity)
                    AppPreferences.saveString("aoi_email", email)
                    // Phone number and username are saved through AIOApplication; the phone check
                    // further down reads the number back from there.
                    AIOApplication.savePhoneNumber(activity.lobbyActivity, activity.profileDetails.getmPhoneNumber())
                    AIOApplication.saveUsername(activity.lobbyActivity, activity.profileDetails.getmUserName())

                    // A null or blank stored latitude becomes 0.0, while "19.07" parses to 19.07;
                    // a non-blank value that is not a number makes parseDouble throw
                    // NumberFormatException.
                    val latitude = if (AIOApplication.getCurrentLatitude(activity.lobbyActivity) != null && !AIOApplication.getCurrentLatitude(activity.lobbyActivity).trim { it <= ' ' }.isEmpty()) {
                        java.lang.Double.parseDouble(AIOApplication.getCurrentLatitude(activity.lobbyActivity))
                    } else {
                        0.0
                    }
                    val longitude = if (AIOApplication.getCurrentLongitude(activity.lobbyActivity) != null && !AIOApplication.getCurrentLongitude(activity.lobbyActivity).trim { it <= ' ' }.isEmpty()) {
                        java.lang.Double.parseDouble(AIOApplication.getCurrentLongitude(activity.lobbyActivity))
                    } else {
                        0.0
                    }
                    // Only the shared instance map is read here; its value is unused
                    if (activity.profileDetails.getmFirstName() != null) {
                        AnalyticsEvents.eventMap
                    }
                    if (activity.profileDetails.getmLastname() != null) {
                        AnalyticsEvents.eventMap
                    }
                    if (activity.profileDetails.getmUserName() != null) {
                        AnalyticsEvents.eventMap
                    }
                    // With no stored location this sends GeoLocation(0.0, 0.0). Throughout this
                    // file, setUserAttribute takes the value before the attribute name.
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, GeoLocation(latitude, longitude), "last_known_location")
                    // The number is read back from AIOApplication after the save above, not taken
                    // from profileDetails.
                    if (AIOApplication.getPhoneNumber(activity.lobbyActivity) != null) {
                        AnalyticsLogger.setPhoneNumber(activity.lobbyActivity, AIOApplication.getPhoneNumber(activity.lobbyActivity))
                    }
                    // Birth date and email are only sent when present; a null field makes no
                    // AnalyticsLogger call.
                    if (activity.profileDetails.getmDateOfBirth() != null) {
                        AnalyticsLogger.setBirthDate(activity.lobbyActivity, activity.profileDetails.getmDateOfBirth())
                    }
                    if (activity.profileDetails.getmEmail() != null) {
                        AnalyticsLogger.setEmail(activity.lobbyActivity, activity.profileDetails.getmEmail())
                    }
                    // A KYC status is always sent, either "Verified" or "Pending", so a false flag
                    // reads as Pending.
                    if (activity.profileDetails.ismIsKycVerified()) {
                        AnalyticsLogger.setUserAttribute(activity.lobbyActivity, "Verified", "KYC Status")
                    } else {
                        AnalyticsLogger.setUserAttribute(activity.lobbyActivity, "Pending", "KYC Status")
                    }
                    activity.userLoyaltyName!!.text = activity.profileDetails.getmUserName()
                    if (activity.profileDetails.loyaltyLevelEnabled != null) {
                        // pendingDeepLink is only overwritten by a non-null loyaltyLevelEnabled;
                        // the edit-profile callback stores the same field in pendingTag instead.
                        AIOApplication.pendingDeepLink = activity.profileDetails.loyaltyLevelEnabled
                    }
                    // The picture, loyalty icons and stars are all nested under this check. A null
                    // profile picture URL skips only the picture, but a null loyaltyProfile skips
                    // all three.
                    if (activity.profileDetails.loyaltyProfile != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails.loyaltyProfile
                        if (activity.profileDetails.getmProfilePicUrl() != null) {
                            // Glide shows the dummy_profile_pic placeholder in profilePicImage2
                            // until the URL has loaded.
                            val profilePicReq = Glide.with(activity.lobbyActivity)
                            val profilePicRequestBuilder = profilePicReq.load(activity.profileDetails.getmProfilePicUrl()).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.dummy_profile_pic))

                            profilePicRequestBuilder.into(activity.profilePicImage2!!)
                        }
                        // The same loyalty level image is loaded into two views, userLevelIcon and
                        // loyaltyHeaderIcon, each with the bronze_lp placeholder.
                        if (activity.profileDetails.loyaltyProfile.loyaltylevelimage != null) {
                            val iconImageReq = Glide.with(activity.lobbyActivity)
                            val iconImageRequestBuilder = iconImageReq.load(activity.profileDetails.loyaltyProfile.loyaltylevelimage).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.bronze_lp))

                            iconImageRequestBuilder.into(activity.userLevelIcon!!)

                            val loyaltyIconImageReq = Glide.with(activity.lobbyActivity)
                            val loyaltyIconImageRequestBuilder = loyaltyIconImageReq.load(activity.profileDetails.loyaltyProfile.loyaltylevelimage).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.bronze_lp))

                            loyaltyIconImageRequestBuilder.into(activity.loyaltyHeaderIcon!!)
                        }

                        val userRatingCount = activity.profileDetails.loyaltyProfile.loyaltylevel
                        val totalRatingCount = activity.profileDetails.loyaltyProfile.llTotalLevel

                        // One star is drawn per total level, and the first loyaltylevel stars are
                        // yellow. For example, level 2 of 5 gives stars 0 and 1 yellow and stars 2
                        // to 4 transparent; a total of 0 draws none.
                        for (i in 0 until totalRatingCount) {
                            val ratingImg = ImageView(activity)
                            if (i < userRatingCount) {
                                ratingImg.setImageResource(DrawableIds2.star_lp_yellow)
                            } else {
                                ratingImg.setImageResource(DrawableIds2.star_lp_transparent)
                            }
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // The first star gets no margin and each later star gets 4 px on its
                            // left, so the stars sit 4 px apart.
                            if (i != 0) {
                                params.setMargins(4, 0, 0, 0)
                            }
                            ratingImg.layoutParams = params
                            activity.ratingLayout!!.addView(ratingImg)
                        }
                    }
                }
                // This runs for every profile success response, even one with a null body, and the
                // error path calls it too.
                WDLobbyActivity.setupNavigationMenus(activity)
            }

            else ->
                //User Acount Balance Updated
                if (response.isSuccessful) {
                    // Any callbackType other than 0 is treated as a balance response, and only
                    // HTTP success codes are handled.
                    val balanceDetails = response.body() as JoshFetchBalanceResponseData?
                    activity.cashValueText2!!.text = "" + balanceDetails!!.currentBalanceBonusSumAmount

                    // There are four saves: the bonus-sum balance, the amount, the bonus and the
                    // cash. saveBalanceAmount takes the context first, and the other three take it
                    // last.
                    AIOApplication.saveCurrentBalance(balanceDetails!!.getmCurrentBalanceBonusSum(), activity.lobbyActivity)
                    AIOApplication.saveBalanceAmount(activity.lobbyActivity, balanceDetails!!.currentBalanceBonusSumAmount)
                    AIOApplication.saveBonusMoney(balanceDetails!!.getmTotalBonus(), activity.lobbyActivity)
                    AIOApplication.saveCashMoney(balanceDetails!!.getmTotalCash(), activity.lobbyActivity)

                    // Seven properties follow, each put as value then name, ending with a constant
                    // app name.
                    val eventProperties = EventProperties(7)
                    eventProperties.put(balanceDetails!!.getmCurrrentBalance(), "Deposit Cash Balance")
                    eventProperties.put(balanceDetails!!.getmTotalBonus(), "Earned Bonus Balance")
                    eventProperties.put(balanceDetails!!.getLockedBonus(), "Locked Bonus Balance")
                    eventProperties.put(balanceDetails!!.getmWinningCash(), "Withdrawal Cash Balance")
                    eventProperties.put(balanceDetails!!.getmCurrentBalanceBonusSum(), "Total Balance")
                    eventProperties.put(AIOApplication.getUserId(activity.lobbyActivity), "UserId")
                    eventProperties.put("DemoApp", "App Name")
                    // Only the shared instance map is read here; its value is unused
                    AnalyticsEvents.eventMap

                    // Six balance fields and a constant app name go to AnalyticsLogger as user
                    // attributes, each value before its name.
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getmTotalBonus(), "Bonus Winnings")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getmCurrrentBalance(), "Deposit Cash")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getmWinningCash(), "Winnings")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getmCurrentBalanceBonusSum(), "Balance")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getLockedBonus(), "Locked Bonus")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, balanceDetails.getNumDeposits(), "Deposit Count")
                    AnalyticsLogger.setUserAttribute(activity.lobbyActivity, "DemoApp", "App Name")
                }
        }
    }

    /**
     * Only the profile id reacts here: the progress dialog is closed, the parsed message or
     * profile_server_not_responding is shown, and the menus are still set up. Balance error
     * responses are ignored.
     */
    override fun onErrorResponse(response: Response<*>?) {
        when (callbackType) {
            GET_PROFILE_DATA_ID -> {
                activity.dismissProgressDialog()
                val errorResponse = ApiErrorParser.parseError(response)
                val errorMsg = if (errorResponse != null) {
                    errorResponse.getmMessage()
                } else {
                    activity.resources.getString(StringResources.profile_server_not_responding)
                }
                AIOApplication.showErrorToast(activity.lobbyActivity, errorMsg)
                WDLobbyActivity.setupNavigationMenus(activity)
            }
            else -> {
            }
        }
    }

    /**
     * This is private, so callers outside the class pass the literal 0 for a profile fetch; every
     * other value selects the balance path.
     */
    companion object {
        private val GET_PROFILE_DATA_ID = 0
    }
}
