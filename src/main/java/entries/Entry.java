/*
 * Marker interface for parcelable items held in an EntryList.
 */
package entries;

import android.os.Parcelable;

public interface Entry extends Parcelable {
}
