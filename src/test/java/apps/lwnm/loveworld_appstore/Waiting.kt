package apps.lwnm.loveworld_appstore

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, with real time for the network, until [get] gives a value (10 s at most). */
fun <T> await(what: String, get: () -> T?): T {
    // 100 rounds of 100 ms looper time give the 10 s. The 50 ms real sleep is what lets network
    // threads answer.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Waits for the app to start an activity of class [what] and gives its intent. */
fun nextStarted(what: Class<*>): Intent = await(what.simpleName) {
    // Reading the queue consumes it: a started activity of another class is dropped and not seen
    // again.
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == what.name }
}
