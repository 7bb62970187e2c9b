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

/**
 * Only GET_PROFILE_DATA_ID is named. Any other callbackType is handled as a balance response.
 */
class LobbyCallback(val activity: WDLobbyActivity, context: Context, val callbackType: Int) : ApiCallback(context, 0) {

    override fun onSuccessResponse(response: Response<*>) {

        when (callbackType) {

            GET_PROFILE_DATA_ID -> {
                // There is no isSuccessful check here. Retrofit gives a null body for an
                // unsuccessful response, which skips the profile block but still reaches the menu
                // setup below.
                activity.profileDetails = response.body() as JoshProfileDetailsResponseData?
                if (activity.profileDetails != null) {
                    val profilePicUrl = activity.profileDetails.getmProfilePicUrl()
                    AppPreferences.getInstance3(activity.lobbyActivity)
                    AppPreferences.saveString("aoi_userprofileurl", profilePicUrl)
                    val email = activity.profileDetails.getmEmail()
                    AppPreferences.getInstance3(activity.lobbyActivity)
                    AppPreferences.saveString("aoi_email", email)
                    AIOApplication.setUserPhoneNumber(activity.lobbyActivity, activity.profileDetails.getmPhoneNumber())
                    AIOApplication.setUsername(activity.lobbyActivity, activity.profileDetails.getmUserName())

                    // Missing or blank stored coordinates become 0.0, so last_known_location can
                    // be sent as 0, 0. Non-numeric text makes parseDouble throw.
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
                        cc.b_2.a
                    }
                    if (activity.profileDetails.getmLastname() != null) {
                        cc.b_2.a
                    }
                    if (activity.profileDetails.getmUserName() != null) {
                        cc.b_2.a
                    }
                    af.b_2.R(activity.lobbyActivity, tc.d_2(latitude, longitude), "last_known_location")
                    // The number is read back after setUserPhoneNumber above, so this sends what
                    // that setter stored rather than the raw profile field.
                    if (AIOApplication.getUserPhoneNumber(activity.lobbyActivity) != null) {
                        af.b_2.P(activity.lobbyActivity, AIOApplication.getUserPhoneNumber(activity.lobbyActivity))
                    }
                    if (activity.profileDetails.getmDateOfBirth() != null) {
                        af.b_2.H(activity.lobbyActivity, activity.profileDetails.getmDateOfBirth())
                    }
                    if (activity.profileDetails.getmEmail() != null) {
                        af.b_2.I(activity.lobbyActivity, activity.profileDetails.getmEmail())
                    }
                    // KYC status is always sent as one of these two strings.
                    if (activity.profileDetails.ismIsKycVerified()) {
                        af.b_2.R(activity.lobbyActivity, "Verified", "KYC Status")
                    } else {
                        af.b_2.R(activity.lobbyActivity, "Pending", "KYC Status")
                    }
                    activity.userLoyaltyName.text = activity.profileDetails.getmUserName()
                    if (activity.profileDetails.loyaltyLevelEnabled != null) {
                        AIOApplication.pendingTag = activity.profileDetails.loyaltyLevelEnabled
                    }
                    // Pictures and the star row are drawn only when a loyalty profile is present.
                    // A null one keeps the previous AIOApplication value.
                    if (activity.profileDetails.loyaltyProfile != null) {
                        AIOApplication.loyaltyProfile = activity.profileDetails.loyaltyProfile
                        if (activity.profileDetails.getmProfilePicUrl() != null) {
                            val profilePicReq = Glide.with(activity.lobbyActivity)
                            val profilePicRequestBuilder = profilePicReq.load(activity.profileDetails.getmProfilePicUrl()).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.dummy_profile_pic))

                            profilePicRequestBuilder.into(activity.profilePicImage2)
                        }
                        // The same level image is loaded twice, with one request per target view.
                        if (activity.profileDetails.loyaltyProfile.loyaltylevelimage != null) {
                            val iconImageReq = Glide.with(activity.lobbyActivity)
                            val iconImageRequestBuilder = iconImageReq.load(activity.profileDetails.loyaltyProfile.loyaltylevelimage).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.bronze_lp))

                            iconImageRequestBuilder.into(activity.userLevelIcon)

                            val loyaltyIconImageReq = Glide.with(activity.lobbyActivity)
                            val loyaltyIconImageRequestBuilder = loyaltyIconImageReq.load(activity.profileDetails.loyaltyProfile.loyaltylevelimage).placeholder(activity.lobbyActivity.resources.getDrawable(DrawableIds2.bronze_lp))

                            loyaltyIconImageRequestBuilder.into(activity.loyaltyHeaderIcon)
                        }

