/*
 * Hands each network result back to the screen that made the request. The constructor stores a
 * target and a kind number, and both Retrofit methods switch on that number and cast target to the
 * one screen type that branch expects, so the pair must match. Each branch answers a failure or an
 * unsuccessful response with an error text, a toast, a logout or a move to the next step.
 * onComplete never reads kind and always casts target to the web view screen. Kinds 9 to 13 have
 * their own branches, and every other number falls to the OTP dialog branch.
 */
package app.callback2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.dranono.games.AIOWebviewActivity;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.CouponsActivity;
import com.dranono.games.EditProfileActivity;
import com.dranono.games.PromotionsActivity;
import com.dranono.games.SplashScreenActivity;
import com.dranono.games.UpdateAppActivity;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.AIOApplyCouponResponse;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.AIOUpdateDetailsResponse;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;

import app.media.BackgroundTask;

import app.callbacks.ColorIds;
import app.callbacks.EditProfileCallback;
import app.callbacks.StringResources;

import java.util.Collection;

import app.ui2.DismissListener;
import app.ui2.OtpVerifyDialog;
import app.ui2.PhoneAddClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks of coupons, promotions, the update check and the added phone number, and the
 * in-app review request (kind 8); {@code kind} selects the branch.
 */
public final class MultiCallback implements OnCompleteListener, Callback {
   // Selects which of the merged callback roles this instance serves; the type of target follows from it.
   public final int kind;
   /**
    * The screen or dialog that results are written into. Its runtime type must be the one the
    * current kind casts to, or a ClassCastException is thrown.
    */
   public Object target;

