/*
 * Click handler that writes a stored phone number into the selectedMobileNumber field of the
 * WithdrawCashActivity held by a PhoneNumberAdapter, then calls notifyDataSetChanged on that
 * adapter so all of its rows rebind.
 */
package app.ui;

import android.view.View;

import com.dranono.games.WithdrawCashActivity;

/**
 * Both actions do the same thing: pass payload to the host's activity as the chosen mobile number,
 * then redraw the host.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneNumberAdapter host;
    public final String payload;

    public WithdrawClickListener(PhoneNumberAdapter host, int index, String payload, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        String payload = this.payload;
        PhoneNumberAdapter host = this.host;

        switch (action) {

            case 0:
            {
                ((WithdrawCashActivity) host.activity).selectedMobileNumber = payload;
                host.notifyDataSetChanged();

                return;
            }

            default:
            {
                ((WithdrawCashActivity) host.activity).selectedMobileNumber = payload;
                host.notifyDataSetChanged();

                return;
            }
        }
    }
}
