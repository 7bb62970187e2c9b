/*
 * Application subclass that doubles as a static utility hub. It starts AppsFlyer at launch, stores
 * and reads user, session and wallet values through AppPreferences, builds Retrofit calls for the
 * backend, logs Firebase Analytics events, and offers UI helpers for toasts, a shared progress
 * dialog, the status bar and transitions. State lives in public static fields shared by all
 * screens; appContext is set in onCreate and replaced by every getInstance call, and
 * sendPokerBuyinRequest reads it for the base URL. Each preference accessor calls
 * AppPreferences.getInstance3 before touching AppPreferences.prefs. The Retrofit helpers only
 * build Call objects, and the caller runs them, as TransactionHistory does with enqueue.
 */
package com.dranono.games.util;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.dranono.games.AIOActivity;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.MainActivity;
import com.dranono.games.R;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.JoshLoginRequestData;
import com.dranono.games.model.LoyaltyProfileData;
import com.dranono.games.model.MPokerBuyinRequestData;
import com.dranono.games.model.OffersResponseData;
import com.dranono.games.model.PokerGameUrlResponse;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.Constants;
import app.callbacks.ColorIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.firebase.auth.FirebaseUser;

import app.ui2.AppsFlyerConversionHandler;
import app.ui2.SystemUiVisibilityListener;
import app.ui2.AppPreferences;
import app.ui2.TabIds;

import network.RequestInterceptor;
import network.RetrofitClient;

public class AIOApplication extends Application {

