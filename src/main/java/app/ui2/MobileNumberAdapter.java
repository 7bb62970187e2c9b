/*
 * Lists saved phone numbers and highlights the one equal to
 * WithdrawCashActivity.selectedMobileNumber. The caller sets the public activity and phoneNumbers
 * fields after using the empty constructor, and phoneNumbers must be set before the list asks for
 * its size. Each bound row sends taps on its checkbox and on a to WithdrawOptionClickListener with
 * codes 0 and 1, along with the row's position and number.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.l_2;

import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.phoneNumbersData;

import java.util.List;

public final class MobileNumberAdapter extends f_2 {
    public Activity activity;
    public List phoneNumbers;

    public MobileNumberAdapter() {
    }

    /**
     * Throws if phoneNumbers was never set.
     */
    @Override
    public final int a() {
        return this.phoneNumbers.size();
    }

    @Override
    public final void e(l_2 holder, int position) {
        MobileNumberHolder mobHolder = (MobileNumberHolder) holder;
        String mobNo = ((phoneNumbersData) this.phoneNumbers.get(position)).getmPhoneNumber();
        mobHolder.numberText.setText(mobNo);

        WithdrawOptionClickListener mListener = new WithdrawOptionClickListener(this, position, mobNo, 0);
        mobHolder.checkBox.setOnClickListener(mListener);

        WithdrawOptionClickListener listener2 = new WithdrawOptionClickListener(this, position, mobNo, 1);
        mobHolder.a.setOnClickListener(listener2);

        // Selection styling runs only when the host is a WithdrawCashActivity. For any other
        // activity, or none, the row keeps the checked state and background it had before.
        if (this.activity != null && (this.activity instanceof WithdrawCashActivity)) {
            WithdrawCashActivity withdrawCashActivity = (WithdrawCashActivity) this.activity;
            String selectedMob = withdrawCashActivity.selectedMobileNumber;
            // Numbers match ignoring case. The early return skips the unselected styling below, so
            // each row gets exactly one of the two looks.
            if (selectedMob != null && selectedMob.equalsIgnoreCase(mobNo)) {
                mobHolder.checkBox.setChecked(true);
                mobHolder.rootLayout.setBackground(this.activity.getDrawable(DrawableIds2.checked_withdraw_mobile_number_bg));
                return;
            }
            mobHolder.checkBox.setChecked(false);
            mobHolder.rootLayout.setBackground(this.activity.getDrawable(DrawableIds2.withdraw_mobile_number_bg));
        }
    }

    @Override
    public final l_2 f(RecyclerView parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_mobile_numbers_adapter, parent, false);
        MobileNumberHolder mobileNumberHolder = new MobileNumberHolder(itemView);

        mobileNumberHolder.numberText = (TextView) itemView.findViewById(ViewIds.mobile_number_withdraw_tv);
        mobileNumberHolder.checkBox = (CheckBox) itemView.findViewById(ViewIds.mob_withdraw_cb);
        mobileNumberHolder.rootLayout = (ConstraintLayout) itemView.findViewById(ViewIds.parent_layout_cl);
        return mobileNumberHolder;
    }
}
