package com.elrebex.eatathome

import android.app.Application
import com.elrebex.eatathome.core.backport.BackportMigrator
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.core.di.DaggerInjector
import com.elrebex.eatathome.core.di.factory.AppModule
import space.jalrinex.kex.Kex

/**
 * The app's start: configures kex, builds the dependency graph every AppDependencies() is filled
 * from, then moves favorites out of the old database.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Kex.configure { context = applicationContext }
        // Must run before any AppDependencies is created, since its constructor calls
        // injector.inject and would throw NullPointerException while injector is still null.
        AppDependencies.injector = DaggerInjector.builder().appModule(AppModule(applicationContext)).build()
        BackportMigrator(this).migrate()
    }
}
