package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A page-change listener that only cares which page is selected.
 */
public interface SelectionListener extends ViewPager.OnPageChangeListener {
    void onSelectionChanged(int i);

    /**
     * Only the selected index is forwarded; scroll progress and state changes are ignored.
     */
    @Override
    default void onPageSelected(int position) {
        onSelectionChanged(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
