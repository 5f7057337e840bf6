/*
 * Rebuilds EntryList objects from parcels and makes arrays of them, as Android's Parcelable
 * mechanism requires.
 */
package entries;

import android.os.Parcel;
import android.os.Parcelable;

/** Kind 20: the parcel creator of EntryList. */
public final class EntryListCreator implements Parcelable.Creator<EntryList> {
    /**
     * Kept from construction; neither method reads it, so every instance behaves the same.
     */
    public final int kind;

    public EntryListCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public EntryList createFromParcel(Parcel parcel) {
        return new EntryList(parcel);
    }

    @Override
    public EntryList[] newArray(int size) {
        return new EntryList[size];
    }
}
