/*
 * Parcelable wrapper for an Entry array whose equality, hash code and text all come from the array
 * contents. In a parcel it is the element count, followed by each entry written as a parcelable
 * with its class name.
 */
package entries;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class EntryList implements Parcelable {
    public static final Parcelable.Creator<EntryList> CREATOR = new EntryListCreator(20);
    public final Entry[] entries;

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, so other objects never compare equal even with matching
        // contents.
        if (obj == null || EntryList.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.entries, ((EntryList) obj).entries);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.entries);
    }

    public final String toString() {
        String arrays = Arrays.toString(this.entries);
        int length = arrays.length();
        // Capacity is the array text plus the 8-character prefix and one spare.
        StringBuilder sb = new StringBuilder(length + 9);
        sb.append("entries=");
        sb.append(arrays);
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Entry[] entries = this.entries;
        int length = entries.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeParcelable(entries[index], flags);
        }
    }

    public EntryList(Parcel parcel) {
        // The count read first sizes the array. Entries load with Entry's class loader, and an
        // entry written as null comes back as null.
        int readInt = parcel.readInt();
        this.entries = new Entry[readInt];
        for (int i = 0; i < readInt; i++) {
            // Each entry is read and kept in its slot.
            Parcelable entry = parcel.readParcelable(Entry.class.getClassLoader());
            this.entries[i] = (Entry) entry;
        }
    }
}
