/*
 * Shows withdrawal options for WithdrawCashActivity in one of two forms chosen by kind: 0 lists
 * bank codes as logo tiles, and any other value lists linked payment methods with a checkbox.
 * Binding reads the activity's selectedBankCode or selectedBankId to pick the highlighted row, so
 * the highlight moves only when rows are bound again after the selection changes. Taps go to c_2,
 * built with this adapter and the row's data. The list must hold Strings for kind 0 and
 * LinkPaymentMethodRequestData for any other kind.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.c_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.l_2;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.LinkPaymentMethodRequestData;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawMethodAdapter extends f_2 {

    /**
     * 0 gives the bank code tiles; every other value gives the payment method rows.
     */
    public final int kind;
    public final Activity activity;
    public final List list;

    /**
     * The activity is stored as a plain Activity, so binding checks again that it is a
     * WithdrawCashActivity before reading the selection.
     */
    public WithdrawMethodAdapter(WithdrawCashActivity withdrawCashActivity, ArrayList arrayList, int i3) {
        this.kind = i3;
        this.activity = withdrawCashActivity;
        this.list = arrayList;
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }

    @Override
    public final void e(l_2 viewHolder, int position) {
        Activity activity = this.activity;
        List list = this.list;
        switch (this.kind) {
            case 0:
                IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
                String str = (String) list.get(position);
                if (activity != null && (activity instanceof WithdrawCashActivity)) {
                    // The tile whose code equals selectedBankCode, ignoring case, gets the
                    // selected background and the colored logo; every other tile gets the
                    // unselected background and a white logo. Codes other than bkash, upay, rocket
                    // and nagad change no logo, so a reused tile keeps its old one.
                    if (str.equalsIgnoreCase(((WithdrawCashActivity) activity).selectedBankCode)) {
                        iconViewHolder.rootLayout.setBackground(activity.getResources().getDrawable(DrawableIds2.selected_bank_bg));
                        if (str.equalsIgnoreCase("bkash")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.bkash_colored);
                        } else if (str.equalsIgnoreCase("upay")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.upay_colored);
                        } else if (str.equalsIgnoreCase("rocket")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.rocket_colored);
                        } else if (str.equalsIgnoreCase("nagad")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.nagad_colored);
                        }
                    } else {
                        iconViewHolder.rootLayout.setBackground(activity.getResources().getDrawable(DrawableIds2.unselected_bank_bg));
                        if (str.equalsIgnoreCase("bkash")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.bkash_white);
                        } else if (str.equalsIgnoreCase("upay")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.upay_white);
                        } else if (str.equalsIgnoreCase("rocket")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.rocket_white);
                        } else if (str.equalsIgnoreCase("nagad")) {
                            iconViewHolder.arrowIcon.setBackgroundResource(DrawableIds2.nagad_white);
                        }
                    }
                }
                // The tile's code string goes to c_2 with code 5.
                iconViewHolder.a.setOnClickListener(new c_2(5, this, str));
                return;
            default:
                CheckableViewHolder checkableViewHolder = (CheckableViewHolder) viewHolder;
                LinkPaymentMethodRequestData linkPaymentMethodRequestData = (LinkPaymentMethodRequestData) list.get(position);
                // Only crypto methods fill the texts: the holder name when it is not null, the
                // wallet address, and currency joined to network with an underscore, so ABC and
                // NET give ABC_NET. setAllCaps(false) keeps that text as written. Other methods
                // leave the texts as the reused row had them.
                if (linkPaymentMethodRequestData.getPaymentMethod().equalsIgnoreCase("crypto")) {
                    if (linkPaymentMethodRequestData.getAccountHolderName() != null) {
                        checkableViewHolder.titleText.setText(linkPaymentMethodRequestData.getAccountHolderName());
                    }
                    checkableViewHolder.subtitleText.setText(linkPaymentMethodRequestData.getWalletAddress());
                    String str2 = linkPaymentMethodRequestData.getWalletCurrency() + "_" + linkPaymentMethodRequestData.getWalletNetwork();
                    AppCompatTextView appCompatTextView = checkableViewHolder.valueText;
                    appCompatTextView.setText(str2);
                    appCompatTextView.setAllCaps(false);
                }
                if (activity == null || !(activity instanceof WithdrawCashActivity)) {
                    checkableViewHolder.checkBox.setEnabled(false);
                    int color = activity.getResources().getColor(ColorIds.yellow_light_col_fff9e6);
                    checkableViewHolder.container.setBackgroundColor(color);
                } else {
                    // The row whose id equals selectedBankId is checked and tinted
                    // primary_pink_light; every other row is unchecked and gets the yellow
                    // background.
                    int withdrawOptionId = ((WithdrawCashActivity) activity).selectedBankId;
                    if (linkPaymentMethodRequestData.getId() == withdrawOptionId) {
                        checkableViewHolder.checkBox.setChecked(true);
                        int color = activity.getResources().getColor(ColorIds.primary_pink_light);
                        checkableViewHolder.container.setBackgroundColor(color);
                    } else {
                        checkableViewHolder.checkBox.setChecked(false);
                        int color2 = activity.getResources().getColor(ColorIds.yellow_light_col_fff9e6);
                        checkableViewHolder.container.setBackgroundColor(color2);
                    }
                }
                // The checkbox tap passes the holder with code 7, and the row tap passes the model
                // with code 8.
                checkableViewHolder.checkBox.setOnClickListener(new c_2(7, this, checkableViewHolder));
                checkableViewHolder.a.setOnClickListener(new c_2(8, this, linkPaymentMethodRequestData));
                return;
        }
    }

    /**
     * The second argument is ignored; kind alone picks the layout and holder.
     */
    @Override
    public final l_2 f(RecyclerView parent, int i) {
        View rootView;
        switch (this.kind) {
            case 0:

                rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.banck_acc_details_adapter, parent, false);
                IconViewHolder iconViewHolder = new IconViewHolder(rootView);
                iconViewHolder.rootLayout = rootView.findViewById(ViewIds.layout_bank_detail);
                iconViewHolder.arrowIcon = rootView.findViewById(ViewIds.bank_iv);
                return iconViewHolder;
            default:
                // Payment method rows take their checkbox from img_radio_buttom and their tinted
                // container from layout_bank_details.
                rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.crypto_withdraw_adapter, parent, false);
                CheckableViewHolder  checkableViewHolder = new CheckableViewHolder(rootView);
                checkableViewHolder.titleText = rootView.findViewById(ViewIds.txt_bank_title);
                checkableViewHolder.subtitleText = rootView.findViewById(ViewIds.txt_acc_number);
                checkableViewHolder.valueText = rootView.findViewById(ViewIds.txt_bank_ifsc);
                checkableViewHolder.checkBox = rootView.findViewById(ViewIds.img_radio_buttom);
                checkableViewHolder.container = rootView.findViewById(ViewIds.layout_bank_details);
                return checkableViewHolder;
        }
    }
}
