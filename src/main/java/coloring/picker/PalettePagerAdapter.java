/*
 * Supplies the palette's 13 pages, each a new PalettePageFragment. Its arguments carry the page
 * index, 8 under colorHistNum, the palette's page count and whether it is the last page. Pages 0
 * and 12 are also stored on the palette as its first and last fragments; the last one receives
 * confirmed picker colours as recent colours.
 */
package coloring.picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlevik.kids.coloringlib.SelectionPalette;

import palettepage.PalettePageFragment;

public final class PalettePagerAdapter extends FragmentPagerAdapter {

    public final SelectionPalette palette;

    public PalettePagerAdapter(SelectionPalette palette, FragmentManager manager) {
        super(manager);
        this.palette = palette;
    }

    @Override
    public final int getCount() {
        return 13;
    }

    @Override
    public final Fragment getItem(int i) {
        boolean isLast = false;
        boolean isFirst = true;
        if (i != 0) {
            isFirst = false;
        }
        SelectionPalette palette = this.palette;
        if (i == 12) {
            isLast = true;
        }
        PalettePageFragment fragment = new PalettePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageI", i);
        bundle.putInt("colorHistNum", 8);
        bundle.putInt("lPalette", palette.pageCount);
        bundle.putBoolean("isLast", isLast);
        fragment.setArguments(bundle);
        // The stored references are replaced whenever the adapter builds these pages again.
        if (isFirst) {
            palette.firstFragment = fragment;
        } else if (isLast) {
            palette.lastFragment = fragment;
        }
        return fragment;
    }
}
