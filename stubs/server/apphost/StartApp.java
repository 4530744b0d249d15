// Start command: runs the app under Robolectric (its host here) against the API stand-in. With the tests' base
// (AppTestBase) it starts the stand-in and points the JVM at it, runs the manifest's Application and launcher
// activity, lets the welcome pass and follows the started intent to MainActivity; it prints the texts that
// screen shows and writes <build dir>/start-screen.png.  mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package apphost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.yutang.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The native graphics look their JNI constants (the NIO buffer and FileDescriptor classes) up on first use,
        // handing the caller's JNIEnv over in one shared variable: two threads there at once (xUtils' image threads
        // decoding the deal tab's pictures with BitmapFactory.decodeFile) make the lookup fail and abort the JVM
        // ("JniConstants: Class not found: java/nio/FloatBuffer"). The main thread makes that first use alone.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity screen = launchMain();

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
