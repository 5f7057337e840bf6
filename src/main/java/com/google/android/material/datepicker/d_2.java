package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import coloring.picker.PaletteSavedState;

/** Kind 4: the parcel creator of PaletteSavedState. */
public final class d_2 implements Parcelable.Creator<PaletteSavedState> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public PaletteSavedState createFromParcel(Parcel parcel) {
        return new PaletteSavedState(parcel);
    }

    @Override
    public PaletteSavedState[] newArray(int size) {
        return new PaletteSavedState[size];
    }
}
