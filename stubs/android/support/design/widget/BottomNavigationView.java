// Stand-in for android.support.design.widget.BottomNavigationView (design library 28): one item
// view per entry of the menu named by app:menu; a click selects or reselects it.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Child 0 is a BottomNavigationMenuView whose children are the items, in menu order. Each item
 * view has its menu item's id and shows its title on one line under its icon, at 12sp, and at 14sp
 * in the theme's colorPrimary while selected (the library's defaults); an item is as wide as its
 * title, and the row's spare width is shared out evenly. The selected item survives a restart
 * through the view's saved state.
 */
public class BottomNavigationView extends FrameLayout {
    private final Menu menu;
    private final BottomNavigationMenuView menuView;
    private OnNavigationItemSelectedListener selectedListener;
    private OnNavigationItemReselectedListener reselectedListener;
    private int selected;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // There are no design-library attributes in R, so app:menu is found by its name.
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"menu".equals(attrs.getAttributeName(i))) continue;
            // A menu of more than five items is shown in full here; the library throws on the
            // sixth.
            new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        int selectedColor = theme.getColor(0, 0);
        theme.recycle();
        menuView = new BottomNavigationMenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < menu.size(); i++) {
            final int index = i;
            MenuItem item = menu.getItem(i);
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            label.setMaxLines(1);
            label.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                    new int[] {selectedColor, label.getCurrentTextColor()}));
            label.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            BottomNavigationItemView itemView = new BottomNavigationItemView(context);
            itemView.setId(item.getItemId());
            itemView.addView(label);
            itemView.setOnClickListener(v -> onItemClick(index));
            menuView.addView(itemView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnNavigationItemReselectedListener(OnNavigationItemReselectedListener listener) {
        reselectedListener = listener;
    }

    private void onItemClick(int index) {
        MenuItem item = menu.getItem(index);
        if (index == selected && reselectedListener != null) reselectedListener.onNavigationItemReselected(item);
        else if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) select(index);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            itemView.setSelected(i == index);
            ((TextView) itemView.getChildAt(0)).setTextSize(i == index ? 14 : 12);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selected", selected);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        select(bundle.getInt("selected"));
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnNavigationItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }
}
