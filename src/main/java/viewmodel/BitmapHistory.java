/*
 * Holds one list, entries, which the methods read in different ways. findConverters and
 * findHandler scan it for registry records matched by class assignability. addSnapshot uses it as
 * a bounded history of bitmap copies. Only the int constructor creates the list.
 */
package viewmodel;

import converters.Converter;

import android.graphics.Bitmap;

import transcoders.ConverterEntry;

import registry.HandlerEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapHistory {
    public ArrayList entries;
    public BitmapHistory() {
    }

    public BitmapHistory(int kind) {
        // Every kind starts with an empty list.
        entries = new ArrayList();
    }

    public final synchronized ArrayList findConverters(Class dataClass, Class resourceClass) {
        ArrayList<Class> result = new ArrayList();
        // When the data class already is a resourceClass, only resourceClass is returned and
        // entries are not consulted.
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass);
            return result;
        } else {
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                ConverterEntry entry = (ConverterEntry) iterator.next();
                // Two entries converting to the same toClass add it once, in first-seen order.
                if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass) && !result.contains(entry.toClass)) {
                    result.add(entry.toClass);
                }
            }

            return result;
        }
    }

    public final synchronized Converter findHandler(Class resource) {
        int size = this.entries.size();

        for (int i = 0; i < size; ++i) {
            HandlerEntry entry = (HandlerEntry) this.entries.get(i);
            // The first match in list order wins; the method returns null when nothing matches.
            if (entry.resourceClass.isAssignableFrom(resource)) {
                return entry.converter;
            }
        }
        return null;
    }

    public void addSnapshot(Bitmap original) {
        Bitmap copy = original.copy(Bitmap.Config.ARGB_8888, true);
        ArrayList<Bitmap> history = entries;

        // A copy whose pixels equal the latest snapshot is not stored, so repeated identical
        // states take only one slot.
        if (history.size() <= 0 || !copy.sameAs(history.get(history.size() - 1))) {
            history.add(copy);
        }

        // Keep at most five snapshots, dropping the oldest.
        if (history.size() > 5) {
            // The oldest copy is recycled before removal. For example, a sixth stored snapshot
            // drops index 0, leaving five.
            history.get(0).recycle();
            history.remove(0);
        }
    }
}
