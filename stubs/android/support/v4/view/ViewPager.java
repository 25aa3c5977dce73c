// Stand-in for android.support.v4.view.ViewPager (support-core-ui 28): shows the adapter's current
// page and tells listeners when another is selected.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Only the current page is instantiated; pages change through setCurrentItem (no swiping). */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private Object page;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (page != null) this.adapter.destroyItem(this, currentItem, page);
        this.adapter = adapter;
        currentItem = 0;
        page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) return;
        adapter.destroyItem(this, currentItem, page);
        currentItem = item;
        page = adapter.instantiateItem(this, item);
        // Only onPageSelected is called; the library also reports onPageScrolled and
        // onPageScrollStateChanged as the page moves.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
