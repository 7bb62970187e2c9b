/*
 * Holds the number text, checkbox and background layout of one phone number row, filled in by
 * MobileNumberAdapter after inflating.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l_2;

public final class MobileNumberHolder extends l_2 {

    public TextView numberText;
    public CheckBox checkBox;
    public ConstraintLayout rootLayout;
    public MobileNumberHolder(View itemView) {
        super(itemView);
    }
}
