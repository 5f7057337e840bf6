/*
 * Checks that two saved states come back unchanged from a Parcel, and that a BaseConstraintLayout
 * subclass keeps the context it was built with. Number is a minimal Entry used to fill an
 * EntryList; written() turns any Parcelable into a parcel rewound for reading.
 */
package internals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.layout.BaseConstraintLayout;
import coloring.picker.PaletteSavedState;
import entries.Entry;
import entries.EntryList;

/** The saved states and the layout base that the screens' libraries build on. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    /** One entry: a number. */
    public static final class Number implements Entry {
        /**
         * readParcelable finds this CREATOR to rebuild a Number from the single int that
         * writeToParcel wrote.
         */
        public static final Creator<Number> CREATOR = new Creator<Number>() {
            public Number createFromParcel(Parcel parcel) {
                return new Number(parcel.readInt());
            }

            public Number[] newArray(int size) {
                return new Number[size];
            }
        };
        final int value;

        Number(int value) {
            this.value = value;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(value);
        }

        /**
         * Equality by value lets assertArrayEquals compare entries that were rebuilt from a
         * parcel.
         */
        public boolean equals(Object other) {
            return other instanceof Number && ((Number) other).value == value;
        }
    }

    static Parcel written(android.os.Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start, so the CREATOR reads from the first written field instead of the
        // end of the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStatesComeBackFromTheirParcels() {
        PaletteSavedState palette = new PaletteSavedState(View.BaseSavedState.EMPTY_STATE);
        palette.position = 3;
        palette.selected = true;
        PaletteSavedState back = PaletteSavedState.CREATOR.createFromParcel(written(palette));
        assertEquals(3, back.position);
        assertTrue(back.selected);

        // Built by hand as a count of 2 followed by two parcelables, which is the layout
        // EntryList.CREATOR reads.
        Parcel two = Parcel.obtain();
        two.writeInt(2);
        two.writeParcelable(new Number(1), 0);
        two.writeParcelable(new Number(2), 0);
        two.setDataPosition(0);
        EntryList list = EntryList.CREATOR.createFromParcel(two);
        assertArrayEquals(new Entry[] {new Number(1), new Number(2)}, list.entries);
        // A full round trip through writeToParcel must give back an equal list.
        assertEquals(list, EntryList.CREATOR.createFromParcel(written(list)));
    }

    @Test
    public void constraintLayoutSubclassesGetTheirContext() {
        BaseConstraintLayout layout = new BaseConstraintLayout(RuntimeEnvironment.getApplication()) { };
        assertSame(RuntimeEnvironment.getApplication(), layout.getContext());
    }
}
