/*
 * Robolectric tests of the background-eraser editor. Each test opens an image through the Robo
 * helpers and drives buttons, seek bars and touch gestures. It then checks pixels of EraserView's
 * final bitmap, mostly by whether their alpha is zero. Before each test a red PNG is opened that
 * is as wide as the screen and 200 pixels high. drag takes x,y pairs in view coordinates, and a
 * single pair acts as a tap. Results that arrive later are polled with Robo.waitFor or reached by
 * idling the main looper.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import static galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.Robo.drag;
import static galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.Robo.editorView;
import static galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.Robo.image;
import static galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.Robo.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {
    /**
     * The two colours differ strongly in every channel, so a pixel's colour shows which region it
     * came from.
     */
    static final int RED = Color.rgb(200, 30, 30), BLUE = Color.rgb(40, 160, 230);
    /**
     * The test images are made this wide so that, fitted to the screen, one touch pixel maps to
     * one image pixel.
     */
    int width;
    EraserActivity editor;
    EraserView view;

    @Before
    public void openRedImage() throws Exception {
        width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        editor = openEditor(image(width, 200, RED), Bitmap.CompressFormat.PNG);
        view = editorView(editor);
    }

    /**
     * Only a fully transparent pixel counts as erased.
     */
    boolean erased(int x, int y) {
        return Color.alpha(view.getFinalBitmap().getPixel(x, y)) == 0;
    }

    /** The colours agree within the loss of a JPEG. */
    static void assertNear(int expected, int actual) {
        // Checks the four 8-bit channels one at a time, shifting by 0, 8, 16 and 24 bits. Each
        // channel may differ by up to 6.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xff, actual >>> shift & 0xff, 6);
        }
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting progress in code does not call onStopTrackingTouch. The threshold test calls that
     * method by hand.
     */
    void setBar(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    @Test
    public void opensImageResizedToFitAndWarnsBeforeThat() throws Exception {
        // A 100x50 JPEG is scaled up to the screen width with its 2:1 ratio kept, so on a
        // 1080-pixel screen it shows as 1080x540. Because JPEG is lossy, the centre pixel is only
        // compared as near.
        EraserActivity small = openEditor(image(100, 50, BLUE), Bitmap.CompressFormat.JPEG);
        Bitmap shown = editorView(small).getFinalBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(width / 2, shown.getHeight());
        assertNear(BLUE, shown.getPixel(width / 2, width / 4));

        File large = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(large)) {
            image(1000, 500, BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tracing loadBitmap with a limit of 100 on the 1000-pixel side: 500, 250 and 125 are each
        // at least 100, so the sample size doubles to 8. 62 is below 100, so doubling stops there,
        // and 1000/8 gives a width of 125.
        assertEquals(125, ImageUtils.loadBitmap(Uri.fromFile(large), editor, 100).getWidth());

        // No file lies behind this uri. Pressing save before an image is in place brings the
        // import warning. Once the load fails, the editor finishes and shows the import error
        // toast.
        EraserActivity loading = openEditor(Uri.parse("file:///nowhere/photo.png"));
        loading.findViewById(R.id.save_image_btn).performClick();
        assertEquals(loading.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robo.waitFor(loading::isFinishing);
        assertTrue(ShadowToast.showedToast(loading.getString(R.string.import_error)));
    }

    @Test
    public void eraseClearsAroundTheOffsetPointAlongTheDrag() {
        View up = editor.findViewById(R.id.rel_up_btns), down = editor.findViewById(R.id.rel_down_btns);
        click(R.id.btn_up);
        // After btn_up and a second of animation time, the lower button row is hidden. Choosing
        // erase then swaps the two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, down.getVisibility());
        click(R.id.erase_btn);
        assertEquals(View.GONE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
        // Dragging along y 150 clears the row at y 75, so the brush sits 75 pixels above the
        // finger by default. The finger's own row stays, as do y 105 (30 pixels off the stroke)
        // and x 200 (50 pixels past its end).
        drag(view, 50, 150, 150, 150);
        assertTrue(erased(50, 75) && erased(100, 75) && erased(150, 75));
        assertFalse(erased(100, 150) || erased(100, 105) || erased(200, 75));

        // Offset progress 150 puts the cleared point under the finger, because (250,100) itself is
        // erased. With radius progress 48 the disk reaches 45 pixels below the finger but not 55.
        setBar(R.id.radius_seekbar, 48);
        setBar(R.id.offset_seekbar, 150);
        drag(view, 250, 100);
        assertTrue(erased(250, 100) && erased(250, 145));
        assertFalse(erased(250, 155));
    }

    @Test
    public void autoClearsTheTouchedColourAndRedoesWithTheReleasedThreshold() throws Exception {
        Bitmap photo = image(width, 200, BLUE);
        Paint paint = new Paint();
        paint.setColor(RED);
        // The left 50 pixels are RED and pixels 50 to 100 are a red 20 higher in the red channel.
        // The rest of the image is blue.
        new Canvas(photo).drawRect(0, 0, 100, 200, paint);
        paint.setColor(Color.rgb(220, 30, 30));
        new Canvas(photo).drawRect(50, 0, 100, 200, paint);
        editor = openEditor(photo, Bitmap.CompressFormat.PNG);
        view = editorView(editor);
        click(R.id.auto_btn);
        setBar(R.id.offset_seekbar1, 150);
        // At the default threshold, a tap on the left band also clears the nearby red but not the
        // blue.
        drag(view, 20, 100);
        assertTrue(erased(20, 100) && erased(80, 100));
        assertFalse(erased(150, 100));

        SeekBar threshold = editor.findViewById(R.id.threshold_seekbar);
        threshold.setProgress(0);
        // Releasing the bar redoes the auto erase at the new threshold. At 0 only the touched
        // colour goes, so the slightly different red comes back.
        shadowOf(threshold).getOnSeekBarChangeListener().onStopTrackingTouch(threshold);
        assertTrue(erased(20, 100));
        assertFalse(erased(80, 100) || erased(150, 100));
    }

    @Test
    public void lassoCutsInsideOrOutsideTheLoop() {
        click(R.id.lasso_btn);
        setBar(R.id.offset_seekbar2, 150);
        float[] loop = { 50, 50, 150, 50, 150, 150, 50, 150 };
        drag(view, loop);
        // Closing the loop hides the offset bar while the inside or outside cut choice is made.
        assertEquals(View.GONE, editor.findViewById(R.id.offset_seekbar_lay).getVisibility());
        click(R.id.inside_cut_lay);
        assertTrue(erased(100, 100));
        assertFalse(erased(20, 20) || erased(200, 100));

        // The same square is drawn again and cut outside it, clearing the corner and the right
        // side.
        drag(view, loop);
        click(R.id.outside_cut_lay);
        assertTrue(erased(20, 20) && erased(200, 100));
    }

    @Test
    public void restoreBringsErasedPixelsBackUnderTheGreenOverlay() {
        // The first child of the editing area is the overlay that restore mode shows.
        View overlay = ((android.view.ViewGroup) editor.findViewById(R.id.main_rel)).getChildAt(0);
        click(R.id.erase_btn);
        setBar(R.id.offset_seekbar, 150);
        drag(view, 100, 100, 200, 100);
        assertEquals(View.GONE, overlay.getVisibility());
        click(R.id.restore_btn);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        drag(view, 100, 100);
        // Exact equality holds because the source image is a lossless PNG.
        assertEquals(RED, view.getFinalBitmap().getPixel(100, 100));
        // (180,100) lies outside the restore tap's reach, so it stays erased.
        assertTrue(erased(180, 100));
    }

    @Test
    public void zoomPinchesAndPansThenToolsHitThePixelsUnderTheFinger() {
        click(R.id.zoom_btn);
        View area = editor.findViewById(R.id.main_rel);
        View parent = editor.findViewById(R.id.main_rel_parent);
        // The finger gap grows from 100 to 200, and the test expects the area's scale to double to
        // 2.
        pinch(parent, 100, 200, 300);
        assertEquals(2f, area.getScaleX(), 0.01f);
        // A one-finger drag of 30 by 40 moves the area by the same amount.
        drag(parent, 50, 50, 80, 90);
        assertEquals(30f, area.getTranslationX(), 0.01f);
        assertEquals(40f, area.getTranslationY(), 0.01f);

        click(R.id.erase_btn);
        drag(parent, 200, 300);
        float[] point = { 200, 300 };
        Matrix inverse = new Matrix();
        area.getMatrix().invert(inverse);
        inverse.mapPoints(point);
        // Inverting the area's matrix maps the tap into area coordinates. Subtracting the view's
        // position gives view coordinates. At scale 2, the default 75-pixel offset covers 37.5
        // image pixels.
        int x = (int) (point[0] - view.getLeft()), y = (int) (point[1] - view.getTop() - 75 / 2f);
        // x+8 cleared and x+14 not checks the brush size in image pixels while zoomed.
        assertTrue(erased(x, y) && erased(x + 8, y));
        assertFalse(erased(x + 14, y));
    }

    /** Two fingers at y 100, x 100 and from, the second moving to x to. */
    static void pinch(View view, float start, float from, float to) {
        MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        // The second pointer needs its own id; the first keeps the default 0.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        at[0].x = start;
        at[0].y = at[1].y = 100;
        at[1].x = from;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointer index of the new finger goes in the action's bits from 8 upward, so this
        // event marks pointer 1 as going down.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = to;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // A pointer-up event still carries both pointers. Only the final ACTION_UP has a count of
        // 1.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void undoAndRedoFollowTheSteps() throws Exception {
        click(R.id.erase_btn);
        setBar(R.id.offset_seekbar, 150);
        drag(view, 50, 100);
        drag(view, 150, 100);
        TextView undoCount = editor.findViewById(R.id.txt_undo), redoCount = editor.findViewById(R.id.txt_redo);
        View undo = editor.findViewById(R.id.btn_undo), redo = editor.findViewById(R.id.btn_redo);
        assertEquals("2", undoCount.getText().toString());
        assertTrue(undo.isEnabled() && !redo.isEnabled());

        undo.performClick();
        Robo.waitFor(() -> redo.isEnabled());
        assertEquals("1", undoCount.getText().toString());
        assertEquals("1", redoCount.getText().toString());
        assertTrue(erased(50, 100) && !erased(150, 100));

        redo.performClick();
        Robo.waitFor(() -> !redo.isEnabled());
        assertEquals("2", undoCount.getText().toString());
        assertTrue(erased(150, 100));

        undo.performClick();
        Robo.waitFor(() -> redo.isEnabled());
        // A new stroke after an undo empties the redo history, so redo is disabled and its count
        // reads 0.
        drag(view, 250, 100);
        assertFalse(redo.isEnabled());
        assertEquals("0", redoCount.getText().toString());
    }

    @Test
    public void backgroundCyclesAndTheButtonPreviewsTheNext() {
        int[] colours = { Color.rgb(229, 115, 115), Color.rgb(129, 199, 132), Color.rgb(100, 181, 246),
                Color.rgb(255, 213, 79), Color.rgb(186, 104, 200), Color.rgb(221, 221, 221) };
        View button = editor.findViewById(R.id.btn_bg);
        android.widget.ImageView background = editor.findViewById(R.id.tbg_img);
        for (int i = 0; i < 6; i++) {
            click(R.id.btn_bg);
            assertEquals(colours[i], ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(1, 1));
            // The modulo wraps the preview: on the sixth click the background shows colours[5] and
            // the button previews colours[0].
            assertEquals(colours[(i + 1) % 6], ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(1, 1));
        }
        assertEquals(1, EraserActivity.backgroundIndex);
    }

    @Test
    public void backAsksBeforeLeaving() {
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog, and the editor stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || editor.isFinishing());
        click(R.id.btn_back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveGoesThroughTheAdScreenToAPngOfTheEditedImage() throws Exception {
        editor = openEditor(image(width, 200, RED), Bitmap.CompressFormat.JPEG);
        view = editorView(editor);
        click(R.id.erase_btn);
        setBar(R.id.offset_seekbar, 150);
        drag(view, 100, 100);
        click(R.id.save_image_btn);
        Intent ads = Robo.started(editor, LoadingActivity.LoadingAdsActivity.class);
        assertEquals("FeatherActivity", ads.getStringExtra("GoTo"));
        // With the extra set to FeatherActivity, the loading screen must start FeatherActivity
        // when its ad closes or fails. The test takes that started intent from it after it
        // finishes.
        Activity loading = Robolectric.buildActivity(LoadingActivity.LoadingAdsActivity.class, ads).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
        Activity feather = Robolectric.buildActivity(FeatherActivity.class, Robo.started(loading, FeatherActivity.class)).setup().get();
        feather.findViewById(R.id.btn_save).performClick();

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, so nothing else may be written to that directory during
        // the test.
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The erased spot comes out transparent in the saved PNG. The red from the JPEG source is
        // only near.
        assertEquals(0, Color.alpha(png.getPixel(100, 100)));
        assertNear(RED, png.getPixel(200, 100));
    }
}
