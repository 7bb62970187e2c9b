/*
 * Handles the three clicks of the OTP dialog, chosen by the action code given at construction: 0
 * joins the six digit fields and sends them for verification by email or SMS, 1 asks the dialog to
 * send a new code and clears the fields, and any other value cancels the dialog. It reads and
 * writes the OtpVerifyDialog's public fields directly. Each network call is enqueued with an
 * OtpResponseHandler whose mode number tells which request the reply belongs to.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.VerifySasEmailOtpRequestData;
import com.dranono.games.model.VerifySasOtpRequestData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.Constants;
import app.callbacks.StringResources;
import network.RetrofitClient;

public final class OtpPopupClickListener implements View.OnClickListener {

    public final OtpVerifyDialog dialog;
    /**
     * Selects the branch in onClick; OtpVerifyDialog builds one listener each for 0 (verify), 1
     * (resend) and 2 (back).
     */
    public final int action;

    public OtpPopupClickListener(OtpVerifyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                // The six boxes are joined in order, so boxes holding "1" to "6" give "123456".
                String recognizedOtp = dialog.otp1Input.getText().toString() + dialog.otp2Input.getText().toString()
                        + dialog.otp3Input.getText().toString() + dialog.otp4Input.getText().toString()
                        + dialog.otp5Input.getText().toString() + dialog.otp6Input.getText().toString();

                // Fewer than six characters means some box is still empty, so the click does
                // nothing and no error is shown.
                if (recognizedOtp.length() >= 6) {
                    boolean isChecked = dialog.emailOtp;
                    Activity mActivity = dialog.activity;
                    String phoneNumber = dialog.phoneNumber;
                    if (AIOApplication.isNetworkConnected(mActivity)) {

                        String numberOnly = "";
                        // The code is sent as an int, for example "123456" becomes 123456; a
                        // non-digit character makes parseInt throw NumberFormatException.
                        int enteredOtp = Integer.parseInt(recognizedOtp);

                        // emailOtp picks the path: the email request sends the stored phone number
                        // unchanged, while the SMS request prepends "+880".
                        if (isChecked) {

                            if (AIOApplication.isNetworkConnected(mActivity)) {

                                AIOApplication.showProgressDialog(mActivity, mActivity.getResources().getString(StringResources.verifying_otp));

                                // The prefix is set only when Constants.FALSE is false; otherwise
                                // the request carries an empty string.
                                if (!Constants.FALSE) {
                                    numberOnly = "Tez888-bd";
                                }

                                AIOServicesInterface service = RetrofitClient.getClient().create(AIOServicesInterface.class);
                                String key = mActivity.getResources().getString(StringResources.aoi_server_api_key);
                                String token = AIOApplication.getAuthToken(mActivity);

                                VerifySasEmailOtpRequestData verifyEmailOtpData = new VerifySasEmailOtpRequestData(phoneNumber, numberOnly, enteredOtp);
                                // Mode 2 marks this reply as an email verification for the shared
                                // response handler.
                                service.verifySasEmailOtp(key, token, verifyEmailOtpData)
                                        .enqueue(new OtpResponseHandler(dialog, mActivity, 2));
                            } else {
                                AIOApplication.dismissProgressDialog();
                                dialog.errorText.setVisibility(View.VISIBLE);
                                dialog.errorText.setText(mActivity.getResources().getString(StringResources.no_internet_err));
                            }

                        } else {
                            // otpType is written only on the SMS path; the email path leaves it as
                            // it was.
                            dialog.otpType = "sas";
                            if (AIOApplication.isNetworkConnected(mActivity)) {

                                AIOApplication.showProgressDialog(mActivity, mActivity.getResources().getString(StringResources.verifying_otp));

                                String countryCode = "+880";

                                AIOServicesInterface smsService = RetrofitClient.getClient().create(AIOServicesInterface.class);
                                String smsKey = mActivity.getResources().getString(StringResources.aoi_server_api_key);
                                String smsToken = AIOApplication.getAuthToken(mActivity);

                                String smsPrefix = "Tez888-bd";
                                // The stored number gets the "+880" prefix, so "1712345678" is
                                // sent as "+8801712345678", the same form sendSmsOtp uses when
                                // requesting the code.
                                VerifySasOtpRequestData verifySasOtpRequestData = new VerifySasOtpRequestData(countryCode + phoneNumber, smsPrefix, enteredOtp);

                                // Mode 0 marks this reply as an SMS verification.
                                smsService.VerifySasOtp(smsKey, smsToken, verifySasOtpRequestData)
                                        .enqueue(new OtpResponseHandler(dialog, mActivity, 0));
                            } else {
                                AIOApplication.dismissProgressDialog();
                                dialog.errorText.setVisibility(View.VISIBLE);
                                dialog.errorText.setText(mActivity.getResources().getString(StringResources.no_internet_err));
                            }
                        }

                    } else {
                        // Connectivity failed at the outer check, so no request is made and only
                        // the no-internet message is shown.
                        dialog.errorText.setVisibility(View.VISIBLE);
                        dialog.errorText.setText(mActivity.getResources().getString(StringResources.no_internet_err));
                    }
                }
                break;
            }
            case 1: {
                Activity mActivity = dialog.activity;

                // Resend is refused without a network; the old code and the typed digits stay as
                // they are.
                if(AIOApplication.isNetworkConnected(mActivity)) {
                    boolean isChecked = dialog.emailOtp;

                    if(isChecked) {
                        // Both send methods check connectivity again and show their own sending
                        // progress dialog before enqueuing the request.
                        dialog.sendEmailOtp();
                    } else {
                        dialog.sendSmsOtp();
                    }
                    // Clears all six boxes and puts the focus back on the first one so the new
                    // code can be typed from the start.
                    dialog.clearOtpFields();

                    // Called after the send method, so this resending message is requested last.
                    AIOApplication.showProgressDialog(mActivity, mActivity.getResources().getString(StringResources.resending_otp));
                    // Hides any error left over from an earlier verify attempt.
                    dialog.errorText.setVisibility(View.GONE);
                } else {
                    dialog.errorText.setVisibility(View.VISIBLE);
                    dialog.errorText.setText(mActivity.getResources().getString(StringResources.no_internet_err));
                }
                break;
            }
            default: {
                // The dialog is built non-cancelable, so back press and outside touch don't close
                // it; this explicit cancel, bound to the back button, is the way out.
                dialog.dialog.cancel();
                break;
            }
        }
    }
}
