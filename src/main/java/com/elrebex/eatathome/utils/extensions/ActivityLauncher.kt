package com.elrebex.eatathome.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

object ActivityLauncher {

    /**
     * The intents given here are the TimersService commands, so they start the service.
     */
    fun launch(context: Context, intent: Intent) {
        context.startService(intent)
    }

    /**
     * An explicit intent to the class, with no extras or flags added.
     */
    fun launch(context: Context, activity: KClass<out Activity>) {
        context.startActivity(Intent(context, activity.java))
    }
}
