package com.elrebex.eatathome.utils.extensions

import android.app.Activity
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Shows the dialog tagged with its class name.
 */
fun DialogFragment.show(fm: FragmentManager) = show(fm, javaClass.simpleName)

/**
 * Started by the activity, so the result comes back to the activity's onActivityResult.
 */
fun FragmentActivity.startForResult(cls: KClass<out Activity>, requestCode: Int) =
    startActivityForResult(Intent(this, cls.java), requestCode)