  /**
   * Each call overwrites appContext with the given activity and refreshes firebaseAuth, even when
   * the instance already exists. The instance itself is created at most once, using double-checked
   * locking on the class together with the volatile field.
   */
  public static AIOApplication getInstance(AIOActivity context) {
    appContext = context;
    firebaseAuth = FirebaseAuth.getInstance();

    if (instance == null) {
      synchronized (AIOApplication.class) {
        if (instance == null) {
          instance = new AIOApplication();
        }
      }
    }
    return instance;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Read by RetrofitClient for its base URL setting before any screen has called getInstance.
    appContext = this;

    AppsFlyerConversionHandler conversionListener = new AppsFlyerConversionHandler();
    // A stored user id of 0 is the default for "no user", so the customer user id is only set once
    // a user id has been saved.
    if (AIOApplication.getUserId(this) != 0) {
      AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf((AIOApplication.getUserId(this))));
    }
    AppsFlyerLib.getInstance().init("",
        conversionListener, this);
    AppsFlyerLib.getInstance().start(this);
    AppsFlyerLib.getInstance().setDebugLog(Constants.FALSE);
  }

  public static Call sendPokerBuyinRequest(String apikey, String authtoken, String tableId, String amount) {
    Retrofit retrofit = RetrofitClient.defaultRetrofit;
    // The URL is read on every call but only used when the poker client is first built.
    String BASE_URL = appContext.getString(R.string.base_url);

    // The poker client is built once and reused
    if (RetrofitClient.pokerRetrofit == null) {
      // The request interceptor takes the shared RetrofitClient.interceptorConfig, so the poker
      // client uses the same interceptor settings.
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
          .addInterceptor(new RequestInterceptor(RetrofitClient.interceptorConfig));

      RetrofitClient.pokerRetrofit = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .addConverterFactory(GsonConverterFactory.create())
          .client(httpClient.build())
          .build();
    }
    // The table id and amount are wrapped in an MPokerBuyinRequestData body; the API key and auth
    // token go as separate arguments.
    return RetrofitClient.pokerRetrofit.create(AIOServicesInterface.class).sendMPokerRequestData(apikey, authtoken, new MPokerBuyinRequestData(tableId, amount));
  }

  /**
   * Throws only when an instance is already stored. getInstance assigns the field after
   * construction, so the first construction passes the check.
   */
  public AIOApplication() {
    if (instance != null) {
      throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
    }
  }

  /**
   * Returns an empty string when no phone number has been saved.
   */
  public static String getPhoneNumber(AIOActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_user_phoneno", "");
  }

  public static void savePhoneNumber(AIOActivity context, String phoneNumber) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveString("aoi_user_phoneno", phoneNumber);
  }

  public static Call fetchProfileDetails(String apikey, String authtoken) {
    return RetrofitClient.getClient().create(AIOServicesInterface.class).getProfileDetails(apikey, authtoken);
  }

  public static Call fetchRummyBalance(String apikey, String authtoken) {
    return RetrofitClient.getClient().create(AIOServicesInterface.class).getRummyBalance(apikey, authtoken);
  }

  /**
   * Writes the bitmap as a JPEG at quality 100 to <imageName>.jpg in the app's private files
   * directory, replacing any file of that name. On any failure the error is only logged, and the
   * File is still returned, so the file may be missing or incomplete.
   */
  public static File saveBitmapToFile(MainActivity context, Bitmap bm, String imageName) {
    File filesDir = context.getFilesDir();
    File imageFile = new File(filesDir, imageName + ".jpg");

    OutputStream os;
    try {
      os = new FileOutputStream(imageFile);
      bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
      os.flush();
      os.close();
    } catch (Exception e) {
      Log.e("AIOApplication", "Error writing bitmap", e);
    }
    return imageFile;
  }

  public static String getAppLanguage(Context context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("app_language_key", "en");
  }
  /**
   * Stores the balance as a string under the key getCurrentBalance reads. saveCurrentBalance below
   * uses a different key and a float, so the two never see each other's value.
   */
  public static void saveBalanceAmount(Context context, String s) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveString("aoicurrentbalance_amount", s);
  }

  /**
   * Returns the string "0" when no balance has been saved.
   */
  public static String getCurrentBalance(MainActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoicurrentbalance_amount", "0");
  }

  /**
   * commit writes synchronously on the calling thread; the same pattern is used by the bonus and
   * cash savers below.
   */
  public static void saveCurrentBalance(float s, Context context) {
    AppPreferences.getInstance3(context);
    SharedPreferences.Editor editor = AppPreferences.prefs.edit();
    editor.putFloat("aoicurrentbalance_callbreak", s);
    editor.commit();
  }
  public static void saveBonusMoney(float s, Context context) {
    AppPreferences.getInstance3(context);
    SharedPreferences.Editor editor = AppPreferences.prefs.edit();
    editor.putFloat("aoicurrentbonusmoney_callbreak", s);
    editor.commit();
  }
  public static void saveCashMoney(float s, Context context) {
    AppPreferences.getInstance3(context);
    SharedPreferences.Editor editor = AppPreferences.prefs.edit();
    editor.putFloat("aio_current_cash_money", s);
    editor.commit();
  }
  public static String getCurrentLatitude(MainActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aio_current_latitude", "");
  }

  public static String getCurrentLongitude(MainActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aio_current_longitude", "");
  }

  /**
   * Takes milliseconds. Worked cases: 125000 gives "2m:5s"; 90061000 gives "1d 1h:1m:" with
   * seconds dropped because a day has passed; exactly 86400000 gives "1d 0h:0m:", since the hour
   * and minute parts appear whenever the total hours or minutes are above zero. Anything under
   * 1000 gives an empty string.
   */
  public static String formatDuration(long duration) {
    long seconds = duration / 1000;
    long minutes = seconds / 60;
    long hours = minutes / 60;
    long days = hours / 24;

    String formattedTime = "";

    if (days > 0) {
      formattedTime += days + "d ";
    }

    if (hours > 0) {
      formattedTime += (hours % 24) + "h:";
    }

    if (minutes > 0) {
      formattedTime += (minutes % 60) + "m:";
    }

    // Seconds are only shown for durations under a day
    if (days < 1 && seconds > 0) {
      formattedTime += (seconds % 60) + "s";
    }

    return formattedTime;
  }

  /**
   * The context must be an Activity because it is cast. The immersive fullscreen flags and their
   * visibility listener are applied only from KitKat up; the status bar flag and colour are set in
   * every case.
   */
  public static void setTransparentStatusBar(Context context) {
    Activity activity = (Activity) context;

    View decorView = activity.getWindow().getDecorView();
    if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
      int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
          View.SYSTEM_UI_FLAG_FULLSCREEN |
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
      decorView.setSystemUiVisibility(uiOptions);
      decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }
    Window w = activity.getWindow();
    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    w.setStatusBarColor(context.getResources().getColor(ColorIds.wdprimary));
  }

  public static Call applyCoupon(String apikey, String authtoken, String paymentId, double amount) {
    return RetrofitClient.getClient().create(AIOServicesInterface.class).applyAndValidateCoupon(apikey, authtoken, paymentId, amount);
  }

  /**
   * Reads the EXIF orientation of the file at photoPath and rotates only for the 90, 180 and 270
   * degree tags. A missing or unparsable tag, any other orientation value, or a read failure
   * leaves the angle at 0, and the same bitmap is returned. A rotation returns a new bitmap with
   * filtering on.
   */
  public static Bitmap correctOrientation(String photoPath, Bitmap bmp) {
    int angle = 0;
    try {
      String orientation = new ExifInterface(photoPath)
          .getAttribute(ExifInterface.TAG_ORIENTATION);
      switch (!TextUtils.isEmpty(orientation) ? Integer.parseInt(orientation) : 0) {
        case ExifInterface.ORIENTATION_ROTATE_90: {
          angle = 90;
          break;
        }
        case ExifInterface.ORIENTATION_ROTATE_180: {
          angle = 180;
          break;
        }
        case ExifInterface.ORIENTATION_ROTATE_270: {
          angle = 270;
          break;
        }
      }
    } catch (Exception ignored) {
    }
    if (angle != 0 && angle % 360 != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(angle);
      return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
          matrix, true);
    }
    return bmp;
  }

  /**
   * Stores the given game name under the key "current_game_webview_opened".
   */
  public static void saveCurrentEltaTix(Context context, String currentGame) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveString("current_game_webview_opened", currentGame);
  }

  /**
   * Returns null rather than an empty string when no ad id has been stored.
   */
  public static String getAdId(AIOActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("unique_ad_id", null);
  }

  /**
   * Returns an empty string when no token is stored, which isLoggedIn treats as logged out.
   */
  public static String getAuthToken(Context context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_login_authtoken_callbreak", "");
  }

  public static void saveAuthToken(AIOActivity context, String authToken) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveString("aoi_login_authtoken_callbreak", authToken);
  }

  public static String getAuthCredential(AIOActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_auth_result_credential", "");
  }
  public static String getUserIdToken(AIOActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_auth_result_user_id_token", "");
  }

  public static String getEmail(AIOActivity context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_email", "");
  }

  /**
   * Returns false when there is no active network, and otherwise reports whether that network is
   * connected.
   */
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
  }

  /**
   * Returns null when no install key has been stored, so the analytics methods below may pass null
   * as the id.
   */
  public static String getInstallKey(Context context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_install_key", null);
  }

  public static String getUsername(Context context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getString("aoi_username", "");
  }

  public static int getUserId(Context context) {
    AppPreferences.getInstance3(context);
    return AppPreferences.prefs.getInt("aoi_user_id", 0);
  }

  /**
   * Both a non-empty username and a non-empty auth token are required; comparing to "" while
   * ignoring case is the same as an emptiness check.
   */
  public static boolean isLoggedIn(Context context) {
    return !getUsername(context).equalsIgnoreCase("") && !getAuthToken(context).equalsIgnoreCase("");
  }

  /**
   * saveInt takes the value first and the key second, the reverse of saveString's argument order.
   */
  public static void saveUserId(AIOActivity context, int userId) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveInt(userId, "aoi_user_id");
  }

  /**
   * The context must be an Activity. The custom toast_layout view replaces the text given to
   * makeText, and only the textView1 text is set. It differs from showToast only in the short
   * duration.
   */
  public static void showErrorToast(Context context, String s) {
    Toast toast = Toast.makeText(context, StringResources.app_name, Toast.LENGTH_SHORT);
    LayoutInflater layoutInflater =
        ((Activity) context).getLayoutInflater();
    View toastView = layoutInflater.inflate(LayoutIds.toast_layout,
        ((Activity) context).findViewById(ViewIds.tastyLayout));
    TextView textView3 = (TextView) toastView.findViewById(ViewIds.textView1);
    textView3.setText(s);
    toast.setView(toastView);
    toast.show();
  }

  public static void showToast(Context context, String s) {
    Toast toast = Toast.makeText(context, StringResources.app_name, Toast.LENGTH_LONG);
    LayoutInflater layoutInflater =
        ((Activity) context).getLayoutInflater();
    View toastView = layoutInflater.inflate(LayoutIds.toast_layout,
        ((Activity) context).findViewById(ViewIds.tastyLayout));
    TextView textView3 = (TextView) toastView.findViewById(ViewIds.textView1);
    textView3.setText(s);
    toast.setView(toastView);
    toast.show();
  }

  /**
   * Both fingerprint getters return the string "false", not null, when nothing has been stored.
   */
  public static String getFingerprintRequestId(final AIOActivity aioActivity) {
    AppPreferences.getInstance3(aioActivity);
    return AppPreferences.prefs.getString("fingerprint_request_id", "false");
  }
  public static String getFingerprintRequestIdTwo(final AIOActivity aioActivity) {
    AppPreferences.getInstance3(aioActivity);
    return AppPreferences.prefs.getString("fingerprint_request_id_2", "false");
  }

  public static void saveFingerprintRequestIdTwo(final Context aioActivity, String fingerPrintRequestId) {
    AppPreferences.getInstance3(aioActivity);
    AppPreferences.saveString("fingerprint_request_id_2", fingerPrintRequestId);
  }

  /**
   * The intent flag together with overridePendingTransition(0, 0) suppresses the transition
   * animation; the context must be an Activity.
   */
  public static void startActivityNoAnimation(Context context, Intent intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(0, 0);
  }

  // Sets the analytics user id and user properties for the current user or install
  public static void setAnalyticsUser(AIOActivity context) {
    // A logged-in user is identified by the numeric user id as a string. Otherwise the install key
    // is used, which is null if none has been stored.
    if (isLoggedIn(context)) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      String userId = "" + getUserId(context);
      analytics.setUserId(userId);
      FirebaseAnalytics.getInstance(context).setUserProperty("event_user_id", "" + getUserId(context));
      FirebaseAnalytics.getInstance(context).setUserProperty("Username", getUsername(context));
      FirebaseAnalytics.getInstance(context).setUserProperty("ID_Type", "User ID");
    } else {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      String installKey = getInstallKey(context);
      analytics.setUserId(installKey);
      FirebaseAnalytics.getInstance(context).setUserProperty("event_user_id", getInstallKey(context));
      FirebaseAnalytics.getInstance(context).setUserProperty("ID_Type", "Install Key");
    }
  }

  /**
   * Adds the user fields to the caller's bundle, which must not be null, before logging.
   * Logged-out events carry the install key and no user name.
   */
  public static void logAnalyticsEvent(Context context, String eventName, Bundle bundle) {
    if (isLoggedIn(context)) {
      bundle.putString("event_user_id", "" + getUserId(context));
      bundle.putString("event_user_name", getUsername(context));
      bundle.putString("event_user_idtype", "User ID");
    } else {
      bundle.putString("event_user_id", getInstallKey(context));
      bundle.putString("event_user_idtype", "Install Key");
    }
    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
  }

  public static void logLogin(AIOActivity context, String Method) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.METHOD, Method);

    AIOApplication.logAnalyticsEvent(context, FirebaseAnalytics.Event.LOGIN, bundle);

  }

  public static void logSignUp(AIOActivity context) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.METHOD, "Username & Password");

    AIOApplication.logAnalyticsEvent(context, FirebaseAnalytics.Event.SIGN_UP, bundle);

  }

  /**
   * The method is fixed to "Username & Password" whatever the actual login path was.
   */
  public static void logLoginError(AIOActivity context, String errorMsg, String errorCode) {
    Bundle bundle = new Bundle();
    bundle.putString("login_error_msg", errorMsg);
    bundle.putString("login_error_code", errorCode);
    bundle.putString("method", "Username & Password");

    AIOApplication.logAnalyticsEvent(context, "login_error", bundle);

  }

  public static void logFinishRegistration(AIOActivity context, String userId) {
    Bundle bundle = new Bundle();
    bundle.putString("finish_registration_userid", userId);

    AIOApplication.logAnalyticsEvent(context, "finish_registration", bundle);

  }

  /**
   * The first two arguments are sent separately, and the last three become a JoshLoginRequestData
   * body. TransactionHistory passes the API key, auth token, user id token, auth credential and
   * install key in that order.
   */
  public static Call refreshAuthToken(String paymentId, String token, String userId, String email, String signInId) {
    return RetrofitClient.getClient().create(AIOServicesInterface.class).refreshToken(paymentId, token, new JoshLoginRequestData(userId, email, signInId));
  }

  public static void showProgressDialog(Context context, String message) {
    // One shared dialog. If it has not been dismissed, it is reused with the new message, even
    // when it was built for a different context, unless that screen is finishing or gone.
    Context shownOn = progressDialog == null ? null : ((ContextWrapper) progressDialog.getContext()).getBaseContext();
    // The dialog's context wraps the context it was created with, so getBaseContext recovers that
    // screen to check whether it is finishing or destroyed.
    if (progressDialog == null || (shownOn instanceof Activity && (((Activity) shownOn).isFinishing() || ((Activity) shownOn).isDestroyed()))) {
      progressDialog = new ProgressDialog(context);
    }
    progressDialog.setMessage(message);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCanceledOnTouchOutside(false);
    // The dialog cannot be cancelled by the user, so dismissProgressDialog is the only way to
    // remove it.
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  /**
   * Clearing the field makes the next showProgressDialog build a fresh dialog for its own context.
   */
  public static void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * Uses the separate offers client from RetrofitClient rather than the default client.
   */
  public static Call fetchAllOffers(String paymentId, String token) {
    return RetrofitClient.getOffersClient().create(AIOServicesInterface.class).getAllOffers(paymentId, token);
  }

  public static void saveUsername(AIOActivity context, String username) {
    AppPreferences.getInstance3(context);
    AppPreferences.saveString("aoi_username", username);
  }

  /**
   * Calls getInstance so that appContext becomes this activity and firebaseAuth is set, then
   * returns Firebase's currently signed-in user, or null when nobody is signed in.
   */
  public static FirebaseUser getPhoneAuthCallbacks(VerifyPhoneActivity context) {
    getInstance(context);
    return firebaseAuth.getCurrentUser();
  }

  public static void assignOfferColors(List<OffersResponseData> itemListCopy) {
    // Color indices cycle through 0..4
    int colorCodeIndex = 0;
    // Each offer is also indexed in offersById by promo id, and a later offer with the same id
    // replaces an earlier one. For example, seven offers get indices 0, 1, 2, 3, 4, 0, 1. The map
    // is added to here but never cleared.
    for (OffersResponseData responseData : itemListCopy) {
      responseData.setColorCodeIndex(colorCodeIndex);
      offersById.put(responseData.getmPromoId(), responseData);
      if (colorCodeIndex < 4) {
        colorCodeIndex++;
      } else {
        colorCodeIndex = 0;
      }
    }
  }

  /**
   * Collects the offers whose code equals "DIWALI", ignoring case, and returns the last one
   * collected, or null if none match. The values come from a HashMap, so when several match, which
   * one is last follows the map's iteration order, not the order the offers were added.
   */
  public static OffersResponseData getDiwaliOffer() {
    List<OffersResponseData> offersResponseDataList = new ArrayList<>();
    for (OffersResponseData offersResponseData : (Collection<OffersResponseData>) offersById.values()) {
      if (offersResponseData.getmOfferCode().equalsIgnoreCase("DIWALI")) {
        offersResponseDataList.add(offersResponseData);
      }
    }
    if (offersResponseDataList.size() > 0) {
      return offersResponseDataList.get(offersResponseDataList.size() - 1);
    }
    return null;
  }

  public static final String analyticsKeyOne = TabIds.firstTabId;
  public static final String analyticsKeyTwo = TabIds.secondTabId;
  public static final String analyticsKeyThree = TabIds.homeTabId;
  public static final String analyticsKeyFour = TabIds.casinoTabId;
  public static final String analyticsKeyFive = TabIds.liveCasinoTabId;
  /**
   * volatile so that the double-checked locking in getInstance sees a fully constructed instance.
   */
  public static volatile AIOApplication instance;
  public static JSONObject configJson;
  public static String currentGame = "rummy";
  /**
   * Set in onCreate and replaced by each getInstance call, so it holds whichever context set it
   * last.
   */
  public static Context appContext;
  public static final int sdkVersion = Build.VERSION.SDK_INT;
  public static final ArrayList offersList = new ArrayList<>();
  /**
   * Keyed by promo id; filled by assignOfferColors and searched by getDiwaliOffer.
   */
  public static final HashMap offersById = new HashMap<>();
  public static Map pendingValues = new HashMap();
  public static boolean isStartupDone = false;
  public static boolean isSessionActive = false;
  public static FirebaseAuth firebaseAuth;
  public static LoyaltyProfileData loyaltyProfile = new LoyaltyProfileData();
  public static String pendingDeepLink = "";
  public static boolean isOffersLoaded = false;
  public static PokerGameUrlResponse pokerGameUrl;
  public static int maxRetries = 5;
  /**
   * The single dialog shared by showProgressDialog and dismissProgressDialog; null means no dialog
   * is held.
   */
  public static ProgressDialog progressDialog;
  public static JSONObject deviceInfo;
  public static boolean installRegistered = false;
}
