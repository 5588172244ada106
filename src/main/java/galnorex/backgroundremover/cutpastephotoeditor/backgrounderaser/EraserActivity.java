/*
 * Runs the background-eraser editing screen. One second after creation it loads the image from the
 * launching intent on a worker thread and fits it to the area below the toolbars. It then hands
 * the image to an EraserView inside mainLayout, together with a green-tinted copy that shows only
 * while restoring. Tool buttons set the view's mode (erase 1, auto 2, lasso 3, restore 4, zoom 0)
 * and swap which seek-bar panel is visible, while three seek listeners forward offset, radius and
 * threshold values. The view reports undo/redo counts and touch events back through listeners, and
 * saving stores the result in the static resultBitmap before opening LoadingAdsActivity.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.LoadingActivity.LoadingAdsActivity;

public class EraserActivity extends Activity implements View.OnClickListener {
	
	Typeface fontTypeface;
	SharedPreferences prefs;

	/**
	 * The three offset bars belong to the erase/restore, auto and lasso panels; all three share
	 * one OffsetSeekListener, so moving any of them sets the same editor offset.
	 */
	private SeekBar offsetSeekBar, offsetSeekBar1, offsetSeekBar2 , radiusSeekBar, thresholdSeekBar;

	private EraserView editorView;

	private RelativeLayout mainLayout;
	private ImageView overlayImage;

	/**
	 * Filled from editorView.getFinalBitmap() on save and recycled in onDestroy; being public and
	 * static, it is reachable without an instance of this activity.
	 */
	public static Bitmap resultBitmap;

	/**
	 * Written by the loader thread in loadImage and read on the UI thread in setupEditor, which
	 * runs only after the progress dialog is dismissed.
	 */
	private Bitmap importedBitmap = null;
	private TextView headerText, descText ,undoText,redoText ;

	private ImageButton zoomButton, eraseButton, restoreButton, autoButton, undoButton, redoButton, backButton,
	saveButton, bgButton, lassoButton, upButton;

	private RelativeLayout zoomLayout, eraseLayout, autoLayout, lassoLayout, downLayout,
	zoomButtonLayout, eraseButtonLayout, restoreButtonLayout, autoButtonLayout, lassoButtonLayout,  upButtonsLayout , downButtonsLayout;

	private LinearLayout lassoCutLayout,thresholdSeekLayout ,offsetSeekLayout;

	private RelativeLayout descLayout;
	private LinearLayout instructionsLayout;
	private RelativeLayout arrowUpLayout, instruction1Layout, instruction2Layout;
	private RelativeLayout seekContainer;
	private RelativeLayout offsetLayout;
	/**
	 * Both arrays are filled in bindViews in the order auto, erase, restore, lasso, zoom at
	 * indexes 0 to 4.
	 */
	private View[] buttonLayouts = new View[5];
	private View[] buttonHighlights = new View[5];
	private ImageView backgroundImage;
	private Animation slideUpAnimation,slideDownAnimation,scaleAnimation;

	public static Uri imageUri;

	private RelativeLayout bwLayout;

	/**
	 * Set by the loader thread on any failure and checked by the progress dialog's dismiss
	 * listener to choose between an error toast and setupEditor.
	 */
	private boolean importFailed = false;
	/**
	 * Selects which of six backgrounds is shown behind the image; cycleBackground steps it 1 to 6
	 * and back to 1, and onCreate resets it to 1 because the static value would otherwise carry
	 * over from an earlier instance.
	 */
	public static int backgroundIndex = 1;
	
	private RelativeLayout insideCutLayout,outsideCutLayout;
	/**
	 * Display width and display height minus ImageUtils.dpToPx(this, 120), measured in onCreate;
	 * together they bound the loaded image and the decoded backgrounds.
	 */
	private int screenWidth, canvasHeight;

	/**
	 * Asks before leaving: "yes" finishes the activity and "no" only closes the dialog. The
	 * device-default dialog theme is used from API 14, and the Holo theme below that.
	 */
	public void showLeaveDialog() {

		int style = Build.VERSION.SDK_INT >= 14 ? android.R.style.Theme_DeviceDefault_Dialog_NoActionBar
				: android.R.style.Theme_Holo_Dialog_NoActionBar;

		AlertDialog dialog = new AlertDialog.Builder(this, style)
				.setMessage(getResources().getString(R.string.leave_page_msg))
				.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				}).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						dialog.cancel();

					}
				}).create();

		// The window animation style must be set on the created dialog before show() for it to
		// take effect on the first appearance.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		dialog.show();
	}

	/**
	 * Decodes the image off the UI thread behind a non-cancelable progress dialog. Every path,
	 * success or failure, ends in dismiss(), and the dismiss listener then either shows the import
	 * error and finishes, or builds the editor.
	 */
	private void loadImage(final Uri uri) {
		imageUri = uri;
		importFailed = false;
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.importing_image),
				true);

		progressDialog.setCancelable(false);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The larger of screenWidth and canvasHeight is passed as the size bound, so
					// the first decode is capped on its longest side before the exact fit below.
					importedBitmap = ImageUtils.loadBitmap(imageUri, EraserActivity.this,
							screenWidth > canvasHeight ? screenWidth : canvasHeight);

					Log.i("texting", importedBitmap.getWidth() + " " + screenWidth + " Resizing Image " + (importedBitmap.getWidth() > screenWidth || importedBitmap.getHeight() > canvasHeight) + " " + importedBitmap.getHeight() + " " + canvasHeight);

					// Resizes when the bitmap overflows either bound, or when it is smaller in
					// both. With bounds 1080x1560, a 2000x1500 image is resized (too wide) and so
					// is an 800x1200 image (smaller in both), but a 1080x1000 image is kept, since
					// its width is not smaller.
					if (importedBitmap.getWidth() > screenWidth || importedBitmap.getHeight() > canvasHeight
							|| (importedBitmap.getWidth() < screenWidth && importedBitmap.getHeight() < canvasHeight)) {

						importedBitmap = ImageUtils.resizeBitmap(importedBitmap, screenWidth, canvasHeight);

					}

					// A null result, whether from loading or resizing, counts as a failure so the
					// dismiss listener finishes instead of calling setupEditor.
					if (importedBitmap == null)
						importFailed = true;

					// Holds the progress dialog on screen for at least one second after a
					// successful load.
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
					importFailed = true;
					progressDialog.dismiss();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					importFailed = true;
					progressDialog.dismiss();
				}

				progressDialog.dismiss();
			}
		}).start();

		// The dismiss listener runs on the UI thread, which is where setupEditor must build and
		// attach views; the listener is registered only after the thread starts, so its order
		// relative to the thread's dismiss() calls is not fixed by this code.
		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (importFailed) {
					Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
					finish();
				} else
					setupEditor();

			}
		});
	}

	/**
	 * Back goes through the same confirmation as the back button instead of closing at once.
	 */
	@Override
	public void onBackPressed() {
		showLeaveDialog();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the window no longer
		// accepts it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_eraser);

		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);

		slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);

		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_anim);

		
		fontTypeface = Typeface.createFromAsset(getAssets(), "cinzel-decorative-bold.ttf");
		
		
		// bindViews must run before anything below touches the view fields, because it assigns
		// them and wires all click and seek listeners.
		bindViews();
		
	
		TextView  tv = (TextView) findViewById(R.id.headertext);
		tv.setTypeface(fontTypeface);

		tv = (TextView) findViewById(R.id.txt_offset);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_offset1);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_offset2);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_radius);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_threshold);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_inside);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_outside);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_erase);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_auto);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_lasso);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_restore);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_zoom);
		tv.setTypeface(fontTypeface);

		tv = (TextView) findViewById(R.id.txt_erase1);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_auto1);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_lasso1);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_restore1);
		tv.setTypeface(fontTypeface);
		tv = (TextView) findViewById(R.id.txt_zoom1);
		tv.setTypeface(fontTypeface);

		prefs = getSharedPreferences("MyPrefs",
				Context.MODE_PRIVATE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		// canvasHeight leaves room for the top and bottom toolbars; both values must be set before
		// InitRunnable runs, because it uses them for the background and image sizes.
		canvasHeight = metrics.heightPixels - ImageUtils.dpToPx(this, 120);

		backgroundIndex = 1;
		
		// The delayed post runs InitRunnable on the UI thread one second later, after layout, so
		// the first background and the image load start only then.
		mainLayout.postDelayed(new InitRunnable(), 1000);

	}


	/**
	 * Runs once, on the UI thread after the post delay: it sets the transparent-pattern background
	 * sized to the canvas, then loads the image whose Uri came in the launching intent's data.
	 */
	class InitRunnable implements Runnable {

		@Override
		public void run() {

			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.bg_transparent,
					screenWidth, canvasHeight));

			loadImage(getIntent().getData());

		}		
	}
	
	/**
	 * Looks up every view used by the screen, registers this activity as the click listener for
	 * the toolbar and tool buttons and both lasso cut choices, and attaches the three seek-bar
	 * listener types.
	 */
	private void bindViews() {
		
		arrowUpLayout = (RelativeLayout) findViewById(R.id.rel_arrow_up);
		autoLayout = (RelativeLayout) findViewById(R.id.rel_auto);
		eraseLayout = (RelativeLayout) findViewById(R.id.rel_color);
		bwLayout = (RelativeLayout) findViewById(R.id.rel_bw);
		lassoLayout = (RelativeLayout) findViewById(R.id.rel_lasso);
		zoomLayout = (RelativeLayout) findViewById(R.id.rel_zoom);
		descLayout = (RelativeLayout) findViewById(R.id.rel_desc);
		instructionsLayout = (LinearLayout) findViewById(R.id.rel_instr);
		instruction1Layout = (RelativeLayout) findViewById(R.id.rel_instr1);
		instruction2Layout = (RelativeLayout) findViewById(R.id.rel_instr2);
		offsetLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
		seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);

		autoButtonLayout = (RelativeLayout) findViewById(R.id.auto_btn_rel);
		eraseButtonLayout = (RelativeLayout) findViewById(R.id.erase_btn_rel);
		restoreButtonLayout = (RelativeLayout) findViewById(R.id.restore_btn_rel);
		lassoButtonLayout = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
		zoomButtonLayout = (RelativeLayout) findViewById(R.id.zoom_btn_rel);

		headerText = (TextView) findViewById(R.id.headertext);
		descText = (TextView) findViewById(R.id.txt_desc);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
		offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
		lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
		insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
		outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
		undoButton = (ImageButton) findViewById(R.id.btn_undo);
		redoButton = (ImageButton) findViewById(R.id.btn_redo);
		upButton = (ImageButton) findViewById(R.id.btn_up);
		upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);
		downButtonsLayout = (RelativeLayout) findViewById(R.id.rel_down_btns);
		downLayout = (RelativeLayout) findViewById(R.id.rel_down);
		autoButton = (ImageButton) findViewById(R.id.auto_btn);
		eraseButton = (ImageButton) findViewById(R.id.erase_btn);
		restoreButton = (ImageButton) findViewById(R.id.restore_btn);
		lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
		zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		saveButton = (ImageButton) findViewById(R.id.save_image_btn);
		bgButton = (ImageButton) findViewById(R.id.btn_bg);
		backgroundImage = (ImageView) findViewById(R.id.tbg_img);
		undoText = (TextView)findViewById(R.id.txt_undo);
		redoText = (TextView)findViewById(R.id.txt_redo);


		upButton.setOnClickListener(this);
		downLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);

		// Undo and redo stay disabled until the editor's UndoRedoListener reports that there is
		// something to undo or redo.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);

		saveButton.setOnClickListener(this);
		bgButton.setOnClickListener(this);
		eraseButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		insideCutLayout.setOnClickListener(this);
		outsideCutLayout.setOnClickListener(this);

		buttonLayouts[0] = findViewById(R.id.auto_btn_lay);
		buttonLayouts[1] = findViewById(R.id.erase_btn_lay);
		buttonLayouts[2] = findViewById(R.id.restore_btn_lay);
		buttonLayouts[3] = findViewById(R.id.lasso_btn_lay);
		buttonLayouts[4] = findViewById(R.id.zoom_btn_lay);

		buttonHighlights[0] = findViewById(R.id.auto_btn_lay1);
		buttonHighlights[1] = findViewById(R.id.erase_btn_lay1);
		buttonHighlights[2] = findViewById(R.id.restore_btn_lay1);
		buttonHighlights[3] = findViewById(R.id.lasso_btn_lay1);
		buttonHighlights[4] = findViewById(R.id.zoom_btn_lay1);

		offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
		offsetSeekBar1 = (SeekBar) findViewById(R.id.offset_seekbar1);
		offsetSeekBar2 = (SeekBar) findViewById(R.id.offset_seekbar2);
		OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
		offsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
		offsetSeekBar1.setOnSeekBarChangeListener(offsetSeekListener);
		offsetSeekBar2.setOnSeekBarChangeListener(offsetSeekListener);

		radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());

		thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
		thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());

	}

	/**
	 * Maps bar progress to a signed offset by subtracting 150, so progress 150 means 0, and the
	 * initial progress of 225 gives 75.
	 */
	class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// The bars can move before setupEditor has created the editor, so changes made then
			// are ignored.
			if (editorView != null) {
				editorView.setOffset(progress - 150);
				editorView.invalidate();
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/**
	 * Adds 2 so the radius is never below 2; the initial progress of 18 gives a radius of 20.
	 */
	class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (editorView != null) {
				editorView.setRadius(progress + 2);
				editorView.invalidate();
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}

	/**
	 * Acts only when the user releases the bar, so the threshold is applied once per drag instead
	 * of on every step. The value is progress plus 10, and the initial progress of 20 gives 30. A
	 * programmatic setProgress never calls onStopTrackingTouch, so it does not reach the editor.
	 */
	class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (editorView != null) {
				editorView.setThreshold(seekBar.getProgress() + 10);
				editorView.applyThreshold();
			}
		}
	}

	/**
	 * Steps through six backgrounds: index 1 shows tbg1, 2 shows tbg2, and so on up to 5 showing
	 * tbg5, and 6 returns to the transparent pattern as index 1. The button always shows the
	 * drawable that the next tap will display.
	 */
	private void cycleBackground() {
		if (backgroundIndex == 1) {
			backgroundIndex = 2;
			// Clearing the image first releases the view's reference to the old background before
			// the next one is decoded.
			backgroundImage.setImageBitmap(null);

			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg1, screenWidth,
					canvasHeight));
			bgButton.setBackgroundResource(R.drawable.tbg2);
		} else if (backgroundIndex == 2) {
			backgroundIndex = 3;
			backgroundImage.setImageBitmap(null);
			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg2, screenWidth,
					canvasHeight));
			bgButton.setBackgroundResource(R.drawable.tbg3);
		} else if (backgroundIndex == 3) {
			backgroundIndex = 4;
			backgroundImage.setImageBitmap(null);
			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg3, screenWidth,
					canvasHeight));
			bgButton.setBackgroundResource(R.drawable.tbg4);
		} else if (backgroundIndex == 4) {
			backgroundIndex = 5;
			backgroundImage.setImageBitmap(null);
			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg4, screenWidth,
					canvasHeight));
			bgButton.setBackgroundResource(R.drawable.tbg5);
		} else if (backgroundIndex == 5) {
			backgroundIndex = 6;
			backgroundImage.setImageBitmap(null);
			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg5, screenWidth,
					canvasHeight));
			bgButton.setBackgroundResource(R.drawable.bg_transparent);
		} else if (backgroundIndex == 6) {
			backgroundIndex = 1;
			backgroundImage.setImageBitmap(null);
			backgroundImage.setImageBitmap(ImageUtils.decodeResource(EraserActivity.this, R.drawable.bg_transparent,
					screenWidth, canvasHeight));
			bgButton.setBackgroundResource(R.drawable.tbg1);
		}
	}

	/**
	 * Runs on the UI thread once loading succeeds. It builds the editor and the tinted overlay
	 * from importedBitmap, resets the seek bars, and swaps both views into mainLayout at scale 1.
	 * It then wires the listeners and recycles the imported bitmap.
	 */
	private void setupEditor() {

		editorView = new EraserView(this);

		overlayImage = new ImageView(this);

		editorView.setImageBitmap(importedBitmap);
		// The overlay has to be built before importedBitmap is recycled further down.
		overlayImage.setImageBitmap(createOverlayBitmap(importedBitmap));

		// The editor starts in mode 0 with erasing off, which matches zoom until a tool is chosen.
		editorView.enableErasing(false);
		editorView.setMode(0);
		editorView.invalidate();

		// editorView already exists here, so these calls reach the offset and radius listeners
		// (offset 75, radius 20); the threshold value only reaches the editor when the user next
		// releases that bar.
		offsetSeekBar.setProgress(225);
		radiusSeekBar.setProgress(18);
		thresholdSeekBar.setProgress(20);

		RelativeLayout parent = (RelativeLayout) findViewById(R.id.main_rel_parent);

		// The parent's layout params are read before mainLayout is rebuilt and then set back, so
		// the parent keeps its original layout.
		RelativeLayout.LayoutParams originalParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();

		// Removes views from any earlier setup and resets the zoom scale left by the pinch
		// listener.
		mainLayout.removeAllViews();
		mainLayout.setScaleX(1f);
		mainLayout.setScaleY(1f);

		// The overlay is added first so the editor draws on top of it.
		mainLayout.addView(overlayImage);
		mainLayout.addView(editorView);

		parent.setLayoutParams(originalParams);

		editorView.invalidate();
		
		overlayImage.setVisibility(View.GONE);

		editorView.setUndoRedoListener(new EraserView.UndoRedoListener() {

			@Override
			public void onRedoChanged(final boolean enabled, final int count) {

				if (enabled)
					updateUndoRedoButton(redoText, count, redoButton, R.drawable.ic_redo, enabled);
				else
					updateUndoRedoButton(redoText, count, redoButton, R.drawable.ic_redo_1, enabled);

			}

			@Override
			public void onUndoChanged(final boolean enabled, final int count) {

				if (enabled)
					updateUndoRedoButton(undoText, count, undoButton, R.drawable.ic_undo, enabled);
				else
					updateUndoRedoButton(undoText, count, undoButton, R.drawable.ic_undo_1, enabled);

			}

		});

		// Both the editor and the overlay have been given this bitmap before it is recycled here.
		importedBitmap.recycle();

		// Touch action 0 hides the seek container and action 1 shows it again; lasso action 5
		// hides the offset bar. Each change is posted through runOnUiThread so the views are
		// changed on the UI thread.
		editorView.setActionListener(new EraserView.ActionListener() {

			@Override
			public void onTouchAction(final int action) {

				EraserActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (action == 0) {
							seekContainer.setVisibility(View.GONE);
						}
						if (action == 1) {
							seekContainer.setVisibility(View.VISIBLE);
						}
					}
				});

			}

			@Override
			public void onLassoAction(final int action) {

				EraserActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (action == 5) {
							offsetLayout.setVisibility(View.GONE);
						}
					}
				});

			}
		});
	}

	/**
	 * Returns a new bitmap with the input's size and config: the input is drawn unscaled at the
	 * origin, then the whole canvas is painted green at alpha 80 of 255 (about 31%), tinting every
	 * pixel.
	 */
	public Bitmap createOverlayBitmap(Bitmap input) {
		Bitmap bmOverlay = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(80);
		canvas.drawBitmap(input, 0, 0, null);
		canvas.drawPaint(paint);
		return bmOverlay;
	}

	/**
	 * Recycles both bitmaps and clears the fields before the superclass teardown; setting
	 * resultBitmap to null also means a later save has to fill it again.
	 */
	@Override
	protected void onDestroy() {
		if (importedBitmap != null) {
			importedBitmap.recycle();
			importedBitmap = null;
		}
		if (resultBitmap != null) {
			resultBitmap.recycle();
			resultBitmap = null;
		}
		super.onDestroy();
	}

	/**
	 * Until the editor exists, every control except back only shows a warning toast.
	 */
	@Override
	public void onClick(View v) {
		if (editorView == null && v.getId() != R.id.btn_back){
			Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
		return;}

		switch (v.getId()) {

		case R.id.btn_up:

			setUpButtonsVisible(true);
			break;

		case R.id.rel_down:

			setUpButtonsVisible(false);
			break;
		
		case R.id.btn_back:
			showLeaveDialog();
			break;

		case R.id.save_image_btn:
			// A null result finishes this screen; otherwise the bitmap stays in the static field
			// and LoadingAdsActivity is told through the "GoTo" extra to continue to
			// "FeatherActivity".
			resultBitmap = editorView.getFinalBitmap();

			if (resultBitmap != null) {
				Intent i = new Intent(EraserActivity.this, LoadingAdsActivity.class);
				i.putExtra("GoTo", "FeatherActivity");
				startActivity(i);
			} else {
				finish();
			}

			break;

		// Shows a non-cancelable dialog, then a worker thread posts undo() to the UI thread, waits
		// 500 ms and dismisses the dialog, so the dialog covers the undo step.
		case R.id.btn_undo:
			final ProgressDialog progressDialog1 = ProgressDialog.show(this, "", getString(R.string.undoing) + "...",
					true);
			progressDialog1.setCancelable(false);

			new Thread(new Runnable() {
				@Override
				public void run() {

					final class UndoRunnable implements Runnable {
						public void run() {
							editorView.undo();
						}
					}

					try {

						runOnUiThread(new UndoRunnable());
						Thread.sleep(500);

					} catch (Exception e) {
						e.printStackTrace();
					}

					progressDialog1.dismiss();
				}
			}).start();

			break;

		// Same pattern as undo, with redo() posted to the UI thread and a 500 ms hold before
		// dismissing.
		case R.id.btn_redo:

			final ProgressDialog progressDialog2 = ProgressDialog.show(this, "", getString(R.string.redoing) + "...",
					true);
			progressDialog2.setCancelable(false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					final class RedoRunnable implements Runnable {
						public void run() {
							editorView.redo();
						}
					}

					try {

						runOnUiThread(new RedoRunnable());
						Thread.sleep(500);

					} catch (Exception e) {
						e.printStackTrace();
					}

					progressDialog2.dismiss();
				}
			}).start();
			
			break;

		// Each tool answers to three ids; choosing it through its highlight id (the lay1 variant)
		// leaves the upper button panel as it is, while the other two ids also collapse it.
		case R.id.erase_btn_rel:
		case R.id.erase_btn_lay1:

		case R.id.erase_btn:
			selectTool(R.id.erase_btn_lay);
			editorView.enableErasing(true);
			// Removing the pinch listener returns touches on mainLayout to the editor for drawing.
			mainLayout.setOnTouchListener(null);
			editorView.setMode(1);
			editorView.invalidate();
			if(v.getId() != R.id.erase_btn_lay1)setUpButtonsVisible(false);
			break;

		case R.id.auto_btn_rel:
		case R.id.auto_btn_lay1:

		case R.id.auto_btn:
			selectTool(R.id.auto_btn_lay);
			editorView.enableErasing(true);
			mainLayout.setOnTouchListener(null);
			editorView.setMode(2);
			editorView.invalidate();
			if(v.getId() != R.id.auto_btn_lay1)setUpButtonsVisible(false);
			break;

		case R.id.lasso_btn_rel:

		case R.id.lasso_btn_lay1:

		case R.id.lasso_btn:

			// The lasso tool brings back the offset bar, which a lasso action 5 from the editor
			// may have hidden.
			offsetLayout.setVisibility(View.VISIBLE);
			selectTool(R.id.lasso_btn_lay);
			editorView.enableErasing(true);
			mainLayout.setOnTouchListener(null);
			editorView.setMode(3);
			editorView.invalidate();
			if(v.getId() != R.id.lasso_btn_lay1)setUpButtonsVisible(false);
			break;

		case R.id.btn_bg:
			cycleBackground();
			break;
			

		// Restore is the only tool that selectTool pairs with the visible green overlay.
		case R.id.restore_btn_rel:
		case R.id.restore_btn_lay1:

		case R.id.restore_btn:

			selectTool(R.id.restore_btn_lay);
			editorView.enableErasing(true);
			mainLayout.setOnTouchListener(null);
			editorView.setMode(4);
			
			editorView.invalidate();
			if(v.getId() != R.id.restore_btn_lay1)setUpButtonsVisible(false);
			break;

		case R.id.zoom_btn_rel:
		case R.id.zoom_btn_lay1:
		case R.id.zoom_btn:

			// Zoom turns erasing off and gives mainLayout a new MultiTouchListener, so gestures
			// move the layout instead of editing the image.
			editorView.enableErasing(false);
			MultiTouchListener zoomListener = new MultiTouchListener();
			mainLayout.setOnTouchListener(zoomListener);
			selectTool(R.id.zoom_btn_lay);
			editorView.setMode(0);
			editorView.invalidate();
			if(v.getId() != R.id.zoom_btn_lay1) setUpButtonsVisible(false);
			break;

		// Cuts with the lasso, true here and false for the outside choice below, then shows the
		// offset bar again and stops any animation running on the two cut choices.
		case R.id.inside_cut_lay:

			offsetLayout.setVisibility(View.VISIBLE);
			editorView.cutLasso(true);
			insideCutLayout.clearAnimation();
			outsideCutLayout.clearAnimation();

			break;

		case R.id.outside_cut_lay:

			offsetLayout.setVisibility(View.VISIBLE);
			editorView.cutLasso(false);
			insideCutLayout.clearAnimation();
			outsideCutLayout.clearAnimation();
			break;

		}

	}

	private void setUpButtonsVisible(boolean visible){

		// Shows the upper buttons when they are hidden, and the lower row is made invisible once
		// the slide-up ends. Hiding slides the upper buttons down and shows the lower row again.
		if(visible && upButtonsLayout.getVisibility() != View.VISIBLE){

			upButtonsLayout.setVisibility(View.VISIBLE);
			upButtonsLayout.startAnimation(slideUpAnimation);
			// The listener is attached right after the animation starts, which is still before it
			// ends, so HideDownButtonsListener hides the lower row when the slide finishes.
			slideUpAnimation.setAnimationListener(new HideDownButtonsListener());
		}else if(!visible && upButtonsLayout.getVisibility() == View.VISIBLE){

			downButtonsLayout.setVisibility(View.VISIBLE);
			upButtonsLayout.startAnimation(slideDownAnimation);
			// The upper panel goes GONE at once while the slide-down animation plays on it.
			upButtonsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes the lower button row invisible when the slide-up ends, so both rows are never shown
	 * together once the upper panel is open.
	 */
	class HideDownButtonsListener implements Animation.AnimationListener{

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			downButtonsLayout.setVisibility(View.INVISIBLE);

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	/**
	 * Updates the panels and header for the chosen tool: erase and restore show the offset panel,
	 * auto the threshold panel, lasso the cut choices, and zoom none. Each offset bar is synced to
	 * the editor's current offset, so an offset of 75 becomes progress 225, and the shared
	 * listener writes that same offset back.
	 */
	public void selectTool(int btnId) {

		if (btnId == R.id.erase_btn_lay) {

			offsetSeekBar.setProgress(editorView.getOffset() + 150);

			offsetSeekLayout.setVisibility(View.VISIBLE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			
			headerText.setText(getResources().getString(R.string.erase));
		}
		if (btnId == R.id.auto_btn_lay) {
			offsetSeekBar1.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.VISIBLE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.auto));
		}
		if (btnId == R.id.lasso_btn_lay) {
			offsetSeekBar2.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.VISIBLE);
			headerText.setText(getResources().getString(R.string.lasso));
		}
		if (btnId == R.id.restore_btn_lay) {
			offsetSeekBar.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.VISIBLE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.restore));
		}
		if (btnId == R.id.zoom_btn_lay) {
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText(getResources().getString(R.string.zoom));
		}

		// The tinted overlay is visible only in restore mode and hidden for every other tool.
		if(btnId == R.id.restore_btn_lay)
			overlayImage.setVisibility(View.VISIBLE);
		else
			overlayImage.setVisibility(View.GONE);

		// Every tool except zoom passes mainLayout's current horizontal scale to the editor, so
		// edits made after a pinch use the zoom level set by the gesture.
		if (btnId != R.id.zoom_btn_lay)
			editorView.updateScale(mainLayout.getScaleX());
	}

	/**
	 * Posts to the UI thread because EraserView may call its undo/redo listener from any thread;
	 * it sets the enabled or greyed icon, the enabled state and the remaining count shown next to
	 * the button.
	 */
	public void updateUndoRedoButton(final TextView text, final int count, final ImageView img, final int resId,
			final boolean enabled) {
		runOnUiThread(new Runnable() {
			public void run() {
				img.setBackgroundResource(resId);
				img.setEnabled(enabled);
				text.setText(String.valueOf(count));
			}
		});
	}
}
