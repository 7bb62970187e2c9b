/*
 * Handles taps on the OTP dialog's controls. The action code set at construction picks what a tap
 * does: verify the six entered digits, resend a code, or cancel the dialog. Verifying reads the
 * six digit fields of the shared OtpVerifyDialog and checks connectivity. It then shows a progress
 * dialog and enqueues a Retrofit call whose OtpResponseCallback carries code 2 for email and 0 for
 * phone. Resending hands off to the dialog's send methods and then clears the boxes. Problems
 * found here are written into the dialog's errorText, not thrown.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.VerifySasEmailOtpRequestData;
import com.dranono.games.model.VerifySasOtpRequestData;
import com.dranono.games.util.AIOApplication;

import text.PhoneFormatter;

import app.callbacks.BooleanConstants;
import app.callbacks.StringResources;

import network.RetrofitClient;

import retrofit2.Call;

public final class OtpClickListener implements View.OnClickListener {
        // 0: verify the entered OTP, 1: resend the OTP, otherwise: close the dialog
        public final int action;
        /**
         * Dialog whose views and fields this listener reads and writes; the same instance is
         * handed to every callback it creates.
         */
        public final OtpVerifyDialog host;
        public OtpClickListener(OtpVerifyDialog owner, int code) {
            this.action = code;
            this.host = owner;
        }
        @Override
        public void onClick(View view) {
            switch (action) {
                case 0: {
                    String digit1 = host.otpDigit1.getText().toString();
                    String digit2 = host.otpDigit2.getText().toString();
                    String digit3 = host.otpDigit3.getText().toString();
                    String digit4 = host.otpDigit4.getText().toString();
                    String digit5 = host.otpDigit5.getText().toString();
                    String digit6 = host.otpDigit6.getText().toString();
                    // The boxes are joined in field order, so boxes holding 1, 2, 3, 4, 5 and 6
                    // give "123456".
                    String combinedOtp = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
                    // Any empty box makes the string shorter than six, so the tap is ignored;
                    // updateVerifyButton normally keeps the button disabled in that state as well.
                    if (combinedOtp.length() < 6) {
                        return;
                    }
                    Activity activity = host.activity;
                    // Offline shows the no-internet error and returns here, so the no-internet branches
                    // below run only if connectivity drops between the two checks.
                    if (!AIOApplication.isNetworkConnected(activity)) {
                        host.errorText.setVisibility(View.VISIBLE);
                        host.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                        return;
                    }
                    // Parsing happens only after the length and network checks pass, because both
                    // request classes take the code as an Integer.
                    Integer otpValue = Integer.parseInt(combinedOtp);
                    String phoneNumber = host.phoneNumber;
                    if (host.isEmail) {
                        if (AIOApplication.isNetworkConnected(activity)) {
                            AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.verifying_otp));
                            // BooleanConstants.FALSE picks the second request field: the literal
                            // when it is false, an empty string otherwise.
                            String encryptPowerSasPhoneNumberEnc = BooleanConstants.FALSE.booleanValue() ? "" : "Example-site";
                            String api_key = activity.getResources().getString(StringResources.aoi_server_api_key);
                            String authToken = AIOApplication.getLoginAuthToken(activity);
                            AIOServicesInterface apiInterface = RetrofitClient.getSasClient().create(AIOServicesInterface.class);
                            // In email mode the phoneNumber field carries the address the code was
                            // sent to, so it goes out without any prefix.
                            Call catApiCall2 = apiInterface.verifySasEmailOtp(api_key, authToken, new VerifySasEmailOtpRequestData(phoneNumber, encryptPowerSasPhoneNumberEnc, otpValue));
                            // With code 2 the callback chains the email-update request on success
                            // and shows the server message in errorText on error.
                            catApiCall2.enqueue(new OtpResponseCallback(host, activity, 2));
                        } else {
                            AIOApplication.dismissProgressDialog();
                            host.errorText.setVisibility(View.VISIBLE);
                            host.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                        }
                    } else {
                        // The code-0 callback sends mode with the phone update request, so mode
                        // must be set before this call is enqueued.
                        host.mode = "sas";
                        if (AIOApplication.isNetworkConnected(activity)) {
                            AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.verifying_otp));
                            Activity activity1 = host.activity;
                            BooleanConstants.FALSE.booleanValue();
                            String api_key = activity1.getResources().getString(StringResources.aoi_server_api_key);
                            String authToken = AIOApplication.getLoginAuthToken(activity1);
                            AIOServicesInterface apiInterface = RetrofitClient.getSasClient().create(AIOServicesInterface.class);
                            // The number is sent with the +880 prefix, the same form sendSasOtp
                            // used when it requested the code.
                            Call catApiCall2 = apiInterface.VerifySasOtp(api_key, authToken, new VerifySasOtpRequestData(PhoneFormatter.concat("+880", phoneNumber), "Example-site", otpValue));
                            // With code 0 the callback turns the token from a successful verify
                            // response into a phone-number update.
                            catApiCall2.enqueue(new OtpResponseCallback(host, activity1, 0));
                        } else {
                            AIOApplication.dismissProgressDialog();
                            host.errorText.setVisibility(View.VISIBLE);
                            host.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                        }
                    }
                    break;
                }
                case 1: {
                    if (AIOApplication.isNetworkConnected(host.activity)) {
                        if (host.isEmail) {
                            // Each send method shows its own progress dialog and reports through a
                            // callback whose success branch restarts the countdown.
                            host.sendSasEmailOtp();
                        } else {
                            host.sendSasOtp();
                        }
                        Context context = host.activity;
                        // Clearing fires each box's digit watcher, which disables the verify
                        // button again; focus ends in the first box.
                        host.clearOtpFields();
                        AIOApplication.showProgressDialog(context, context.getResources().getString(StringResources.resending_otp));
                        // Hides any earlier error so the new attempt does not show a stale
                        // message.
                        host.errorText.setVisibility(View.GONE);
                    } else {
                        Context context = host.activity;
                        host.errorText.setVisibility(View.VISIBLE);
                        host.errorText.setText(context.getResources().getString(StringResources.no_internet_err));
                    }
                    break;
                }
                default: {
                    // Any code other than 0 and 1 lands here; the back button is wired with 2 and
                    // cancels the dialog.
                    host.dialog.cancel();
                    break;
                }
            }
        }
    }
