/*
 * Checks a date picked in a DatePickerDialog against an 18-year minimum age and either warns with
 * a toast or writes the date into the owning EditProfileActivity's birth-date field.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dranono.games.EditProfileActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public
final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener owner;

    public
    BirthDateListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    public
    void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        // Set the calendar to selected date
        Calendar selectedDate = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
        // Latest birth date allowed for a user of 18
        Calendar minimumAge = new GregorianCalendar();
        minimumAge.add(Calendar.YEAR, -18);
        // Under 18 means the picked date falls after today minus 18 years; for example, if today
        // is 10 June 2024, the cutoff is 10 June 2006, so 11 June 2006 is rejected and 10 June
        // 2006 is accepted.
        boolean isAge18 = minimumAge.before(selectedDate);

        EditProfileActivity activity = owner.activity;

        if (isAge18) {
            Toast.makeText(activity.activityContext, activity.getString(StringResources.you_are_below_18), Toast.LENGTH_SHORT).show();
        }

        else {
            // Picker months start at zero, so one is added. No padding is applied, so 5 March 2000
            // shows as "5-3-2000".
            activity.edtDob.setText(""+selectedDay+"-"+(selectedMonth+1)+"-"+ selectedYear);
        }
    }
}
