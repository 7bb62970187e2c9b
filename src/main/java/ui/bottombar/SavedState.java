/*
 * Saves the FAB alignment mode and attached flag on top of the parent view's saved state.
 * writeToParcel writes superState first, then the mode, then the flag as 1 or 0. The Parcel
 * constructor reads the two fields back in that same order after the base constructor has read its
 * part.
 */
package ui.bottombar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.y2_2;

public final class SavedState extends customview.SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new y2_2(10);
    public int fabAlignmentMode;
    public boolean fabAttached;
    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.fabAlignmentMode = parcel.readInt();
        // Any non-zero int restores as true, matching the 1 or 0 that writeToParcel writes.
        this.fabAttached = parcel.readInt() != 0;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.fabAlignmentMode);
        parcel.writeInt(this.fabAttached ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

}
