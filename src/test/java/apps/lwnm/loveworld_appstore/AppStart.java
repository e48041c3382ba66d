/*
 * Walks the app from its launcher activity through every screen it opens by itself. A local
 * StoreServer is started and its url is published as a system property before any activity exists.
 * Then the launcher activity is built and captured, and the main looper is advanced in small
 * steps. At each step the next started activity's intent is taken from the application's shadow,
 * and that activity is built, idled and captured. The server is stopped however the run ends.
 */
package apps.lwnm.loveworld_appstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StoreServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric plays the host. It creates the Application named in the manifest,
 * launches the launcher activity, lets the app's own code run for some seconds of app time, and
 * for each activity it reaches prints the class and the visible texts and saves a PNG of the
 * window under target/screens. The store's API is the stand-in of stubs/server on this machine.
 * Surefire skips this class (its name is no test name); run it through main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StoreServer server = new StoreServer();
        server.start(0);
        // Set before any activity is built, so any code that reads store.api.url during startup
        // sees this server's address.
        System.setProperty("store.api.url", server.url());
        try {
            Activity activity = Robolectric.buildActivity(launcherActivity()).setup().get();
            File screens = new File("target/screens");
            screens.mkdirs();
            int screen = 0;
            show(activity, new File(screens, (++screen) + "-" + activity.getClass().getSimpleName() + ".png"));
            // 60 steps of 100 ms give 6 s of looper time, and each screen found adds 500 ms more
            // so it can load before it is drawn.
            for (int step = 0; step < 60; step++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Taking the intent removes it from the queue, so each started activity is built
                // only once. Only one intent is handled per step; a second one waits for the next
                // step.
                Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
                // Intents without an explicit component are skipped, since there is no class to
                // build.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, next).setup().get();
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    show(activity, new File(screens, (++screen) + "-" + type.getSimpleName() + ".png"));
                }
            }
        } finally {
            // Runs even when building an activity throws, so the server is always shut down.
            server.stop();
        }
    }

    private static Class<? extends Activity> launcherActivity() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("apps.lwnm.loveworld_appstore");
        // Takes the first launcher match; a manifest with no launcher activity for the package
        // makes get(0) throw IndexOutOfBoundsException.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + ": " + texts);
        // A window not yet laid out reports 0, so the bitmap falls back to 1080 by 1920.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only labels with content appear in the printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void main(String[] args) {
        // Exits with 0 only when the run succeeded, so scripts can check the result.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
