package com.brararo.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brararo.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (its host here): `mvn -q test -Dtest=AppStart`. Starts the API
 * stand-in, launches the manifest's launcher activity, prints the texts on its screen and writes
 * a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = AppHost.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its views are attached and laid out before they are read.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The condition holds at once, so the wait loop never runs and the main looper is
            // idled once, running only the tasks already posted.
            AppHost.idleUntil(() -> true);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getSimpleName() + "\n" + AppHost.texts(root));
            // The bitmap takes the size of the laid-out decor view. The @Config qualifiers give a
            // 360x640 dp screen at the xhdpi scale of 2.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("buildDir", "target"), "start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
