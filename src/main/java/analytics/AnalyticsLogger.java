package analytics;

import android.content.Context;

import com.moengage.core.analytics.MoEAnalyticsHelper;

/** Sets the signed-in user's attributes in MoEngage. Values are stored as (value, name). */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** Sets one user attribute by name. */
    public static void setUserAttribute(Context context, Object value, String name) {
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(context, name, value);
    }

    /** Sets the MoEngage unique id to the user id. */
    public static void setUserId(Context context, int userId) {
        setUserAttribute(context, String.valueOf(userId), "USER_ATTRIBUTE_UNIQUE_ID");
    }

    /** Sets the user's mobile number. */
    public static void setPhoneNumber(Context context, String phoneNumber) {
        setUserAttribute(context, phoneNumber, "USER_ATTRIBUTE_USER_MOBILE");
    }

    /** Sets the user's e-mail address. */
    public static void setEmail(Context context, String email) {
        setUserAttribute(context, email, "USER_ATTRIBUTE_USER_EMAIL");
    }

    /** Sets the user's date of birth as entered. */
    public static void setBirthDate(Context context, String birthDate) {
        setUserAttribute(context, birthDate, "USER_ATTRIBUTE_USER_BDAY");
    }
}
