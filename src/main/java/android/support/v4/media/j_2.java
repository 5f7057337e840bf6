package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import entries.EntryList;

/** Kind 20: the parcel creator of EntryList. */
public final class j_2 implements Parcelable.Creator<EntryList> {
    public final int kind;

    public j_2(int kind) {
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
