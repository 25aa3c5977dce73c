/*
 * Turns a compound button's checked-state change into a call on a shared callback, together with
 * the item position fixed at construction, so one handler can serve many list rows.
 */
package com.elrebex.eatathome.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(this.position, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }
}
