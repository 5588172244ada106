/*
 * Robolectric tests for MainActivity, the home screen, cover its banner, camera and gallery flows,
 * the more-apps list, outbound links, the help, video, back and permission dialogs, and a url
 * extra. Each test builds a fresh activity with start or an ActivityController, drives it through
 * click or clickDialog, and then reads the intents it started through shadowOf and Robo.started.
 * The ads classes used here never deliver an ad, so the loading screens always go back to the home
 * screen. The more-apps tests point ApiConfig at a MockWebServer by setting the moreapps.url
 * system property before the activity starts.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import static galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.Robo.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Runs before every test so the activity finds the storage permission already granted and does
     * not ask for it; only the permission test revokes it.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so anything it does at
     * startup has already run when this returns.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs any work the click posted, so the started
     * intents and dialogs are already there when the test checks them.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on the most recently shown dialog, so the dialog must already be on screen before this
     * is called.
     */
    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertView(String address, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void startShowsTheBannerAndHidesItOffline() {
        assertEquals(View.VISIBLE, start().findViewById(R.id.adView).getVisibility());
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the second start see no connection, so its banner must
        // be GONE while the first one stayed VISIBLE.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.adView).getVisibility());
    }

    /** The system's media store, which turns the camera's file: output into a content: URI for targets below 30. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraPhotoOpensInTheEditorAndTheTempFileGoesOnDestroy() {
        // Registering the provider under the media store authority makes its call() answer with a
        // content: URI, which lets the camera intent carry an EXTRA_OUTPUT.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.btn_camera);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertTrue(temp.exists());
        // The camera returns no data intent, so the editor must get its image from the temp file
        // the activity created before starting the camera.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(temp), started(main, EraserActivity.class).getData());
        // Destroying the activity must delete temp.jpg, so a later camera test starts without the
        // file.
        controller.destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void galleryShowsTheAdScreenThenOpensThePickedPhoto() {
        MainActivity main = start();
        click(main, R.id.btn_gallery);
        // Robo.started drains the started-activity queue up to the first match, so any intent
        // started before the ad screen is skipped.
        Intent ads = started(main, LoadingActivity.LoadingAdsActivity.class);
        assertEquals("MainActivity", ads.getStringExtra("GoTo"));
        // The InterstitialAd used here posts onAdFailedToLoad to the main looper, and
        // assertReturns idles that looper so the no-fill callback runs before the checks.
        assertReturns(Robolectric.buildActivity(LoadingActivity.LoadingAdsActivity.class, ads).setup().get());

        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start no editor; started returns null here only because nothing
        // matching is left in the queue.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(started(main, EraserActivity.class));
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, started(main, EraserActivity.class).getData());
    }

    /** The ad screen gets no ad and goes back to the home screen, starting nothing. */
    static void assertReturns(Activity loading) {
        // Running the main looper delivers the posted no-fill callback, which must finish the
        // screen without starting anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void moreAppsListFillsFromTheServerAndATapOpensTheLink() throws Exception {
        MockWebServer server = new MockWebServer();
        String base = server.url("/").toString();
        Buffer icon = new Buffer();
        try (InputStream in = getClass().getResourceAsStream("/sample.png")) {
            icon.readFrom(in);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The list request gets two items: the first icon exists on the server, the second
                // gets a 404, so both a loaded and a failed image are covered.
                if (request.getPath().equals("/moreapp_popular.php")) {
                    return new MockResponse().setBody("{\"items\":[{\"title\":\"One\",\"link\":\"https://one.example/\",\"imageUrl\":\""
                            + base + "icon.png\"},{\"title\":\"Two\",\"link\":\"https://two.example/\",\"imageUrl\":\"" + base + "none.png\"}]}");
                }
                return request.getPath().equals("/icon.png") ? new MockResponse().setBody(icon) : new MockResponse().setResponseCode(404);
            }
        });
        // ApiConfig.decrypt returns this property, so the activity sends its list request to the
        // mock server. The property stays set after the test, so every test that needs the server
        // sets it again.
        System.setProperty("moreapps.url", base);
        MainActivity main = start();
        ViewGroup list = main.findViewById(R.id.recentrecyclerview);
        // waitFor runs the main looper up to 500 times with 20 ms pauses, so about 10 seconds,
        // before it fails. Both rows must hide their progress bar, including the one whose icon
        // request got a 404.
        Robo.waitFor(() -> list.getChildCount() == 2 && loaded(list.getChildAt(0)) && loaded(list.getChildAt(1)));
        assertEquals("One", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Two", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.ivImage)).getDrawable());
        // Tapping the second row must open its link, which shows that each row keeps the link of
        // its own item.
        list.getChildAt(1).performClick();
        assertView("https://two.example/", shadowOf(main).getNextStartedActivity());
        server.shutdown();
    }

    /**
     * A row counts as loaded once its progress bar is GONE, whether its image arrived or not.
     */
    static boolean loaded(View row) {
        return row.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
    }

    @Test
    public void aServerErrorLeavesTheListEmpty() throws Exception {
        MockWebServer server = new MockWebServer();
        // Exactly one response is queued, and the list request must use it and get a 500.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        System.setProperty("moreapps.url", server.url("/").toString());
        MainActivity main = start();
        Robo.waitFor(() -> server.getRequestCount() == 1);
        // The request count rises once the server gets the request, before the client has handled
        // the reply, so the pause and the idle give the error callback a chance to run before the
        // list is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.recentrecyclerview)).getChildCount());
        server.shutdown();
    }

    @Test
    public void linksOpenTheirAddressesAndAToastShowsWhenNothingCan() {
        MainActivity main = start();
        click(main, R.id.ivBannerApp);
        assertView("https://play.google.com/store/apps/details?id=com.example.boardgame", shadowOf(main).getNextStartedActivity());
        click(main, R.id.btn_rate);
        assertView("https://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity());
        click(main, R.id.tv_privacy_policy);
        assertView("http://privacy.example/privacy_policy_wc.html", shadowOf(main).getNextStartedActivity());
        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // second privacy tap must fall into the branch that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.tv_privacy_policy);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpYesOpensTheEditorWithTheLastImage() {
        MainActivity main = start();
        // The static is set after start so the help dialog's positive button reads this value at
        // click time.
        MainActivity.imageUri = Uri.parse("file:///sdcard/last.jpg");
        click(main, R.id.btn_help);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.imageUri, started(main, EraserActivity.class).getData());
    }

    @Test
    public void videoShowsTheVideoAdScreenWhichReturns() {
        MainActivity main = start();
        click(main, R.id.btn_video);
        Intent video = started(main, LoadingActivity.LoadingVideoActivity.class);
        assertEquals("MainActivity", video.getStringExtra("GoTo"));
        assertReturns(Robolectric.buildActivity(LoadingActivity.LoadingVideoActivity.class, video).setup().get());
    }

    @Test
    public void backAsksToRateOrExit() {
        MainActivity main = start();
        // The positive button must open the store page and show the thanks toast without
        // finishing; only the negative button finishes the activity.
        main.onBackPressed();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertView("https://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.thank_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedWithARationaleWhenTheSystemSaysSo() {
        // With the permission denied and no rationale wanted, the activity must request it
        // straight away with code 922.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        assertEquals(922, shadowOf(start()).getLastRequestedPermission().requestCode);

        // Once the rationale flag is set, the activity must show a dialog first and request the
        // permission only after the positive button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        MainActivity main = start();
        assertNull(shadowOf(main).getLastRequestedPermission());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The rationale flag is still set, so this start shows the dialog again; refusing it must
        // finish the activity.
        main = start();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aUrlExtraOpensThatAddressAndCloses() {
        // A url extra makes the activity open that address and finish during setup, before any
        // user action.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", "https://example.org/news")).setup().get();
        assertView("https://example.org/news", shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }
}
