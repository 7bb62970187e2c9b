/*
 * Routes the result of one API call to one of three screens, chosen by screenType: 0 fills the FAQ
 * screen's language spinner from a JSON body, 1 moves from registration to phone verification, and
 * any other value shows HTML terms text. onSuccessResponse, onErrorResponse and onFailure each
 * cast the held activity to the screen class for that branch, dismiss its progress dialog, then
 * either fill the screen or show an error message. Error bodies go through ApiErrorParser, and
 * when that returns null the server_not_responding string is shown instead. The activity passed in
 * must match screenType, or the cast in every callback throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dranono.games.AIOActivity;
import com.dranono.games.BuildConfig;
import com.dranono.games.FAQActivity;
import com.dranono.games.MainActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.UsesAndTerms;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.SasEnabledResponse;
import com.dranono.games.util.AIOApplication;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import errors.ApiErrorParser;
import network.ApiCallback;

public final class ApiResponseHandler extends ApiCallback {
    /**
     * Every callback switches on this value: 0 is FAQ, 1 is register, and any other value is
     * terms.
     */
    public final int screenType;
    /**
     * Held as the shared base type and downcast in each branch to FAQActivity, SignUpActivity or
     * UsesAndTerms.
     */
    public final AIOActivity activity;

    public ApiResponseHandler(AIOActivity activity, Context context, int screenType) {
        super(context, 1);
        this.screenType = screenType;
        this.activity = activity;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        // The default label sits between cases 0 and 1, but it only runs for values other than 0
        // and 1, because label order does not change how a Java switch matches.
        switch (screenType) {
            case 0: // FAQ
                FAQActivity faqActivity = (FAQActivity) activity;
                faqActivity.dismissProgressDialog();
                try {
                    // For this branch the call must deliver a raw ResponseBody, whereas the
                    // register branch expects a SasEnabledResponse. string() reads and consumes
                    // the body, so it can be read only once.
                    JSONObject jsonObject = new JSONObject(((ResponseBody) response.body()).string());
                    // The inner try covers missing keys; the outer one covers a malformed body or
                    // a read error. In release builds both show server_not_responding in place of
                    // the list. Debug builds rethrow so the problem
                    // surfaces.
                    try {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // The error paths set this field back to null, so it holds the faqs object
                        // only after a successful parse.
                        faqActivity.languageFaqJson = dataObj.getJSONObject("faqs");
                        JSONArray languageArray = dataObj.getJSONArray("languages");
                        // Gson needs the full generic list type from the TypeToken subclass,
                        // because a plain class literal cannot carry the element type. The
                        // JSONArray is serialised back to text so Gson can parse it.
                        Type type = new FAQLanguagesTypeToken().getType();
                        faqActivity.faqItems = faqActivity.gson.fromJson(languageArray.toString(), type);

                        // Setup spinner
                        faqActivity.languageSpinner.setOnItemSelectedListener(faqActivity);
                        // Names are copied in list order, so spinner position i matches
                        // faqItems.get(i). For example, two languages give a two-entry array, and
                        // an empty list gives an empty spinner.
                        String[] languageArr = new String[faqActivity.faqItems.size()];
                        for (int i = 0; i < faqActivity.faqItems.size(); i++) {
                            languageArr[i] = faqActivity.faqItems.get(i).getName();
                        }

                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(faqActivity.activity, android.R.layout.simple_spinner_item, languageArr);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        faqActivity.languageSpinner.setAdapter(spinnerAdapter);
                    } catch (JSONException e) {
                        if (BuildConfig.DEBUG)
                            throw new RuntimeException(e);
                        showFaqLoadError(faqActivity);
                    }
                } catch (JSONException e) {
                    if (BuildConfig.DEBUG)
                        throw new RuntimeException(e);
                    showFaqLoadError(faqActivity);
                } catch (IOException e) {
                    if (BuildConfig.DEBUG)
                        throw new RuntimeException(e);
                    showFaqLoadError(faqActivity);
                }
                break;
            default: // terms
                UsesAndTerms UsesAndTermsDialogFragmentInstance = (UsesAndTerms) activity;
                UsesAndTermsDialogFragmentInstance.dismissProgressDialog();
                // termsText is made visible before parsing, and showTermsLoadError hides it again
                // if any step below fails.
                UsesAndTermsDialogFragmentInstance.termsText.setVisibility(View.VISIBLE);
                try {
                    JSONObject res = new JSONObject(((ResponseBody) response.body()).string());
                    // This uses the same two-level catch pattern as the FAQ branch: debug builds
                    // rethrow, and release builds show the error text.
                    try {
                        JSONObject responseItem = res.getJSONObject("response");
                        JSONObject content = responseItem.getJSONObject("content");
                        // The HTML is read from response.content.page_content. A missing level
                        // throws JSONException into the inner catch.
                        String page_content = content.getString("page_content");

                        // From API 24 the flagged overload is used, and FROM_HTML_MODE_LEGACY
                        // keeps the same rendering as the older single-argument call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            UsesAndTermsDialogFragmentInstance.termsText.setText(Html.fromHtml(page_content, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            UsesAndTermsDialogFragmentInstance.termsText.setText(Html.fromHtml(page_content));
                        }
                        // Links are added only when the whole rendered text is exactly "Contact
                        // Us", ignoring case, and not when it merely contains it.
                        if (UsesAndTermsDialogFragmentInstance.termsText.getText().toString().equalsIgnoreCase("Contact Us"))
                            UsesAndTerms.linkifyText(UsesAndTermsDialogFragmentInstance);
                    } catch (JSONException e) {
                        if (BuildConfig.DEBUG)
                            throw new RuntimeException(e);
                        showTermsLoadError(UsesAndTermsDialogFragmentInstance);
                    }
                } catch (JSONException e) {
                    if (BuildConfig.DEBUG)
                        throw new RuntimeException(e);
                    showTermsLoadError(UsesAndTermsDialogFragmentInstance);
                } catch (IOException e) {
                    if (BuildConfig.DEBUG)
                        throw new RuntimeException(e);
                    showTermsLoadError(UsesAndTermsDialogFragmentInstance);
                }
                break;
            case 1: // register
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissProgressDialog();
                // Unlike the other branches, the body here is already a converted
                // SasEnabledResponse and not raw JSON.
                SasEnabledResponse mSasEnabledResponse = ((SasEnabledResponse) response.body());
                // The flag is stored in static application state, where screens after this one can
                // read it.
                AIOApplication.isSessionActive = mSasEnabledResponse.getSasEnable();
                Intent intent = new Intent(signUpActivity.activity, VerifyPhoneActivity.class);
                Bundle bundle = new Bundle();
                // The picker's code gets a leading plus. For example, a selected code "91" is
                // stored as "+91".
                bundle.putString("countrycodekey", "+" + signUpActivity.countryCodePicker.getSelectedCountryCode().trim());
                bundle.putString("phonenokey", signUpActivity.phoneNoEditText.getText().toString().trim());
                bundle.putString("promocode_key", "");
                // The sign-up class's fully qualified name is passed as a plain string under
                // fromscreen_key.
                bundle.putString("fromscreen_key", "com.dranono.games.SignUpActivity");
                // The set_password key is added only when a submit is pending. Otherwise it is
                // absent, not false.
                if (signUpActivity.isSubmitPending)
                    bundle.putBoolean("set_password", true);
                intent.putExtras(bundle);
                // The verification screen opens without a transition animation, and this activity
                // stays on the back stack.
                AIOApplication.startActivityNoAnimation(signUpActivity.activity, intent);
                break;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (screenType) {
            case 0: // FAQ
                FAQActivity faqActivity = (FAQActivity) activity;
                faqActivity.languageFaqJson = null;
                faqActivity.dismissProgressDialog();
                String error_message_local;
                // parse returns null when it can't produce an AIOErrorResponse, and the generic
                // server_not_responding text is then used.
                AIOErrorResponse errorResponse = ApiErrorParser.parse(response);
                if (errorResponse != null) {
                    error_message_local = errorResponse.getmError();
                    errorResponse.getmErrorCode();

                    Log.d(MainActivity.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " + (response.errorBody()));

                } else {
                    error_message_local = faqActivity.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());

                }

                // The list is hidden and the message shown, which matches the FAQ state after a
                // parse failure. Here, though, the text may be the server's own error string.
                faqActivity.faqRecyclerView.setVisibility(View.GONE);
                faqActivity.errorMessageView.setVisibility(View.VISIBLE);
                faqActivity.errorMessageView.setText(error_message_local);
                break;
            default: // terms
                UsesAndTerms UsesAndTermsDialogFragmentInstance = (UsesAndTerms) activity;
                UsesAndTermsDialogFragmentInstance.dismissProgressDialog();
                // Both branches below assign this value, so the initial null is never shown.
                String error_message = null;
                AIOErrorResponse mAIOErrorResponse = ApiErrorParser.parse(response);
                if (mAIOErrorResponse != null) {
                    error_message = mAIOErrorResponse.getmError();
                    mAIOErrorResponse.getmErrorCode();

                    Log.d(UsesAndTerms.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " + (response.errorBody()));

                } else {
                    error_message = UsesAndTermsDialogFragmentInstance.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());

                }

                UsesAndTermsDialogFragmentInstance.errorText.setVisibility(View.VISIBLE);
                UsesAndTermsDialogFragmentInstance.errorText.setText(error_message);
                break;
            case 1: // register
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissProgressDialog();
                AIOErrorResponse signUpErrorResponse = ApiErrorParser.parse(response);
                // A parsed error shows getmMessage, whereas the FAQ and terms branches show
                // getmError. A null parse result falls back to server_not_responding.
                Boolean isServerApiNotWorking = signUpErrorResponse == null;
                if (!isServerApiNotWorking) {
                    signUpActivity.errorTextView.setVisibility(View.VISIBLE);
                    signUpActivity.errorTextView.setText(signUpErrorResponse.getmMessage());

                } else {
                    signUpActivity.errorTextView.setVisibility(View.VISIBLE);
                    String error_msg = signUpActivity.getResources().getString(StringResources.server_not_responding);
                    signUpActivity.errorTextView.setText(error_msg);
                }

                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // This runs when no HTTP response was converted, for example on a network error. Each
        // screen then shows server_not_responding.
        switch (screenType) {
            case 0: // FAQ
                FAQActivity faqActivity = (FAQActivity) activity;
                faqActivity.languageFaqJson = null;
                faqActivity.dismissProgressDialog();
                faqActivity.faqRecyclerView.setVisibility(View.GONE);
                faqActivity.errorMessageView.setVisibility(View.VISIBLE);
                faqActivity.errorMessageView.setText(faqActivity.getResources().getString(StringResources.server_not_responding));
                break;
            default: // terms
                UsesAndTerms UsesAndTermsDialogFragmentInstance = (UsesAndTerms) activity;
                UsesAndTermsDialogFragmentInstance.dismissProgressDialog();
                UsesAndTermsDialogFragmentInstance.errorText.setVisibility(View.VISIBLE);
                UsesAndTermsDialogFragmentInstance.errorText.setText(UsesAndTermsDialogFragmentInstance.getResources().getString(StringResources.server_not_responding));
                break;
            case 1: // register
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.dismissProgressDialog();
                signUpActivity.errorTextView.setVisibility(View.VISIBLE);
                signUpActivity.errorTextView.setText(signUpActivity.getResources().getString(StringResources.server_not_responding));
                break;
        }
    }

    /**
     * This is shared by the FAQ parse-failure catches. The progress dialog was already dismissed
     * on entry, so this only swaps the list for the message and clears languageFaqJson.
     */
    private static void showFaqLoadError(FAQActivity faqActivity) {
        faqActivity.languageFaqJson = null;
        faqActivity.faqRecyclerView.setVisibility(View.GONE);
        faqActivity.errorMessageView.setVisibility(View.VISIBLE);
        faqActivity.errorMessageView.setText(faqActivity.getResources().getString(StringResources.server_not_responding));
    }

    /**
     * termsText is hidden here because the success branch made it visible before parsing began.
     */
    private static void showTermsLoadError(UsesAndTerms termsInstance) {
        termsInstance.termsText.setVisibility(View.GONE);
        termsInstance.errorText.setVisibility(View.VISIBLE);
        termsInstance.errorText.setText(termsInstance.getResources().getString(StringResources.server_not_responding));
    }
}