   /**
    * No check ties target to kind here, so a mismatch only shows up when a callback fires.
    */
   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Runs when the call never produced an HTTP response, so there is no body or error body to
    * inspect.
    */
   @Override
   public final void onFailure(Call call, Throwable t) {
      switch(this.kind) {
      // This branch closes the activity's own progress dialog, then treats a network failure
      // exactly like a rejected coupon.
      case 9: {
         ((AddCashActivity2)this.target).dismissProgressDialog();
         AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
         break;
      }
      // Unlike kind 9, this branch closes the application-wide progress dialog before marking the
      // coupon invalid.
      case 10: {
         AIOApplication.dismissProgressDialog();
         CouponsActivity.showInvalidCoupon((CouponsActivity)this.target);
         break;
      }
      case 11: {
         // The shimmer placeholder is hidden only if it is still showing, so the loading state
         // cannot survive a failed load.
         if(((PromotionsActivity)this.target).shimmerLayout.getVisibility() == View.VISIBLE) {
            ((PromotionsActivity)this.target).shimmerLayout.setVisibility(View.GONE);
         }

         ((PromotionsActivity)this.target).messageText.setVisibility(View.VISIBLE);
         TextView messageView = ((PromotionsActivity)this.target).messageText;
         Resources resources = ((PromotionsActivity)this.target).activity.getResources();
         int errorId = StringResources.no_internet_err;
         String errorText = resources.getString(errorId);
         messageView.setText(errorText);
         break;
      }
      case 12: {
         int defaultValue = SplashScreenActivity.DEFAULT_VALUE2;
         // On failure, startup still moves forward with the same next action and 35 progress as
         // the up-to-date case, so an unreachable update check never stalls the splash screen.
         String logMessage = "getRegisterInstallApiCall Failure - " + t.getLocalizedMessage();
         Log.d("com.dranono.games.SplashScreenActivity", logMessage);
         ((SplashScreenActivity)this.target).nextAction = "check_new_install";
         // The background task gets the same 35 that progressAnimate receives on the next line.
         new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{Integer.valueOf(35)});
         ((SplashScreenActivity)this.target).progressAnimate(35);
         break;
      }
      case 13:
         // A failed update check on this screen skips straight to the lobby.
         VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
         break;
      // Every unlisted kind lands here. Target must be an OtpVerifyDialog whose activity is an
      // EditProfileActivity, because the mobile-number dialog is read from that activity.
      default: {
         AIOApplication.dismissProgressDialog();
         PhoneAddClickListener phoneListener = ((EditProfileActivity)((OtpVerifyDialog)this.target).activity).mobileDialog;
         // The phone-entry dialog and the OTP dialog may each be absent, so both are closed only
         // when set before the error toast is shown.
         if(phoneListener != null) {
            phoneListener.dialog.cancel();
         }

         Dialog dialog = ((OtpVerifyDialog)this.target).dialog;
         if(dialog != null) {
            Dialog shownDialog = ((OtpVerifyDialog)this.target).dialog;
            shownDialog.dismiss();
         }

         Context context = ((OtpVerifyDialog)this.target).activity;
         String message = t.getLocalizedMessage();
         AIOApplication.showErrorToast(context, message);
      }
      }

   }

   /**
    * isSuccessful covers status codes 200 to 299. Every other code goes to the error branch of the
    * current kind, where the error body is parsed.
    */
   @Override
   public final void onResponse(Call call, Response response) {
      switch(this.kind) {
      case 9: {
         ((AddCashActivity2)this.target).dismissProgressDialog();
         if(response.isSuccessful()) {
            int offset = AddCashActivity2.defaultOffset;
            StringBuilder logBuilder = (new StringBuilder()).append("getAllPromotionsApiCall Success - ");
            Object body = response.body();
            String bodyText = ((AIOApplyCouponResponse)body).toString();
            String logMessage = logBuilder.append(bodyText).toString();
            Log.d("com.dranono.games.AddCashActivity2", logMessage);
            ((AddCashActivity2)this.target).applyCouponResponse = (AIOApplyCouponResponse)response.body();
            Resources resources = ((AddCashActivity2)this.target).getResources();
            int appliedId = StringResources.coupon_applied;
            String appliedText = resources.getString(appliedId);
            AIOApplyCouponResponse couponResponse = ((AddCashActivity2)this.target).applyCouponResponse;
            // A null body or isCoupinValid returning false both fall back to showInvalidCoupon, so
            // only a valid coupon reaches the applied labels.
            if(couponResponse != null) {
               boolean valid = ((AddCashActivity2)this.target).applyCouponResponse.isCoupinValid();
               if(valid) {
                  ((AddCashActivity2)this.target).applyCouponResponse.winMessage();
                  ((AddCashActivity2)this.target).specialAppliedLabel.setVisibility(View.VISIBLE);
                  ((AddCashActivity2)this.target).couponAppliedGroup.setVisibility(View.VISIBLE);
                  TextView cashText = ((AddCashActivity2)this.target).cashAmountText;
                  // Each amount label is the rupee_sign string, a space and the amount. For
                  // example, a cash value of 100 shows that sign followed by " 100".
                  StringBuilder cashBuilder = (new StringBuilder()).append(((AddCashActivity2)this.target).activity.getResources().getString(StringResources.rupee_sign)).append(" ");
                  String cashLabel = cashBuilder.append(((AddCashActivity2)this.target).applyCouponResponse.getmCash()).toString();
                  cashText.setText(cashLabel);
                  TextView bonusText = ((AddCashActivity2)this.target).bonusAmountText;
                  StringBuilder bonusBuilder = (new StringBuilder()).append(((AddCashActivity2)this.target).activity.getResources().getString(StringResources.rupee_sign)).append(" ");
                  String bonusLabel = bonusBuilder.append(((AddCashActivity2)this.target).applyCouponResponse.getmBonus()).toString();
                  bonusText.setText(bonusLabel);
                  TextView offerText = ((AddCashActivity2)this.target).offerAppliedText;
                  String offerLabel = ((AddCashActivity2)this.target).activity.getResources().getString(StringResources.offer_applied);
                  offerText.setText(offerLabel);
                  TextView couponText = ((AddCashActivity2)this.target).couponAppliedText;
                  // The code comes from selectedOffer, which must be set. A code of SAVE10 shows
                  // "SAVE10 applied successfully".
                  StringBuilder couponBuilder = (new StringBuilder()).append(((AddCashActivity2)this.target).selectedOffer.getmOfferCode());
                  String couponLabel = couponBuilder.append(" applied successfully").toString();
                  couponText.setText(couponLabel);
                  int validColor = ((AddCashActivity2)this.target).getResources().getColor(ColorIds.valid_green);
                  ((AddCashActivity2)this.target).couponAppliedText.setTextColor(validColor);
               } else {
                  AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
               }
            } else {
               AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
            }
         } else {
            // For a non-2xx reply, a parsed error body gives the not-applied label and red text.
            // Only an unparseable body falls back to showInvalidCoupon.
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            if(errorResponse != null) {
               ((AddCashActivity2)this.target).specialAppliedLabel.setVisibility(View.VISIBLE);
               TextView offerText = ((AddCashActivity2)this.target).offerAppliedText;
               String offerLabel = ((AddCashActivity2)this.target).activity.getResources().getString(StringResources.offer_not_applied);
               offerText.setText(offerLabel);
               int invalidColor = ((AddCashActivity2)this.target).getResources().getColor(ColorIds.invalid_red);
               ((AddCashActivity2)this.target).couponAppliedText.setTextColor(invalidColor);
               String invalidText = ((AddCashActivity2)this.target).getResources().getString(StringResources.invalid_coupon);
               // The server message is appended only when it is non-null and non-empty. An
               // invalid_coupon text followed by "Expired" becomes that text, a space, then
               // "Expired".
               if(errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")) {
                  StringBuilder messageBuilder = (new StringBuilder()).append(invalidText).append(" ");
                  String serverMessage = errorResponse.getmMessage();
                  invalidText = messageBuilder.append(serverMessage).toString();
               }

               ((AddCashActivity2)this.target).couponAppliedText.setText(invalidText);
            } else {
               AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
            }
         }
         break;
      }
      case 10: {
         AIOApplication.dismissProgressDialog();
         if(response.isSuccessful()) {
            int flag = CouponsActivity.defaultFlag;
            StringBuilder logBuilder = (new StringBuilder()).append("getAllPromotionsApiCall Success - ");
            Object body = response.body();
            String bodyText = ((AIOApplyCouponResponse)body).toString();
            String logMessage = logBuilder.append(bodyText).toString();
            Log.d("com.dranono.games.CouponsActivity", logMessage);
            ((CouponsActivity)this.target).appliedCoupon = (AIOApplyCouponResponse)response.body();
            Resources resources = ((CouponsActivity)this.target).getResources();
            int appliedId = StringResources.coupon_applied;
            String appliedText = resources.getString(appliedId);
            AIOApplyCouponResponse couponResponse = ((CouponsActivity)this.target).appliedCoupon;
            if(couponResponse != null) {
               boolean valid = ((CouponsActivity)this.target).appliedCoupon.isCoupinValid();
               if(valid) {
                  // The success message is the coupon_applied text, ". " and the win message,
                  // shown in green in the same view used for invalid-code errors.
                  StringBuilder messageBuilder = (new StringBuilder()).append(appliedText).append(". ");
                  String winMessage = ((CouponsActivity)this.target).appliedCoupon.winMessage();
                  String message = messageBuilder.append(winMessage).toString();
                  ((CouponsActivity)this.target).couponApplied = true;
                  ((CouponsActivity)this.target).invalidCodeText.setVisibility(View.VISIBLE);
                  int validColor = ((CouponsActivity)this.target).getResources().getColor(ColorIds.valid_green);
                  ((CouponsActivity)this.target).invalidCodeText.setTextColor(validColor);
                  ((CouponsActivity)this.target).invalidCodeText.setText(message);
               } else {
                  CouponsActivity.showInvalidCoupon((CouponsActivity)this.target);
               }
            } else {
               CouponsActivity.showInvalidCoupon((CouponsActivity)this.target);
            }
         } else {
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            if(errorResponse != null) {
               ((CouponsActivity)this.target).couponApplied = false;
               ((CouponsActivity)this.target).invalidCodeText.setVisibility(View.VISIBLE);
               int invalidColor = ((CouponsActivity)this.target).getResources().getColor(ColorIds.invalid_red);
               ((CouponsActivity)this.target).invalidCodeText.setTextColor(invalidColor);
               String invalidText = ((CouponsActivity)this.target).getResources().getString(StringResources.invalid_coupon);
               if(errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")) {
                  StringBuilder messageBuilder = (new StringBuilder()).append(invalidText).append(" ");
                  String serverMessage = errorResponse.getmMessage();
                  invalidText = messageBuilder.append(serverMessage).toString();
               }

               ((CouponsActivity)this.target).invalidCodeText.setText(invalidText);
            } else {
               CouponsActivity.showInvalidCoupon((CouponsActivity)this.target);
            }
         }
         break;
      }
      case 11: {
         // On both success and error, the shimmer gives way to the banner list, but only while the
         // shimmer is still visible.
         if(((PromotionsActivity)this.target).shimmerLayout.getVisibility() == View.VISIBLE) {
            ((PromotionsActivity)this.target).shimmerLayout.setVisibility(View.GONE);
            ((PromotionsActivity)this.target).bannersList.setVisibility(View.VISIBLE);
         }

         if(response.isSuccessful()) {
            ((PromotionsActivity)this.target).banners.addAll((Collection)response.body());
            ((PromotionsActivity)this.target).adapter.notifyDataSetChanged();
            if(((PromotionsActivity)this.target).banners.size() == 0) {
               ((PromotionsActivity)this.target).messageText.setVisibility(View.VISIBLE);
               TextView messageView = ((PromotionsActivity)this.target).messageText;
               String emptyText = ((PromotionsActivity)this.target).getString(StringResources.no_data_available_moment);
               messageView.setText(emptyText);
            }
         } else {
            ((PromotionsActivity)this.target).messageText.setVisibility(View.VISIBLE);
            TextView messageView = ((PromotionsActivity)this.target).messageText;
            String errorText = ((PromotionsActivity)this.target).activity.getResources().getString(StringResources.something_went_wromg);
            messageView.setText(errorText);
         }
         break;
      }
      case 12: {
         if(response.isSuccessful()) {
            ((SplashScreenActivity)this.target).updateDetails = (AIOUpdateDetailsResponse)response.body();

            try {
               // The server version id must be strictly greater than the installed versionCode to
               // force an update. Server 12 against installed 11 leads to the update screen at 100
               // progress, while 11 against 11 continues at 35.
               if(((SplashScreenActivity)this.target).updateDetails.getmVersionId() > ((SplashScreenActivity)this.target).getPackageManager().getPackageInfo(((SplashScreenActivity)this.target).getPackageName(), 0).versionCode) {
                  ((SplashScreenActivity)this.target).nextAction = "go_to_update_activity";
                  new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{100});
                  ((SplashScreenActivity)this.target).progressAnimate(100);
               } else {
                  ((SplashScreenActivity)this.target).nextAction = "check_new_install";
                  new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
                  ((SplashScreenActivity)this.target).progressAnimate(35);
               }
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
               ((SplashScreenActivity)this.target).nextAction = "check_new_install";
               new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
               ((SplashScreenActivity)this.target).progressAnimate(35);
            }
         } else {
            int defaultValue = SplashScreenActivity.DEFAULT_VALUE2;
            String logMessage = "getRegisterInstallApiCall Unsuccessfull - " + response.errorBody();
            Log.d("com.dranono.games.SplashScreenActivity", logMessage);
            int code = response.code();
            int unauthorized = 401;
            // A 401 logs the user out instead of continuing startup. Any other error code
            // continues like a network failure.
            if(code == unauthorized) {
               ((SplashScreenActivity)this.target).logoutUser();
            } else {
               ((SplashScreenActivity)this.target).nextAction = "check_new_install";
               new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
               ((SplashScreenActivity)this.target).progressAnimate(35);
            }
         }
         break;
      }
      case 13: {
         if(response.isSuccessful()) {
            AIOUpdateDetailsResponse details = (AIOUpdateDetailsResponse)response.body();

            try {
               // This uses the same strictly-greater comparison as the splash branch, but here it
               // decides between the update screen and the lobby.
               if(details.getmVersionId() > ((VerifyPhoneActivity)this.target).getPackageManager().getPackageInfo(((VerifyPhoneActivity)this.target).getPackageName(), 0).versionCode) {
                  Intent intent = new Intent(((VerifyPhoneActivity)this.target).verifyActivity, UpdateAppActivity.class);
                  // NEW_TASK together with CLEAR_TASK starts the update screen with the existing
                  // task cleared, so back navigation cannot return to phone verification.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  // The update screen receives the APK path and the version id through these two
                  // extras.
                  intent.putExtra("app_update_url", details.getmAPKPath());
                  intent.putExtra("app_update_version", details.getmVersionId());
                  Activity source = ((VerifyPhoneActivity)this.target).verifyActivity;
                  AIOApplication.startActivityNoAnimation(source, intent);
               } else {
                  VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
               }
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
               VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
            }
         } else if(response.code() == 401) {
            ((VerifyPhoneActivity)this.target).logoutUser();
         } else {
            VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
         }
         break;
      }
      default: {
         response.code();
         // On success, the progress dialog is closed first, then both dialogs, then the profile
         // screen is told to refresh, and finally a success toast is shown.
         if(response.isSuccessful()) {
            AIOApplication.dismissProgressDialog();
            PhoneAddClickListener phoneListener = ((EditProfileActivity)((OtpVerifyDialog)this.target).activity).mobileDialog;
            if(phoneListener != null) {
               phoneListener.dialog.cancel();
            }

            Dialog dialog = ((OtpVerifyDialog)this.target).dialog;
            if(dialog != null) {
               Dialog shownDialog = ((OtpVerifyDialog)this.target).dialog;
               shownDialog.dismiss();
            }

            DismissListener listener = ((OtpVerifyDialog)this.target).listener;
            if(listener != null) {
               DismissListener currentListener = ((OtpVerifyDialog)this.target).listener;
               // The dismiss listener must be an EditProfileCallback, since it is cast without a
               // type check.
               EditProfileCallback callback = (EditProfileCallback)currentListener;
               callback.handleResult();
            }

            Context context = ((OtpVerifyDialog)this.target).activity;
            Activity source = ((OtpVerifyDialog)this.target).activity;
            int addedId = StringResources.mobile_number_added_successfully;
            String addedText = source.getString(addedId);
            // The success text goes through showErrorToast as well, so it appears in the same
            // toast style as errors.
            AIOApplication.showErrorToast(context, addedText);
         } else {
            PhoneAddClickListener phoneListener = ((EditProfileActivity)((OtpVerifyDialog)this.target).activity).mobileDialog;
            if(phoneListener != null) {
               phoneListener.dialog.cancel();
            }

            Dialog dialog = ((OtpVerifyDialog)this.target).dialog;
            if(dialog != null) {
               Dialog shownDialog = ((OtpVerifyDialog)this.target).dialog;
               shownDialog.dismiss();
            }

            // Here the dialogs close before the progress dialog, the reverse of the success path.
            // Both paths end with all three closed.
            AIOApplication.dismissProgressDialog();
            String message = "";
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            // A parsed error body supplies the server's message. Otherwise the
            // server_not_responding text is shown.
            if(errorResponse != null) {
               message = errorResponse.getmMessage();
               errorResponse.getmErrorCode();
            } else {
               Resources resources = ((OtpVerifyDialog)this.target).activity.getResources();
               int serverErrorId = StringResources.server_not_responding;
               String serverErrorText = resources.getString(serverErrorId);
               message = serverErrorText;
               String.valueOf(response.code());
            }

            Context context = ((OtpVerifyDialog)this.target).activity;
            AIOApplication.showErrorToast(context, message);
         }
      }
      }

   }

   /**
    * The review info is stored only when the task succeeds, so a failed request leaves the
    * previous value in place.
    */
   @Override
   public final void onComplete(Task task) {
      if(task.isSuccessful()) {
         ((AIOWebviewActivity)this.target).reviewInfo = (ReviewInfo)task.getResult();
      }
   }
}
