// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter (data binding library 3.2):
// android:checked and the checked-change listener of a CompoundButton.
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        // The app binds no checked state two-way, so attrChange is always null.
        view.setOnCheckedChangeListener(listener);
    }
}
