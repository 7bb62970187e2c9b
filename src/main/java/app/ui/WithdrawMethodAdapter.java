/*
 * Lists withdrawal options in a RecyclerView in one of two modes fixed at construction: mode 0
 * shows bank name strings as icon tiles, and any other mode shows LinkPaymentMethodRequestData
 * entries as rows with a check box. onCreateViewHolder and onBindViewHolder switch on the same
 * mode, so the holder created matches the cast made when binding. The current selection is read
 * from the WithdrawCashActivity's selectedBankId or selectedMethodId on every bind, and each row
 * gets PickerClickListener objects carrying this adapter and that row's data.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.WithdrawCashActivity;
import com.dranono.games.model.LinkPaymentMethodRequestData;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawMethodAdapter extends RecyclerView.Adapter {
    /**
     * 0 for bank names and any other value for payment method records; items must hold the
     * matching type or the cast in binding throws.
     */
    public final int mode;
    public final List items;
    public final Activity activity;

    public WithdrawMethodAdapter(WithdrawCashActivity activity, List addWithdrawCashMethodResponseData, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = addWithdrawCashMethodResponseData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (mode) {
            case 0: {
                // Passing false lets the RecyclerView attach the row itself; the parent only
                // supplies layout parameters.
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.banck_acc_details_adapter, parent, false);

                BankViewHolder bankHolder = new BankViewHolder(v);
                bankHolder.bankLayout = v.findViewById(ViewIds.layout_bank_detail);
                bankHolder.bankIcon = v.findViewById(ViewIds.bank_iv);
                return bankHolder;
            }
            default: {
                v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.crypto_withdraw_adapter, parent, false);

                CheckableItemViewHolder h = new CheckableItemViewHolder(v);
                h.titleText = v.findViewById(ViewIds.txt_bank_title);

                h.subtitleText = v.findViewById(ViewIds.txt_acc_number);

                h.statusText = v.findViewById(ViewIds.txt_bank_ifsc);
                h.selectCheckBox = v.findViewById(ViewIds.img_radio_buttom);
                h.itemLayout = v.findViewById(ViewIds.layout_bank_details);
                return h;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                BankViewHolder bankHolder = (BankViewHolder) viewHolder;

                String bankName = (String) items.get(position);

                // Without a WithdrawCashActivity nothing is styled here, so a reused tile keeps
                // whatever look it last had.
                if (activity != null && activity instanceof WithdrawCashActivity) {
                    // Matching ignores case, e.g. a name "Abc" counts as selected when
                    // selectedBankId is "abc".
                    if (bankName.equalsIgnoreCase(((WithdrawCashActivity) activity).selectedBankId)) {
                        bankHolder.bankLayout.setBackground(activity.getResources().getDrawable(DrawableIds.selected_bank_bg));
                        // Selected tiles get the colored icon and the selected background; a name
                        // matching none of the four listed values keeps its previous icon.
                        if (bankName.equalsIgnoreCase("bkash")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.bkash_colored);
                        } else if (bankName.equalsIgnoreCase("upay")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.upay_colored);
                        } else if (bankName.equalsIgnoreCase("rocket")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.rocket_colored);
                        } else if (bankName.equalsIgnoreCase("nagad")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.nagad_colored);
                        }
                    } else {
                        // Unselected tiles get the white icon variant for the same four names.
                        bankHolder.bankLayout.setBackground(activity.getResources().getDrawable(DrawableIds.unselected_bank_bg));
                        if (bankName.equalsIgnoreCase("bkash")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.bkash_white);
                        } else if (bankName.equalsIgnoreCase("upay")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.upay_white);
                        } else if (bankName.equalsIgnoreCase("rocket")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.rocket_white);
                        } else if (bankName.equalsIgnoreCase("nagad")) {
                            bankHolder.bankIcon.setBackgroundResource(DrawableIds.nagad_white);
                        }
                    }
                }

                // Attached on every bind, so each reuse of the holder points the click at the name
                // it now shows.
                PickerClickListener bankListener = new PickerClickListener(4, this, bankName);

                bankHolder.itemView.setOnClickListener(bankListener);
                return;
            }
            default: {
                CheckableItemViewHolder holder = (CheckableItemViewHolder) viewHolder;

                LinkPaymentMethodRequestData addWithdrawCashMethodResponseData = (LinkPaymentMethodRequestData) items.get(position);

                // Title, address and currency text are only set for crypto entries, and other
                // methods keep the holder's previous text; currency X on network Y shows as X_Y.
                if (addWithdrawCashMethodResponseData.getPaymentMethod().equalsIgnoreCase("crypto")) {
                    // A null holder name leaves the previous title in place rather than clearing
                    // it.
                    if (addWithdrawCashMethodResponseData.getAccountHolderName() != null) {
                        holder.titleText.setText(addWithdrawCashMethodResponseData.getAccountHolderName());
                    }
                    holder.subtitleText.setText(addWithdrawCashMethodResponseData.getWalletAddress());
                    holder.statusText.setText(addWithdrawCashMethodResponseData.getWalletCurrency() + "_" + addWithdrawCashMethodResponseData.getWalletNetwork());
                    holder.statusText.setAllCaps(false);
                }
                if (activity != null && activity instanceof WithdrawCashActivity) {
                    // Only the row whose id matches the activity's selectedMethodId is checked and
                    // tinted; every other row is unchecked with the light background.
                    if (addWithdrawCashMethodResponseData.getId() == ((WithdrawCashActivity) activity).selectedMethodId) {
                        holder.selectCheckBox.setChecked(true);
                        int color = activity.getResources().getColor(ColorIds.primary_pink_light);
                        holder.itemLayout.setBackgroundColor(color);
                    } else {
                        holder.selectCheckBox.setChecked(false);
                        int color = activity.getResources().getColor(ColorIds.yellow_light_col_fff9e6);
                        holder.itemLayout.setBackgroundColor(color);
                    }
                } else {
                    // Outside a WithdrawCashActivity no row can be picked: the check box is
                    // disabled and the row gets the unselected color.
                    holder.selectCheckBox.setEnabled(false);
                    int color = activity.getResources().getColor(ColorIds.yellow_light_col_fff9e6);
                    holder.itemLayout.setBackgroundColor(color);
                }

                // The check box listener receives the holder and the row listener receives the
                // record, under the codes 6 and 7.
                holder.selectCheckBox.setOnClickListener(new PickerClickListener(6, this, holder));

                PickerClickListener defaultListener = new PickerClickListener(7, this, addWithdrawCashMethodResponseData);

                holder.itemView.setOnClickListener(defaultListener);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
