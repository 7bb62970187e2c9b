/*
 * Holds one payment gateway row's bank image, outer layout, text layout, name, code and the two
 * bonus views; PaymentGatewayAdapter assigns every field in onCreateViewHolder, and the
 * constructor sets none.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class PaymentGatewayBannerViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView bankImage;
    public ConstraintLayout layout;
    public AppCompatTextView nameText;
    public AppCompatTextView codeText;
    public LinearLayout textLayout;
    public AppCompatTextView bonusText;
    public AppCompatTextView  bonusPercentageText;

    public PaymentGatewayBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
