/*
 * Opens a DatePickerDialog preset to a stored date, and the chosen date goes to a
 * BirthDateListener built around this listener.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import com.dranono.games.EditProfileActivity;

public final class DatePickerClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;
    public final int day;
    public final int month;
    public final int year;

    /**
     * The argument order is month, day, year, unlike DatePickerDialog's year, month, day. Callers
     * must keep to this order.
     */
    public DatePickerClickListener(EditProfileActivity activity, int month, int day, int year) {
        this.activity = activity;
        this.month = month;
        this.day = day;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new BirthDateListener(this), this.year, this.month, this.day);
        // Setting the maximum date to the current time blocks choosing a future birth date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
