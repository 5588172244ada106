/*
 * Drives the real app in a fixed 360x640 dp xhdpi screen. Each screen's decor view is rendered
 * into an ARGB bitmap and written as a PNG under target/screens.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host: the launcher activity, with the more-apps list, written to
 * target/screens/main.png; with -Dimage=FILE that file is picked in the gallery and the editor is
 * written to target/screens/eraser.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the package's launch intent, so the test follows
        // whatever activity the app declares.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewGroup list = main.findViewById(R.id.recentrecyclerview);
        // Waits until the list has rows and the last row's progress bar is gone, which the test
        // takes as loading being finished.
        Robo.waitFor(() -> list.getChildCount() > 0
                && list.getChildAt(list.getChildCount() - 1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        screenshot(main, "main");
        String image = System.getProperty("image");
        if (image == null) {
            return;
        }
        main.findViewById(R.id.btn_gallery).performClick();
        // The gallery button's request is answered with RESULT_OK and the file's uri, as a picker
        // would answer it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(image))));
        // The editor is built from the intent that the main activity started, and is passed
        // through Robo.loaded before the screenshot.
        screenshot(Robo.loaded(Robolectric.buildActivity(EraserActivity.class, Robo.started(main, EraserActivity.class)).setup().get()), "eraser");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        // Idling first lets posted layout and loading work finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }
}
