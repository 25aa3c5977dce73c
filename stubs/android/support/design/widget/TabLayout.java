// Stand-in for android.support.design.widget.TabLayout (design library 28): a row of tabs, one per
// ViewPager page; a tab click selects its page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Each tab is a plain selectable view; the selected one follows the pager's current page. */
public class TabLayout extends LinearLayout {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each tab is a blank view. Unlike the library, no page title is shown, and the tabs are not
     * rebuilt when the adapter or its data changes.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            View tab = new View(getContext());
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(pageListener);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
