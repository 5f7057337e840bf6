/*
 * Supplies the selection pager with one SelectionPageFragment for each group of PER_PAGE pictures.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The selection pages, each a SelectionPageFragment with PER_PAGE of the PICTURES pictures.
 */
public final class SelectionScreenPagerAdapter extends FragmentPagerAdapter {
    public static final int PICTURES = 8;
    public static final int PER_PAGE = 4;

    public SelectionScreenPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public final int getCount() {
        // Ceiling division gives a partial group its own page: (8 + 3) / 4 = 2, and 9 pictures
        // would give 3.
        return (PICTURES + PER_PAGE - 1) / PER_PAGE;
    }

    @Override
    public final Fragment getItem(int position) {
        SelectionPageFragment fragment = new SelectionPageFragment();
        Bundle bundle = new Bundle();
        // Ids start at 1, so page 0 begins at 1 and page 1 at 5. Arguments keep the value when the
        // framework recreates the fragment.
        bundle.putInt("first", position * PER_PAGE + 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
