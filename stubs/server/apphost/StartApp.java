// Start command: runs the app under Robolectric (its host here) against the API stand-in. It starts the
// stand-in and points the JVM at it, runs the manifest's Application and launcher activity, lets the welcome
// pass, follows the started intent to the next screen (MainActivity), prints the texts it shows and writes
// <build dir>/start-screen.png.  mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The native graphics look their JNI constants (the NIO buffer and FileDescriptor classes) up on first use,
        // handing the caller's JNIEnv over in one shared variable: two threads there at once (xUtils' image threads
        // decoding the deal tab's pictures with BitmapFactory.decodeFile) make the lookup fail and abort the JVM
        // ("JniConstants: Class not found: java/nio/FloatBuffer"). The main thread makes that first use alone.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        ApiServer.Handle api = ApiServer.start(0);
        api.applySystemProperties();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The user allows the storage permission the welcome screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(screen.getClass().getName() + " started nothing");
        }
        screen = launch(next);

        // Replies arrive on other threads: wait until the texts stay the same for 3 s (at most 30 s).
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 30000, same = 0; same < 3000 && System.currentTimeMillis() < end; ) {
            idle(250);
            List<String> now = visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>());
            same = now.equals(texts) ? same + 250 : 0;
            texts = now;
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String t : texts) {
            System.out.println("  " + t);
        }

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // test_config.properties sits in <build dir>/test-classes/com/android/tools/.
        File buildDir = new File(StartApp.class.getResource("/com/android/tools/test_config.properties").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        File png = new File(buildDir, "start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        api.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static List<String> visibleTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visibleTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
