// Staging placeholder, removed when ui/main/MainActivity.kt joins the build: TimersService names it.
package com.elrebex.eatathome.ui.main

class MainActivity : android.app.Activity()
