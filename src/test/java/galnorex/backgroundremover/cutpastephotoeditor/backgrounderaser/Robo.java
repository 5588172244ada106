package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests and Launch. */
final class Robo {

    /** Runs the main looper, where async-http, Glide and the editor's loader call back, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity that the activity started with the given class, skipping the others; null if none. */
    static Intent started(Activity activity, Class<?> target) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Writes the image to a file and opens it in the editor as MainActivity does; waits until it is loaded. */
    static EraserActivity openEditor(Bitmap image, Bitmap.CompressFormat format) throws IOException, InterruptedException {
        File file = File.createTempFile("photo", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(format, 100, out);
        }
        return loaded(openEditor(Uri.fromFile(file)));
    }

    /** Lets the editor's delayed start and its loader run until the image is in the editor area. */
    static EraserActivity loaded(EraserActivity editor) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup area = editor.findViewById(R.id.main_rel);
        waitFor(() -> area.getChildCount() == 2);
        return editor;
    }

    static EraserActivity openEditor(Uri uri) {
        return Robolectric.buildActivity(EraserActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
    }

    /** The editor's EraserView, which the activity puts above the green overlay. */
    static EraserView editorView(Activity editor) {
        return (EraserView) ((ViewGroup) editor.findViewById(R.id.main_rel)).getChildAt(1);
    }

    /** Sends a finger's path to the view: down at the first point, moves, up at the last. */
    static void drag(View view, float... xy) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A width x height image of one colour. */
    static Bitmap image(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
