package app.callback2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.internal.GenericIdpActivity;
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
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.util.AIOApplication;

import errors.ApiErrorParser;

import app.media.BackgroundTask;

import app.callbacks.ColorIds;
import app.callbacks.EditProfileCallback;
import app.callbacks.StringResources;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.CancelListener;

import menu.NavigationEvent;
import menu.ResultListener;

import org.json.JSONArray;
import org.json.JSONException;

import phone.PatternSpec;

import app.ui2.ActivityHost;
import app.ui2.DismissListener;
import app.ui2.OtpVerifyDialog;
import app.ui2.PhoneAddClickListener;

import rating.RatingInfo;

import regex.RegexCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import review.ReviewFlow;
import review.ReviewRequest;

import tasks.EventProperties;

import auth.AuthLogger;
import auth.RecaptchaToken;

import util.Completer;
import util.Helpers;

public final class MultiCallback implements ResultListener, Continuation, OnFailureListener, CancelListener, Callback {
   // Selects which of the merged callback roles this instance serves; the type of target follows from it.
   public final int kind;
   public Object target;

   public MultiCallback(int kind) {
      this.kind = kind;
      if(kind != 6) {
         if(kind != 16) {
            this.target = new EventProperties(2);
            return;
         }
         this.target = new RegexCache(100, 0);
         return;
      }
   }

   public MultiCallback(TaskCompletionSource taskCompletion) {
      this.kind = 3;
      this.target = taskCompletion;
   }

   public MultiCallback(HashMap params) {
      this.kind = 7;
      if (params != null && params.size() > 0) {
         if (!params.containsKey("CALLBACK_URL")) {
            throw new IllegalArgumentException("CALLBACK_URL not present");
         } else if (!params.containsKey("CHECKSUMHASH")) {
            throw new IllegalArgumentException("CHECKSUMHASH not present");
         } else if (!params.containsKey("CUST_ID")) {
            throw new IllegalArgumentException("CUST_ID not present");
         } else if (!params.containsKey("INDUSTRY_TYPE_ID")) {
            throw new IllegalArgumentException("INDUSTRY_TYPE_ID not present");
         } else if (!params.containsKey("MID")) {
            throw new IllegalArgumentException("MID not present");
         } else if (!params.containsKey("ORDER_ID")) {
            throw new IllegalArgumentException("ORDER_ID not present");
         } else if (!params.containsKey("WEBSITE")) {
            throw new IllegalArgumentException("WEBSITE not present");
         } else if (!params.containsKey("CHANNEL_ID")) {
            throw new IllegalArgumentException("CHANNEL_ID not present");
         } else if (!params.containsKey("TXN_AMOUNT")) {
            throw new IllegalArgumentException("TXN_AMOUNT not present");
         } else {
            this.target = params;
         }
      } else {
         throw new IllegalArgumentException("Invalid request params");
      }
   }

   public MultiCallback(Bundle bundle) {
      this.kind = 5;
      this.target = new Bundle(bundle);
   }

   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void completeWithError(Exception e) {
      EventProperties task = (EventProperties)this.target;
      synchronized(task.lock) {
         boolean done = task.done;
         if(done) {
            return;
         } else {
            task.done = true;
            task.error = e;
         }
      }

      Completer completer = (Completer)task.completer;
      completer.complete(task);
   }

   public final void completeWithResult(Object result) {
      EventProperties task = (EventProperties)this.target;
      synchronized(task.lock) {
         boolean done = task.done;
         if(done) {
            return;
         } else {
            task.done = true;
            task.result = result;
         }
      }

      Completer completer = (Completer)task.completer;
      completer.complete(task);
   }

   public static boolean hasNotificationFlag(Bundle extras) {
      boolean flagged = false;
      String value = extras.getString("gcm.n.e");
      String fallbackKey;
      if("1".equals(value)) {
         flagged = true;
      } else {
         fallbackKey = "gcm.n.e".replace("gcm.n.", "gcm.notification.");
         if("1".equals(extras.getString(fallbackKey))) {
            flagged = true;
         } else {
            flagged = false;
         }
      }

      return flagged;
   }

