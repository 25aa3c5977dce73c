/*
 * Turns a view click into a call on a shared callback, together with the item position captured at
 * construction, so one handler can tell list rows apart.
 */
package com.elrebex.eatathome.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
