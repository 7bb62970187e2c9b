/*
 * Parcelable that holds a single int scroll position, written to the parcel as one int. Its
 * CREATOR is an i_2 built with argument 12.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class l_2 implements Parcelable {
    public static final Parcelable.Creator<l_2> CREATOR = new android.support.v4.media.i_2(12);

    public int scrollPosition;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.scrollPosition);
    }
}