   public static String stripNotificationPrefix(String t) {
      return t.startsWith("gcm.n.")?t.substring(6):t;
   }

   public final boolean getBooleanParam(String key) {
      String s = this.getParam(key);
      boolean enabled;
      if(!"1".equals(s) && !Boolean.parseBoolean(s)) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   public final Integer getIntegerParam(String key) {
      String value = this.getParam(key);
      Integer parsed = null;
      if(!TextUtils.isEmpty(value)) {
         Integer number;
         try {
            number = Integer.valueOf(Integer.parseInt(value));
         } catch (NumberFormatException e) {
            StringBuilder builder = (new StringBuilder("Couldn't parse value of ")).append(stripNotificationPrefix(key));
            builder.append("(").append(value).append(") into an int");
            String message = builder.toString();
            Log.w("NotificationParams", message);
            return null;
         }

         parsed = number;
      }

      return parsed;
   }

   public final JSONArray getJsonArrayParam(String t) {
      String value = this.getParam(t);
      JSONArray result;
      if(!TextUtils.isEmpty(value)) {
         JSONArray array;
         try {
            array = new JSONArray(value);
         } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(t) + ": " + value + ", falling back to default");
            result = null;
            return result;
         }

         result = array;
      } else {
         result = null;
      }

      return result;
   }

   public final String getLocalizedParam(Resources r, String s, String t) {
      Object result = null;
      String value = this.getParam(t);
      if(!TextUtils.isEmpty(value)) {
         return value;
      } else {
         String locKey = this.getParam(t.concat("_loc_key"));
         if(!TextUtils.isEmpty(locKey)) {
            int identifier = r.getIdentifier(locKey, "string", s);
            if(identifier == 0) {
               StringBuilder missing = (new StringBuilder()).append(stripNotificationPrefix(t.concat("_loc_key")));
               String missingMessage = missing.append(" resource not found: ").append(t).append(" Default value will be used.").toString();
               Log.w("NotificationParams", missingMessage);
            } else {
               String[] args = null;
               JSONArray argsArray = this.getJsonArrayParam(t.concat("_loc_args"));
               if(argsArray != null) {
                  int count = argsArray.length();
                  args = new String[count];

                  for(int i = 0; i < count; ++i) {
                     String arg = argsArray.optString(i);
                     args[i] = arg;
                  }
               }

               String localized;
               if(args == null) {
                  localized = r.getString(identifier);
               } else {
                  try {
                     localized = r.getString(identifier, args);
                  } catch (MissingFormatArgumentException e) {
                     StringBuilder builder = (new StringBuilder("Missing format argument for ")).append(stripNotificationPrefix(t));
                     builder.append(": ").append(Arrays.toString(args)).append(" Default value will be used.");
                     String message = builder.toString();
                     Log.w("NotificationParams", message, e);
                     return null;
                  }
               }

               result = localized;
            }
         }

         return (String)result;
      }
   }

   public final String getParam(String key) {
      Bundle extras = (Bundle)this.target;
      if(!extras.containsKey(key) && key.startsWith("gcm.n.")) {
         String fallbackKey = key;
         if(key.startsWith("gcm.n.")) {
            String shortPrefix = "gcm.n.";
            String longPrefix = "gcm.notification.";
            fallbackKey = key.replace(shortPrefix, longPrefix);
         }

         Bundle source = (Bundle)this.target;
         if(source.containsKey(fallbackKey)) {
            key = fallbackKey;
         }
      }

      return extras.getString(key);
   }

   public final boolean matchesPattern(CharSequence charSeq, PatternSpec spec) {
      boolean matched = false;
      String pattern = spec.pattern;
      if(pattern.length() != 0) {
         Pattern compiled = ((RegexCache)this.target).getPatternForRegex(pattern);
         Matcher matcher = compiled.matcher(charSeq);
         if(matcher.lookingAt()) {
            matched = matcher.matches();
         }
      }

      return matched;
   }

   public final Bundle keepGoogleExtras() {
      Bundle extras = new Bundle((Bundle)this.target);
      Object source = this.target;
      Iterator keys = ((Bundle)source).keySet().iterator();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         if(!key.startsWith("google.c.a.") && !key.equals("from")) {
            extras.remove(key);
         }
      }

      return extras;
   }

   @Override
   public final void onFailure(Exception e) {
      String message = "Failed to get reCAPTCHA enterprise token: " + e.getMessage() + "\n\n Failing open with a fake token.";
      Log.e("m", message);
      Object completion = this.target;
      RecaptchaToken token = new RecaptchaToken((String)null, (String)null, "NO_RECAPTCHA");
      ((TaskCompletionSource)completion).setResult(token);
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      switch(this.kind) {
      case 9: {
         Activity cashActivity = ((AddCashActivity2)this.target).activity;
         ((AddCashActivity2)this.target).hideProgress();
         AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
         break;
      }
      case 10: {
         Activity couponsActivity = ((CouponsActivity)this.target).activity;
         AIOApplication.dismissProgressDialog();
         CouponsActivity.showInvalidCoupon((CouponsActivity)this.target);
         break;
      }
      case 11: {
         if(((PromotionsActivity)this.target).shimmerLayout.getVisibility() == 0) {
            ((PromotionsActivity)this.target).shimmerLayout.setVisibility(8);
         }

         ((PromotionsActivity)this.target).messageText.setVisibility(0);
         TextView messageView = ((PromotionsActivity)this.target).messageText;
         Resources resources = ((PromotionsActivity)this.target).activity.getResources();
         int errorId = StringResources.no_internet_err;
         String errorText = resources.getString(errorId);
         messageView.setText(errorText);
         break;
      }
      case 12: {
         int defaultValue = SplashScreenActivity.DEFAULT_VALUE2;
         String logMessage = "getRegisterInstallApiCall Failure - " + t.getLocalizedMessage();
         Log.d("com.dranono.games.SplashScreenActivity", logMessage);
         ((SplashScreenActivity)this.target).nextAction = "check_new_install";
         new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{Integer.valueOf(35)});
         ((SplashScreenActivity)this.target).animateProgress(35);
         break;
      }
      case 13:
         VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
         break;
      default: {
         Activity hostActivity = ((OtpVerifyDialog)this.target).activity;
         AIOApplication.dismissProgressDialog();
         PhoneAddClickListener phoneListener = ((EditProfileActivity)((ActivityHost)((OtpVerifyDialog)this.target).activity)).mobileDialog;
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

   @Override
   public final void onNavigationItemReselected(NavigationEvent item) {
   }

   @Override
   public final boolean onNavigationItemSelected(NavigationEvent item, MenuItem menuItem) {
      ((NavigationView)this.target).getClass();
      return false;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch(this.kind) {
      case 9: {
         AddCashActivity2 cashActivity = ((AddCashActivity2)this.target).activity;
         ((AddCashActivity2)this.target).hideProgress();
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
            if(couponResponse != null) {
               boolean valid = ((AddCashActivity2)this.target).applyCouponResponse.isCoupinValid();
               if(valid) {
                  ((AddCashActivity2)this.target).applyCouponResponse.winMessage();
                  ((AddCashActivity2)this.target).specialAppliedLabel.setVisibility(0);
                  ((AddCashActivity2)this.target).couponAppliedGroup.setVisibility(0);
                  TextView cashText = ((AddCashActivity2)this.target).cashAmountText;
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
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
            if(errorResponse != null) {
               ((AddCashActivity2)this.target).specialAppliedLabel.setVisibility(0);
               TextView offerText = ((AddCashActivity2)this.target).offerAppliedText;
               String offerLabel = ((AddCashActivity2)this.target).activity.getResources().getString(StringResources.offer_not_applied);
               offerText.setText(offerLabel);
               int invalidColor = ((AddCashActivity2)this.target).getResources().getColor(ColorIds.invalid_red);
               ((AddCashActivity2)this.target).couponAppliedText.setTextColor(invalidColor);
               String invalidText = ((AddCashActivity2)this.target).getResources().getString(StringResources.invalid_coupon);
               if(errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")) {
                  StringBuilder messageBuilder = Helpers.newBuilder(invalidText, " ");
                  String serverMessage = errorResponse.getmMessage();
                  invalidText = messageBuilder.append(serverMessage).toString();
               }

               ((AddCashActivity2)this.target).couponAppliedText.setText(invalidText);
               OffersResponseData selected = ((AddCashActivity2)this.target).selectedOffer;
            } else {
               AddCashActivity2.showInvalidCoupon((AddCashActivity2)this.target);
            }
         }
         break;
      }
      case 10: {
         CouponsActivity couponsActivity = ((CouponsActivity)this.target).activity;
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
                  StringBuilder messageBuilder = Helpers.newBuilder(appliedText, ". ");
                  String winMessage = ((CouponsActivity)this.target).appliedCoupon.winMessage();
                  String message = messageBuilder.append(winMessage).toString();
                  ((CouponsActivity)this.target).couponApplied = true;
                  ((CouponsActivity)this.target).invalidCodeText.setVisibility(0);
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
               ((CouponsActivity)this.target).invalidCodeText.setVisibility(0);
               int invalidColor = ((CouponsActivity)this.target).getResources().getColor(ColorIds.invalid_red);
               ((CouponsActivity)this.target).invalidCodeText.setTextColor(invalidColor);
               String invalidText = ((CouponsActivity)this.target).getResources().getString(StringResources.invalid_coupon);
               if(errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")) {
                  StringBuilder messageBuilder = Helpers.newBuilder(invalidText, " ");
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
         if(((PromotionsActivity)this.target).shimmerLayout.getVisibility() == 0) {
            ((PromotionsActivity)this.target).shimmerLayout.setVisibility(8);
            ((PromotionsActivity)this.target).bannersList.setVisibility(0);
         }

         if(response.isSuccessful()) {
            ((PromotionsActivity)this.target).banners.addAll((Collection)response.body());
            ((PromotionsActivity)this.target).adapter.d();
            if(((PromotionsActivity)this.target).banners.size() == 0) {
               ((PromotionsActivity)this.target).messageText.setVisibility(0);
               TextView messageView = ((PromotionsActivity)this.target).messageText;
               String emptyText = ((PromotionsActivity)this.target).getString(StringResources.no_data_available_moment);
               messageView.setText(emptyText);
            }
         } else {
            ((PromotionsActivity)this.target).messageText.setVisibility(0);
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
               if(((SplashScreenActivity)this.target).updateDetails.getmVersionId() > ((SplashScreenActivity)this.target).getPackageManager().getPackageInfo(((SplashScreenActivity)this.target).getPackageName(), 0).versionCode) {
                  ((SplashScreenActivity)this.target).nextAction = "go_to_update_activity";
                  new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{100});
                  ((SplashScreenActivity)this.target).animateProgress(100);
               } else {
                  ((SplashScreenActivity)this.target).nextAction = "check_new_install";
                  new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
                  ((SplashScreenActivity)this.target).animateProgress(35);
               }
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
               ((SplashScreenActivity)this.target).nextAction = "check_new_install";
               new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
               ((SplashScreenActivity)this.target).animateProgress(35);
            }
         } else {
            int defaultValue = SplashScreenActivity.DEFAULT_VALUE2;
            String logMessage = "getRegisterInstallApiCall Unsuccessfull - " + response.errorBody();
            Log.d("com.dranono.games.SplashScreenActivity", logMessage);
            int code = response.code();
            int unauthorized = 401;
            if(code == unauthorized) {
               ((SplashScreenActivity)this.target).handleUnauthorized();
            } else {
               ((SplashScreenActivity)this.target).nextAction = "check_new_install";
               new BackgroundTask((SplashScreenActivity)this.target, 5).execute(new Integer[]{35});
               ((SplashScreenActivity)this.target).animateProgress(35);
            }
         }
         break;
      }
      case 13: {
         if(response.isSuccessful()) {
            AIOUpdateDetailsResponse details = (AIOUpdateDetailsResponse)response.body();

            try {
               if(details.getmVersionId() > ((VerifyPhoneActivity)this.target).getPackageManager().getPackageInfo(((VerifyPhoneActivity)this.target).getPackageName(), 0).versionCode) {
                  Intent intent = new Intent(((VerifyPhoneActivity)this.target).verifyActivity, UpdateAppActivity.class);
                  intent.setFlags(268468224);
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
            ((VerifyPhoneActivity)this.target).handleUnauthorized();
         } else {
            VerifyPhoneActivity.goToLobby((VerifyPhoneActivity)this.target);
         }
         break;
      }
      default: {
         response.code();
         if(response.isSuccessful()) {
            Activity hostActivity = ((OtpVerifyDialog)this.target).activity;
            AIOApplication.dismissProgressDialog();
            PhoneAddClickListener phoneListener = ((EditProfileActivity)((ActivityHost)((OtpVerifyDialog)this.target).activity)).mobileDialog;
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
               EditProfileCallback callback = (EditProfileCallback)currentListener;
               callback.handleResult();
            }

            Context context = ((OtpVerifyDialog)this.target).activity;
            Activity source = ((OtpVerifyDialog)this.target).activity;
            int addedId = StringResources.mobile_number_added_successfully;
            String addedText = source.getString(addedId);
            AIOApplication.showErrorToast(context, addedText);
         } else {
            PhoneAddClickListener phoneListener = ((EditProfileActivity)((ActivityHost)((OtpVerifyDialog)this.target).activity)).mobileDialog;
            if(phoneListener != null) {
               phoneListener.dialog.cancel();
            }

            Dialog dialog = ((OtpVerifyDialog)this.target).dialog;
            if(dialog != null) {
               Dialog shownDialog = ((OtpVerifyDialog)this.target).dialog;
               shownDialog.dismiss();
            }

            Activity hostActivity = ((OtpVerifyDialog)this.target).activity;
            AIOApplication.dismissProgressDialog();
            String message = "";
            AIOErrorResponse errorResponse = ApiErrorParser.parseError(response);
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

   @Override
   public final void onTaskComplete(EventProperties task) {
      switch(this.kind) {
      case 8:
         if(task.isSuccessful()) {
            ((AIOWebviewActivity)this.target).reviewInfo = (RatingInfo)task.getResult();
         }
         return;
      default:
         if(!task.isSuccessful()) {
            int defaultValue = ReviewFlow.defaultValue;
            Log.d("qe.c", "Review Task Failed!");
         }
         ReviewFlow.continueFlow(((ReviewRequest)this.target).host);
         return;
      }
   }

   @Override
   public final Object then(Task task) {
      Uri uri = (Uri)this.target;
      AuthLogger logger = GenericIdpActivity.d;
      Uri.Builder builder = uri.buildUpon();
      if(task.isSuccessful()) {
         // A successful token result cannot be handled here.
         Helpers.rejectResult(task.getResult());
         throw null;
      }

      StringBuilder messageBuilder = (new StringBuilder()).append("Unexpected error getting App Check token: ");
      String errorMessage = task.getException().getMessage();
      String message = messageBuilder.append(errorMessage).toString();
      Log.e("GenericIdpActivity", message);

      Uri built = builder.build();
      return built;
   }
}
