/*
 * Reacts to the results of account-screen network calls, and the kind fixed at construction
 * chooses the handling. Kind 0 shows the balance figures on the activity and saves them through
 * AIOApplication. Kind 2 shows the profile and loads the picture, then saves the profile values to
 * AppPreferences and AIOApplication statics and posts a sticky analytics event. Kind 1 takes over
 * onResponse itself. Error responses show a toast for every kind but 0.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranono.games.AccountActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.JoshFetchBalanceResponseData;
import com.dranono.games.model.JoshProfileDetailsResponseData;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;
import events.AnalyticsEvent;
import logging.AppLogger;
import network.ApiCallback;
import app.ui2.AppPreferences;
import retrofit2.Call;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public final class AccountCallback extends ApiCallback {

    /**
     * Passed as the source of the UPDATE_PROFILE_DETAILS analytics event.
     */
    private static final String TAG = "com.dranono.games.AccountActivity";

    /**
     * Selects the branch in every handler: 0 is the balance, 1 is a call whose completion
     * refetches the profile, and 2 is the profile details. onSuccessResponse has no default, so
     * any other value does nothing on success and falls to the profile-update message on error.
     */
    public final int kind;
    public final AccountActivity activity;

    public AccountCallback(AccountActivity activity, Context context, int kind) {
        super(context, 0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kind 1 never reaches the base class handling: for any response, successful or not, the
        // dialog is dismissed and the profile is refetched. All other kinds go to
        // ApiCallback.onResponse.
        switch (kind) {
            case 1:
                activity.dismissProgressDialog();
                activity.fetchProfileDetails();
                break;
            default:
                super.onResponse(call, response);
        }
    }

    @Override
    public void onSuccessResponse(Response response) {
        switch (kind) {
            case 0:
                // The body is read only for a successful response; otherwise the views and stored
                // values keep their previous contents.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData data = (JoshFetchBalanceResponseData) response.body();
                    // Each figure is shown as the taka sign string, a space, then the value as the
                    // model returns it.
                    activity.balanceText.setText(activity.activity.getResources().getString(StringResources.taka_sign) + " " + data.getCurrentBalanceBonusSumAmount());
                    activity.bonusText.setText(activity.activity.getResources().getString(StringResources.taka_sign) + " " + data.getmTotalBonus());
                    activity.lockedBonusText.setText(activity.activity.getResources().getString(StringResources.taka_sign) + " " + data.getLockedBonus());
                    // Only the deposit is formatted here: %.2f rounds to two decimals in the
                    // default locale, so 12.5 shows as 12.50 and 3.456 as 3.46.
                    activity.depositText.setText(activity.activity.getResources().getString(StringResources.taka_sign) + " " + String.format("%.2f", data.getmCurrrentBalance()));
                    activity.winningText.setText(activity.activity.getResources().getString(StringResources.taka_sign) + " " + data.getmWinningCash());
                    // The balance figures are stored as well as shown.
                    AIOApplication.saveCurrentBalance(data.getmCurrentBalanceBonusSum(), activity.activity);
                    // The string saved as the balance amount is the one shown in balanceText.
                    // saveCurrentBalance above receives the value from a different getter.
                    String currentAmount = data.getCurrentBalanceBonusSumAmount();
                    AIOApplication.saveBalanceAmount(activity.activity, currentAmount);
                    AIOApplication.saveBonusMoney(data.getmTotalBonus(), activity.activity);
                    AIOApplication.saveCashMoney(data.getmTotalCash(), activity.activity);
                }
                break;
            case 2:
                activity.dismissProgressDialog();
                // Kept on the activity so its other code can read the latest profile after this
                // callback returns; unlike kind 0, the body is used without an isSuccessful check.
                activity.profileDetailsResponseData = (JoshProfileDetailsResponseData) response.body();
                activity.usernameText.setText(activity.profileDetailsResponseData.getmUserName());
                activity.emailText.setText(activity.profileDetailsResponseData.getmEmail());

                // Show the profile picture, or only the plain colour drawable when there is no URL
                AppCompatActivity imageContext = activity.activity;
                ImageView imageView = activity.profileCV;
                String imageUrl = activity.profileDetailsResponseData.getmProfilePicUrl();
                if (AppLogger.isActivityActive(imageContext)) {
                    // With a URL, Glide loads it and shows the pink drawable until it arrives.
                    // With no URL the drawable is set directly. With no ImageView nothing is
                    // drawn.
                    if (imageView != null && imageUrl != null) {
                        ((RequestBuilder) Glide.with(imageContext).load(imageUrl)
                                .placeholder(imageContext.getResources().getDrawable(ColorIds.primary_pink_light))).into(imageView);
                    } else if (imageView != null) {
                        imageView.setImageDrawable(imageContext.getResources().getDrawable(ColorIds.primary_pink_light));
                    }
                }

                String firstname = activity.profileDetailsResponseData.getmFirstName();
                // The return value of getInstance3 is discarded, but it is called before every
                // static AppPreferences write in this block, so keep that call first when adding
                // writes.
                AppPreferences.getInstance3(activity.activity);
                AppPreferences.saveString("aoi_firstname", firstname);

                String username = activity.profileDetailsResponseData.getmUserName();
                AIOApplication.saveUsername(activity.activity, username);

                String phoneNumber = activity.profileDetailsResponseData.getmPhoneNumber();
                AIOApplication.savePhoneNumber(activity.activity, phoneNumber);

                String email = activity.profileDetailsResponseData.getmEmail();
                AppPreferences.getInstance3(activity.activity);
                AppPreferences.saveString("aoi_email", email);

                String profilePicUrl = activity.profileDetailsResponseData.getmProfilePicUrl();
                AppPreferences.getInstance3(activity.activity);
                AppPreferences.saveString("aoi_userprofileurl", profilePicUrl);

                boolean bankAcctverified = activity.profileDetailsResponseData.ismIsBankAcctVerified();
                AppPreferences.getInstance3(activity.activity);
                // The verification flags bypass saveString and go through an editor on the static
                // prefs; commit writes synchronously before the next step runs.
                SharedPreferences.Editor editor = AppPreferences.prefs.edit();
                editor.putBoolean("aoi_isbankaccount_verified", bankAcctverified);
                editor.commit();

                boolean kycVerified = activity.profileDetailsResponseData.ismIsKycVerified();
                AppPreferences.getInstance3(activity.activity);
                SharedPreferences.Editor editor2 = AppPreferences.prefs.edit();
                editor2.putBoolean("aoi_iskyc_verified", kycVerified);
                editor2.commit();

                // Only non-null values overwrite these application-wide statics, so a response
                // lacking them leaves earlier values in place.
                if (activity.profileDetailsResponseData.getLoyaltyLevelEnabled() != null) {
                    AIOApplication.pendingDeepLink = activity.profileDetailsResponseData.getLoyaltyLevelEnabled();
                }
                if (activity.profileDetailsResponseData.getLoyaltyProfile() != null) {
                    AIOApplication.loyaltyProfile = activity.profileDetailsResponseData.getLoyaltyProfile();
                }

                // Posted sticky after all values are saved, so EventBus keeps it for subscribers
                // that register later, and any subscriber finds the stores already updated.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("UPDATE_PROFILE_DETAILS", TAG);
                EventBus.getDefault().postSticky(analyticsEvent);
                break;
        }
    }

    @Override
    public void onErrorResponse(Response errorResponse) {
        switch (kind) {
            case 0:
                // Errors for the balance call are ignored: no dialog is dismissed and no message
                // is shown.
                break;
            case 1:
                Context accountActivity = activity.activity;
                activity.dismissProgressDialog();
                // The server message is used when the error body parses; otherwise a fixed
                // upload-failure string is shown.
                AIOErrorResponse error = ApiErrorParser.parse(errorResponse);
                String message;
                if (error != null) {
                    message = error.getmMessage();
                } else {
                    message = activity.getResources().getString(StringResources.upload_image_failed);
                }
                AIOApplication.showErrorToast(accountActivity, message);
                break;
            default:
                Context account = activity.activity;
                activity.dismissProgressDialog();
                AIOErrorResponse err = ApiErrorParser.parse(errorResponse);
                String msg;
                if (err != null) {
                    msg = err.getmMessage();
                } else {
                    // Same handling as kind 1, but the fallback text is the profile-update failure
                    // string.
                    msg = activity.getResources().getString(StringResources.profile_update_failed);
                }
                AIOApplication.showErrorToast(account, msg);
        }
    }
}
