/*
 * Gives Context and activity helpers for the soft keyboard, colors, toasts and the status bar
 * color.
 */
package space.jalrinex.kex.ui

import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.hideKeyboard(view: View) {
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.getCompatColor(colorRes: Int) = when {
  // From API 23 the platform getColor is used; older versions go through ContextCompat.
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> getColor(colorRes)
  else -> ContextCompat.getColor(this, colorRes)
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun FragmentActivity.setStatusBarColor(colorRes: Int) {
  // Below Lollipop the call does nothing.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
  }
}
