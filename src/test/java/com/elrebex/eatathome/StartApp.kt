package com.elrebex.eatathome

import android.graphics.Bitmap
import android.graphics.Canvas
import com.elrebex.eatathome.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app against the server stand-in and shows its first screen: the texts on stdout and
 * the picture in target/screen.png. Not a test: surefire's default run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    init {
        // The server and its base URL must exist before the activity builds its network client.
        TestServer.start()
    }

    @Test
    fun start() {
        // setup() runs the activity through create, start and resume.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // The feed has loaded once the served themes are on the screen.
        waitFor { "Завтраки" in screen.texts() }
        screen.texts().filter { it.isNotBlank() }.forEach(::println)
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        // The path is relative to the working directory. PNG is lossless, so the quality of 100 is
        // ignored.
        FileOutputStream("target/screen.png").use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
