/*
 * Carries a Bundle through Android's saved-state parceling next to the superclass's saved state,
 * and restores it with the class loader it is given.
 */
package app.callback2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.y2_2;

import state.SavedStateBase;

public final class BundleSavedState extends SavedStateBase {
   public static final Parcelable.Creator<BundleSavedState> CREATOR = new y2_2(16);
   public Bundle bundle;

   public BundleSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.bundle = parcel.readBundle(loader);
   }

   public BundleSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes the super state and then the bundle, the same order the parcel constructor reads
      // them back in.
      parcel.writeParcelable(this.superState, flags);
      Bundle saved = this.bundle;
      parcel.writeBundle(saved);
   }
}
