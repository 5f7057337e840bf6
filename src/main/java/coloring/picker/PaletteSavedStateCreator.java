/*
 * Recreates PaletteSavedState objects from a parcel when the platform restores saved state; kind
 * is stored but neither method reads it.
 */
package coloring.picker;

import android.os.Parcel;
import android.os.Parcelable;

/** Kind 4: the parcel creator of PaletteSavedState. */
public final class PaletteSavedStateCreator implements Parcelable.Creator<PaletteSavedState> {
    public final int kind;

    public PaletteSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PaletteSavedState createFromParcel(Parcel parcel) {
        return new PaletteSavedState(parcel);
    }

    @Override
    public PaletteSavedState[] newArray(int size) {
        // Gives an array of the requested length with every slot null, as the platform expects
        // from a creator.
        return new PaletteSavedState[size];
    }
}
