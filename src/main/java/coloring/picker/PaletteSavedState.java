/*
 * View saved state that adds a position and a selected flag after the superclass data, written and
 * read back in the same order.
 */
package coloring.picker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PaletteSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PaletteSavedState> CREATOR = new PaletteSavedStateCreator(4);

    public int position;

    public boolean selected;

    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        // The boolean is written as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public PaletteSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PaletteSavedState(Parcel parcel) {
        super(parcel);
        this.position = parcel.readInt();
        this.selected = parcel.readInt() != 0;
    }
}