                        // The first loyaltylevel stars are filled and the rest of llTotalLevel are
                        // empty. For example, level 2 of 5 gives two yellow stars and three
                        // transparent ones. A total of 0 or less draws none, and a level above the
                        // total fills every star.
                        val userRatingCount = activity.profileDetails.loyaltyProfile.loyaltylevel
                        val totalRatingCount = activity.profileDetails.loyaltyProfile.llTotalLevel

                        for (i in 0 until totalRatingCount) {
                            val ratingImg = ImageView(activity)
                            if (i < userRatingCount) {
                                ratingImg.setImageResource(DrawableIds2.star_lp_yellow)
                            } else {
                                ratingImg.setImageResource(DrawableIds2.star_lp_transparent)
                            }
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // A 4 px left margin separates the stars; the first star has none.
                            if (i != 0) {
                                params.setMargins(4, 0, 0, 0)
                            }
                            ratingImg.layoutParams = params
                            activity.ratingLayout.addView(ratingImg)
                        }
                    }
                }
                // This runs whether or not the body parsed, and handleError calls it too, so the
                // menus are set up for every handled result of this id.
                WDLobbyActivity.setupNavigationMenus(activity)
            }

            else ->
                //User Acount Balance Updated
                if (response.isSuccessful) {
                    // The body is force-unwrapped, so an empty successful body throws here. Failed
                    // balance calls reach only handleError, which ignores them.
                    val balanceDetails = response.body() as JoshFetchBalanceResponseData?
                    activity.cashValueText2.text = "" + balanceDetails!!.currentBalanceBonusSumAmount

                    AIOApplication.setCurrentBalance(balanceDetails!!.getmCurrentBalanceBonusSum(), activity.lobbyActivity)
                    AIOApplication.setCurrentAmount(activity.lobbyActivity, balanceDetails!!.currentBalanceBonusSumAmount)
                    AIOApplication.setCurrentBonusMoney(balanceDetails!!.getmTotalBonus(), activity.lobbyActivity)
                    AIOApplication.setCurrentCashMoney(balanceDetails!!.getmTotalCash(), activity.lobbyActivity)

                    val eventProperties = s.d_2(7)
                    eventProperties.c(balanceDetails!!.getmCurrrentBalance(), "Deposit Cash Balance")
                    eventProperties.c(balanceDetails!!.getmTotalBonus(), "Earned Bonus Balance")
                    eventProperties.c(balanceDetails!!.getLockedBonus(), "Locked Bonus Balance")
                    eventProperties.c(balanceDetails!!.getmWinningCash(), "Withdrawal Cash Balance")
                    eventProperties.c(balanceDetails!!.getmCurrentBalanceBonusSum(), "Total Balance")
                    eventProperties.c(AIOApplication.getUserId(activity.lobbyActivity), "UserId")
                    eventProperties.c("DemoApp", "App Name")
                    // Only the shared instance map is read here; its value is unused
                    cc.b_2.a

                    // The same balance figures are also stored as user attributes, along with an
                    // app name label.
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getmTotalBonus(), "Bonus Winnings")
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getmCurrrentBalance(), "Deposit Cash")
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getmWinningCash(), "Winnings")
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getmCurrentBalanceBonusSum(), "Balance")
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getLockedBonus(), "Locked Bonus")
                    af.b_2.R(activity.lobbyActivity, balanceDetails.getNumDeposits(), "Deposit Count")
                    af.b_2.R(activity.lobbyActivity, "DemoApp", "App Name")
                }
        }
    }

    /**
     * Only the profile fetch reports errors; balance errors are dropped without a message.
     */
    override fun onErrorResponse(response: Response<*>?) {
        when (callbackType) {
            GET_PROFILE_DATA_ID -> {
                activity.dismissDialog()
                val errorResponse = ApiErrorParser.parseError(response)
                val errorMsg = if (errorResponse != null) {
                    errorResponse.getmMessage()
                } else {
                    activity.resources.getString(StringResources.profile_server_not_responding)
                }
                AIOApplication.showShortToast(activity.lobbyActivity, errorMsg)
                // The menus are still built when the profile fetch fails.
                WDLobbyActivity.setupNavigationMenus(activity)
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * This is private to the class, so code that creates a LobbyCallback cannot refer to this
         * id by name.
         */
        private val GET_PROFILE_DATA_ID = 0
    }
}
