/*
 * Receives the three outcomes of an API call from network.ApiCallback: an HTTP error response, a
 * transport failure, or success. It routes each outcome to one of three screens chosen by type.
 * Every branch first dismisses the target screen's progress dialog and then updates that screen's
 * views. On success, the FAQ branch fills a language spinner from a JSON body, the sign-up branch
 * stores a flag and opens phone verification, and the terms branch renders HTML page content. Read
 * and parse failures on success fall back to the same error text a failed request shows.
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
import com.dranono.games.FAQActivity;
import com.dranono.games.MainActivity;
import com.dranono.games.SignUpActivity;
import com.dranono.games.UsesAndTerms;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.model.AIOErrorResponse;
import com.dranono.games.model.FAQLanguagesResponse;
import com.dranono.games.model.SasEnabledResponse;
import com.dranono.games.util.AIOApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import errors.ApiErrorParser;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

// Shared API callback for the FAQ, sign-up and terms screens; the type selects the screen.
public final class GameApiCallback extends network.ApiCallback {
    public static final int AC_TYPE_FAQ = 0;
    public static final int AC_TYPE_SIGNUP = 1;

    /**
     * Cast per call to the class that matches type: FAQActivity for 0, SignUpActivity for 1 and
     * UsesAndTerms for any other value. A mismatch throws ClassCastException in whichever hook
     * runs.
     */
    public final AIOActivity target;
    public final int type;

    public GameApiCallback(AIOActivity target, Context context, int type) {
        super(context, 1);
        this.target = target;
        this.type = type;
    }

    /**
     * Every branch here shows an error: the parsed server text where there is
     * one, otherwise the server-not-responding string. The progress dialog is always dismissed
     * first.
     */
    @Override
    public final void onErrorResponse(Response response) {
        switch (type) {
            case AC_TYPE_FAQ: {
                FAQActivity a = (FAQActivity) target;
                // translations is set to null on every FAQ error path: here, in onFailure and in
                // showFaqError.
                a.translations = null;
                a.dismissDialog();
                AIOErrorResponse errorResponse =
                        ApiErrorParser.parseError(response);
                String errorMsg;
                if (errorResponse != null) {
                    errorMsg = errorResponse.getmError();
                    errorResponse.getmErrorCode();
                    Log.d(MainActivity.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " +
                            response.errorBody());
                } else {
                    errorMsg = a.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // Hiding the list and showing the error text in its place leaves only the message
                // visible on the FAQ screen.
                a.faqRecyclerView.setVisibility(View.GONE);
                a.errorMessageText.setVisibility(View.VISIBLE);
                a.errorMessageText.setText(errorMsg);
                return;
            }

            case AC_TYPE_SIGNUP: {
                SignUpActivity a = (SignUpActivity) target;
                SignUpActivity referenceActivity = a.self;
                a.dismissDialog();
                // A parsed error body shows its message; otherwise this falls back to the generic
                // server-not-responding text.
                AIOErrorResponse errorResponse =
                        ApiErrorParser.parseError(response);
                if (errorResponse != null) {
                    a.errorText.setVisibility(View.VISIBLE);
                    // Unlike the FAQ and terms branches, which show getmError, sign-up shows
                    // getmMessage of the parsed error.
                    a.errorText.setText(errorResponse.getmMessage());
                } else {
                    a.errorText.setVisibility(View.VISIBLE);
                    a.errorText.setText(a.getResources().getString(StringResources.server_not_responding));
                }
                return;
            }

            default: { // UsesAndTerms
                UsesAndTerms a = (UsesAndTerms) target;
                UsesAndTerms referenceActivity = a.self;
                a.dismissDialog();
                AIOErrorResponse errorResponse =
                        ApiErrorParser.parseError(response);
                String errorMsg;
                if (errorResponse != null) {
                    errorMsg = errorResponse.getmError();
                    errorResponse.getmErrorCode();
                    Log.d(UsesAndTerms.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " +
                            response.errorBody());
                } else {
                    errorMsg = a.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                a.errorText.setVisibility(View.VISIBLE);
                a.errorText.setText(errorMsg);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // No HTTP response reached this point, so there is no server text. Every branch shows the
        // server_not_responding string.
        switch (type) {
            case AC_TYPE_FAQ: {
                FAQActivity a = (FAQActivity) target;
                a.translations = null;
                a.dismissDialog();
                a.faqRecyclerView.setVisibility(View.GONE);
                a.errorMessageText.setVisibility(View.VISIBLE);
                a.errorMessageText.setText(a.getResources().getString(StringResources.server_not_responding));
                return;
            }

            case AC_TYPE_SIGNUP: {
                SignUpActivity a = (SignUpActivity) target;
                SignUpActivity referenceActivity = a.self;
                a.dismissDialog();
                a.errorText.setVisibility(View.VISIBLE);
                a.errorText.setText(a.getResources().getString(StringResources.server_not_responding));
                return;
            }

            default: { // UsesAndTerms
                UsesAndTerms a = (UsesAndTerms) target;
                UsesAndTerms referenceActivity = a.self;
                a.dismissDialog();
                a.errorText.setVisibility(View.VISIBLE);
                a.errorText.setText(a.getResources().getString(StringResources.server_not_responding));
                return;
            }
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (type) {
            case AC_TYPE_FAQ: {
                FAQActivity a = (FAQActivity) target;
                FAQActivity referenceActivity = a.self;
                a.dismissDialog();
                try {
                    JSONObject jsonObject1 = new JSONObject(
                            ((ResponseBody) response.body()).string());
                    try {
                        // Expected shape: a data object holding faqs, an object kept as
                        // translations, and languages, an array of language entries. A missing key
                        // throws JSONException, which ends in showFaqError.
                        JSONObject jsonObject3 =
                                jsonObject1.getJSONObject("data");
                        a.translations = jsonObject3.getJSONObject("faqs");
                        JSONArray faqLanguagesArray = jsonObject3.getJSONArray("languages");
                        // The generic list type lets gson build an ArrayList of
                        // FAQLanguagesResponse from the languages array's JSON text.
                        Type faqLanguagesListType =
                                new FaqLanguagesListType().getType();
                        a.faqItems = (ArrayList<FAQLanguagesResponse>) a.gson.fromJson(faqLanguagesArray.toString(), faqLanguagesListType);
                        // The activity itself receives the spinner's selection events.
                        a.languageSpinner.setOnItemSelectedListener(a);
                        int size = a.faqItems.size();
                        // Labels are copied from each entry's name in faqItems order, so spinner
                        // position i names faqItems.get(i). For example, three languages give a
                        // three-element array, and position 2 shows the name of the third entry.
                        String[] spinnerArray = new String[size];

                        for (int i = 0; i < a.faqItems.size(); i++) {
                            spinnerArray[i] = a.faqItems.get(i).getName();
                        }

                        ArrayAdapter<String> spinnerAdapter =
                                new ArrayAdapter<>(a.self,
                                        android.R.layout.simple_spinner_item, spinnerArray);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        a.languageSpinner.setAdapter(spinnerAdapter);

                    } catch (JSONException e) {
                        if (BooleanConstants.FALSE) {
                            throw new RuntimeException(e);
                        }
                        // JSON and read failures end in the same state as a failed request. The
                        // dialog was already dismissed above, so showFaqError does not dismiss it
                        // again.
                        showFaqError(a);
                    }
                } catch (JSONException e) {
                    if (BooleanConstants.FALSE) {
                        throw new RuntimeException(e);
                    }
                    showFaqError(a);
                } catch (IOException e) {
                    if (BooleanConstants.FALSE) {
                        throw new RuntimeException(e);
                    }
                    showFaqError(a);
                }
                return;
            }

            case AC_TYPE_SIGNUP: {
                SignUpActivity a = (SignUpActivity) target;
                SignUpActivity referenceActivity = a.self;
                a.dismissDialog();

                // Here the body is a parsed SasEnabledResponse rather than a raw ResponseBody, so
                // the sign-up call is declared with that type. The flag is stored in a static
                // field of AIOApplication before the next screen opens.
                AIOApplication.pendingFlag = ((SasEnabledResponse) response.body())
                        .getSasEnable();

                Intent intent1 = new Intent(a.self, VerifyPhoneActivity.class);
                Bundle b1 = new Bundle();
                // The selected country code is trimmed and prefixed with a plus, so a picker value
                // of 44 is stored as "+44".
                b1.putString("countrycodekey", "+" + a.countryCodePicker.getSelectedCountryCode().trim());
                b1.putString("phonenokey", a.phoneNumberEdit.getText().toString().trim());
                b1.putString("promocode_key", "");
                b1.putString("fromscreen_key", SignUpActivity.class.getName());
                // set_password is added only in the forgot-password flow. Otherwise the key is
                // absent from the bundle rather than false.
                if (a.isForgotPassword) {
                    b1.putBoolean("set_password", true);
                }
                intent1.putExtras(b1);
                AIOApplication.startActivityWithoutAnimation(a.self, intent1);
                return;
            }

            default: { // UsesAndTerms
                UsesAndTerms a = (UsesAndTerms) target;
                UsesAndTerms referenceActivity = a.self;
                a.dismissDialog();
                // The terms view is made visible before parsing. If parsing fails, it stays
                // visible alongside the error text.
                a.termsText.setVisibility(View.VISIBLE);
                try {
                    JSONObject jObj1 = new JSONObject(((ResponseBody) response.body()).string());
                    try {
                        // Expected shape: response, then content, then page_content, which holds
                        // an HTML string. Any missing level throws JSONException and leads to
                        // showTermsError.
                        JSONObject jsonObject1 = jObj1.getJSONObject("response");
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("content");
                        String pagedata = jsonObject2.getString("page_content");
                        // From API 24 (N) the HTML goes through HtmlHelper.fromHtml. Older
                        // releases use the one-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a.termsText.setText(HtmlHelper.fromHtml(pagedata));
                        } else {
                            a.termsText.setText(Html.fromHtml(pagedata));
                        }
                        // Compares the rendered text, not the raw HTML, with Contact Us, ignoring
                        // case. Only an exact match calls linkifySupportText.
                        if (a.termsText.getText().toString().equalsIgnoreCase("Contact Us")) {
                            UsesAndTerms.linkifySupportText(a);
                        }
                    } catch (JSONException e) {
                        if (BooleanConstants.FALSE) {
                            throw new RuntimeException(e);
                        }
                        showTermsError(a);
                    }
                } catch (JSONException e) {
                    if (BooleanConstants.FALSE) {
                        throw new RuntimeException(e);
                    }
                    showTermsError(a);
                } catch (IOException e) {
                    if (BooleanConstants.FALSE) {
                        throw new RuntimeException(e);
                    }
                    showTermsError(a);
                }
                return;
            }
        }
    }

    /**
     * Shows the same error state as a failed FAQ request. Callers have already dismissed the
     * dialog.
     */
    private static void showFaqError(FAQActivity a) {
        a.translations = null;
        a.faqRecyclerView.setVisibility(View.GONE);
        a.errorMessageText.setVisibility(View.VISIBLE);
        a.errorMessageText.setText(a.getResources().getString(StringResources.server_not_responding));
    }

    /**
     * Unlike the error hooks, this leaves termsText visible, since the success branch showed it
     * before parsing.
     */
    private static void showTermsError(UsesAndTerms a) {
        a.errorText.setVisibility(View.VISIBLE);
        a.errorText.setText(a.getResources().getString(StringResources.server_not_responding));
    }
}
