package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The editor's image. It edits its own copy of the bitmap it is given: mode 1 erases with a round
 * brush, 2 clears the region of similar colour, 3 draws a lasso to cut inside or outside, 4
 * restores the original pixels with the brush; 0 does nothing. Tools act offset pixels above the
 * finger. Each stroke, auto erase and lasso cut is one undo step.
 */
public class EraserView extends ImageView {

    public interface ActionListener {
        void onTouchAction(int action);

        void onLassoAction(int action);
    }

    public interface UndoRedoListener {
        void onUndoChanged(boolean enabled, int count);

        void onRedoChanged(boolean enabled, int count);
    }

    private static final PorterDuffXfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private static final PorterDuffXfermode SRC = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    private Bitmap bitmap;
    private Canvas editCanvas;
    private BitmapShader originalShader;
    private final ArrayList<Bitmap> undoSteps = new ArrayList<>();
    private final ArrayList<Bitmap> redoSteps = new ArrayList<>();
    private int mode, offset, radius = 20, threshold = 30;
    private float scale = 1, brush;
    private boolean erasing, touching;
    private float[] point, lastPoint, autoPoint;
    private Path lasso;
    private boolean lassoClosed;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ActionListener actionListener;
    private UndoRedoListener undoRedoListener;

    public EraserView(Context context) {
        super(context);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
    }

    /** Keeps a mutable copy to edit, with alpha even for an opaque photo, and a copy of the original for restore. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        bitmap.setHasAlpha(true);
        editCanvas = new Canvas(bitmap);
        originalShader = new BitmapShader(bm.copy(Bitmap.Config.ARGB_8888, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        super.setImageBitmap(bitmap);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void enableErasing(boolean erasing) {
        this.erasing = erasing;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The zoom scale of the editor area, so that radius and offset keep their size on screen. */
    public void updateScale(float scale) {
        this.scale = scale;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!erasing || mode == 0) {
            return false;
        }
        // The point the tool acts at, in bitmap pixels.
        point = new float[] { event.getX(), event.getY() - offset / scale };
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        brush = inverse.mapRadius(radius / scale);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touching = true;
            actionListener.onTouchAction(0);
            if (mode == 3) {
                lasso = new Path();
                lasso.moveTo(point[0], point[1]);
                lassoClosed = false;
            } else {
                newStep();
                if (mode == 2) {
                    autoPoint = point;
                    autoErase();
                } else {
                    stroke(point, point);
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (mode == 3) {
                lasso.lineTo(point[0], point[1]);
            } else if (mode != 2) {
                stroke(lastPoint, point);
            }
            break;
        case MotionEvent.ACTION_UP:
            touching = false;
            actionListener.onTouchAction(1);
            if (mode == 3) {
                lasso.close();
                lassoClosed = true;
                actionListener.onLassoAction(5);
            }
            break;
        }
        lastPoint = point;
        invalidate();
        return true;
    }

    /** Erases (mode 1) or restores the original (mode 4) along a line, with the round brush. */
    private void stroke(float[] from, float[] to) {
        brushPaint.setStrokeWidth(brush * 2);
        brushPaint.setShader(mode == 4 ? originalShader : null);
        brushPaint.setXfermode(mode == 4 ? SRC : CLEAR);
        editCanvas.drawLine(from[0], from[1], to[0], to[1], brushPaint);
    }

    /** Clears the connected region whose colours lie within the threshold of the touched pixel. */
    private void autoErase() {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int x = (int) autoPoint[0], y = (int) autoPoint[1];
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        seen[y * width + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) > threshold
                    || Math.abs(Color.green(c) - Color.green(seed)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(seed)) > threshold) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            int px = i % width;
            int[] next = { px > 0 ? i - 1 : -1, px < width - 1 ? i + 1 : -1, i - width, i + width };
            for (int n : next) {
                if (n >= 0 && n < pixels.length && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Redoes the last auto erase with the current threshold, in place of its earlier result. */
    public void applyThreshold() {
        if (autoPoint == null) {
            return;
        }
        copyIn(undoSteps.get(undoSteps.size() - 1));
        autoErase();
        invalidate();
    }

    /** Clears inside (true) or outside (false) the closed lasso, then drops the lasso. */
    public void cutLasso(boolean inside) {
        if (lasso == null || !lassoClosed) {
            return;
        }
        newStep();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(CLEAR);
        lasso.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        editCanvas.drawPath(lasso, paint);
        lasso = null;
        invalidate();
    }

    /** Keeps the image as it is before a change as an undo step; a new step clears redo. */
    private void newStep() {
        undoSteps.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        redoSteps.clear();
        autoPoint = null;
        reportSteps();
    }

    public void undo() {
        move(undoSteps, redoSteps);
    }

    public void redo() {
        move(redoSteps, undoSteps);
    }

    private void move(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        copyIn(from.remove(from.size() - 1));
        autoPoint = null;
        reportSteps();
        invalidate();
    }

    private void reportSteps() {
        undoRedoListener.onUndoChanged(!undoSteps.isEmpty(), undoSteps.size());
        undoRedoListener.onRedoChanged(!redoSteps.isEmpty(), redoSteps.size());
    }

    /** Replaces the edited image's pixels with those of an undo or redo step. */
    private void copyIn(Bitmap step) {
        Paint paint = new Paint();
        paint.setXfermode(SRC);
        editCanvas.drawBitmap(step, 0, 0, paint);
    }

    /** A copy of the edited image, transparent where erased; null when there is no image. */
    public Bitmap getFinalBitmap() {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Draws the brush outline while a finger is down, and the lasso line, where the tool acts. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        outlinePaint.setStrokeWidth(2 / scale);
        canvas.save();
        canvas.concat(getImageMatrix());
        if (lasso != null) {
            canvas.drawPath(lasso, outlinePaint);
        } else if (touching && mode != 3) {
            canvas.drawCircle(point[0], point[1], brush, outlinePaint);
        }
        canvas.restore();
    }
}
