package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a payment gateway. PaymentGatewayAdapter.onCreateViewHolder fills every field right after
 * inflating, so none is null at bind time.
 */
public final class PaymentGatewayViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView bonusPercentageText;
    public AppCompatTextView pgCodeText;
    public AppCompatTextView bonusText;
    public AppCompatTextView pgNameText;
    public ConstraintLayout gatewayLayout;
    public LinearLayout textLayout;
    public AppCompatImageView bankImage;
    public PaymentGatewayViewHolder(View itemView) { super(itemView); }
}
