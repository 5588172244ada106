/*
 * Main screen of a photo cutout app: the user picks a picture from the camera or the gallery, and
 * its URI is handed to EraserActivity. Camera capture and its result share the static imageUri and
 * the tempFile field, so openCamera must run before the 906 result is read. onCreate wires the
 * buttons and sets up the horizontal RecyclerView before the asynchronous loadRecentItems callback
 * attaches an adapter filled from a remote JSON list. The rest is dialogs for exit, rating, help
 * and the storage-permission prompt, plus a banner ad.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import cz.msebera.android.httpclient.Header;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.LoadingActivity.LoadingAdsActivity;
import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.LoadingActivity.LoadingVideoActivity;
import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.model.RecentItem;
import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.model.RecentItemsResponse;
import galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.util.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Written by openCamera before the capture starts and by the gallery result; the camera branch
     * of onActivityResult and HelpClickListener read it back because the camera result carries no
     * URI of its own.
     */
    public static Uri imageUri;
    AdView adView;
    ImageListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Stays null until a successful response arrives in loadRecentItems; nothing else assigns it.
     */
    List<RecentItem> recentItems;
    /**
     * File the camera app writes into; onDestroy removes it if it exists.
     */
    private File tempFile = null;
    boolean isLoaded = false;
    private boolean isEnabled = true;

    /**
     * Runtime permissions only exist from API 23, so older devices return at once. When the system
     * says a rationale should be shown, a non-cancelable dialog explains the request: OK asks
     * again through PermissionClickListener and Exit finishes the activity. Otherwise the
     * permission is requested directly with request code 922. onResume calls this each time the
     * permission is still missing.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            AlertDialog dialog = new AlertDialog.Builder(this, Build.VERSION.SDK_INT >= 14 ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog).setTitle(getResources().getString(R.string.permission_request)).setMessage(getResources().getString(R.string.request_read_write_permission)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new PermissionClickListener()).setNegativeButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MainActivity.this.finish();
                }
            }).create();
            // The animation style must be set on the window attributes before show() for the
            // dialog to use it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            dialog.show();
            return;
        }
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 922);
    }

    /**
     * A null active network means no connection at all, so it is treated the same as a
     * disconnected one.
     */
    private boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends a GET with a 120000 ms (two-minute) timeout to the endpoint file appended to the base
     * address. On success, Gson parses the body into a RecentItemsResponse and a new adapter
     * replaces any previous one. Failure and start callbacks do nothing, so a failed request just
     * leaves the strip empty.
     */
    private void loadRecentItems() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(120000);
        String baseUrl = null;
        try {
            // Base address of the more-apps service
            baseUrl = ApiConfig.decrypt(ApiConfig.ENCRYPTED_URL, new String(ApiConfig.KEY, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        client.get(baseUrl + "moreapp_popular.php", new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    GsonBuilder builder = new GsonBuilder();
                    // Gson applies this pattern to any Date-typed fields it meets while parsing
                    // the response.
                    builder.setDateFormat("M/d/yy hh:mm a");
                    RecentItemsResponse recentItemsResponse = builder.create().fromJson(response, RecentItemsResponse.class);
                    // recyclerView was assigned in onCreate before this request was sent, so it is
                    // set by the time the callback runs. Malformed JSON or a null item list throws
                    // and is caught below, leaving no adapter attached.
                    MainActivity.this.recentItems = recentItemsResponse.getItems();
                    MainActivity.this.adapter = new ImageListAdapter(MainActivity.this.recentItems);
                    MainActivity.this.recyclerView.setAdapter(MainActivity.this.adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Before API 23, permissions are granted at install time, so the check short-circuits to true.
     */
    public boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If no app can handle the VIEW intent, startActivity throws ActivityNotFoundException, which
     * is shown as a toast instead of crashing.
     */
    public void openPrivacyPolicy() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://privacy.example/privacy_policy_wc.html")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates temp.jpg at the root of external storage and passes its file URI under the "output"
     * extra, which the capture intent uses as the place to write the full-size image. A failure
     * from createNewFile is only printed. Request code 906 routes the result to the camera branch
     * of onActivityResult.
     */
    public void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (tempFile != null) {
            imageUri = Uri.fromFile(tempFile);
            intent.putExtra("output", imageUri);
            startActivityForResult(intent, 906);
        }
    }

    /**
     * Launches LoadingAdsActivity first and then the picker chooser, so both activities are
     * started back to back; the picker result comes back with code 907.
     */
    public void openGallery() {
        startActivity(new Intent(this, LoadingAdsActivity.class).putExtra("GoTo", "MainActivity"));
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 907);
    }

    /**
     * Cancelled or failed results are ignored. For 907 the picked URI comes from the returned
     * intent. For 906 the intent is not read; the URI stored by openCamera is reused. Both paths
     * pass the URI to EraserActivity as intent data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 907) {
                imageUri = data.getData();
                Intent intent = new Intent(this, EraserActivity.class);
                intent.setData(imageUri);
                startActivity(intent);
            }
            if (requestCode == 906) {
                Intent intent = new Intent(this, EraserActivity.class);
                intent.setData(imageUri);
                startActivity(intent);
            }
        }
    }

    /**
     * super is not called, so back never closes the screen directly. Exit finishes the activity
     * and Rate opens the store listing; dismissing the dialog leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this, Build.VERSION.SDK_INT >= 14 ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog).setTitle(getResources().getString(R.string.exit_title)).setIcon(R.mipmap.ic_launcher).setMessage(getResources().getString(R.string.exit_warning)).setNegativeButton(getResources().getString(R.string.exit1), new ExitClickListener()).setPositiveButton(getResources().getString(R.string.rate_now), new RateClickListener()).create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * The nested checks map each view id to an action: privacy text opens the policy page, the
     * banner opens a fixed store listing, help shows a dialog, and rate and video build an intent
     * that both launch through the shared startActivity call. Camera and gallery fall through to
     * the switch, and any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_privacy_policy) {
            Intent intent = null;
            if (id != R.id.ivBannerApp) {
                if (id != R.id.btn_help) {
                    if (id != R.id.btn_rate) {
                        if (id != R.id.btn_video) {
                            switch (id) {
                                case R.id.btn_camera:
                                    openCamera();
                                    return;
                                case R.id.btn_gallery:
                                    openGallery();
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            intent = new Intent(this, LoadingVideoActivity.class).putExtra("GoTo", "MainActivity");
                        }
                    } else {
                        // For a package named a.b, the URL ends in "?id=a.b", which opens this
                        // app's own listing.
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    }
                    startActivity(intent);
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(this, Build.VERSION.SDK_INT >= 14 ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_Dialog).setTitle(getResources().getString(R.string.help)).setIcon(R.mipmap.ic_launcher).setMessage(getResources().getString(R.string.msg_help)).setPositiveButton(getResources().getString(R.string.yes), new HelpClickListener()).setNegativeButton(getResources().getString(R.string.no), null).create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                dialog.show();
                return;
            }
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.boardgame")));
            return;
        }
        openPrivacyPolicy();
    }

    /**
     * The title bar must be removed before setContentView, because window features cannot be
     * requested once content is set. An "url" extra opens that link and calls finish(). finish()
     * only schedules teardown, so the setup below still runs.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            if (url != null) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                finish();
            }
        }
        this.adView = (AdView) findViewById(R.id.adView);
        // The ad request is sent either way; with no network the view is hidden so an empty banner
        // takes no space.
        this.adView.loadAd(new AdRequest.Builder().build());
        if (!isNetworkConnected()) {
            this.adView.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.ivBannerApp).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_help).setOnClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recentrecyclerview);
        // Horizontal orientation makes the promo list scroll sideways, one row layout per item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // When offline, no request is made and the RecyclerView never receives an adapter.
        if (NetworkUtils.isConnected(this)) {
            loadRecentItems();
        }
    }

    @Override
    protected void onDestroy() {
        // Deleted only if openCamera created it during this instance's life.
        if (this.tempFile != null && this.tempFile.exists()) {
            this.tempFile.delete();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check repeats on every resume, so returning from settings without granting prompts
        // again.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
    }

    /**
     * Exit button of the back-press dialog: closes this activity.
     */
    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            MainActivity.this.finish();
        }
    }

    /**
     * Opens the editor with whatever imageUri currently holds, the last pick or capture. Because
     * the field is static, the value can come from an earlier instance in the same process.
     */
    class HelpClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(MainActivity.this, EraserActivity.class);
            intent.setData(MainActivity.imageUri);
            MainActivity.this.startActivity(intent);
        }
    }

    /**
     * Opens this app's store listing, closes the dialog, then shows a thank-you toast.
     */
    class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
            MainActivity.this.startActivity(intent);
            dialog.cancel();
            Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.thank_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached only from the rationale dialog, which is built only on API 23 and above; that is why
     * the TargetApi annotation is needed here.
     */
    class PermissionClickListener implements DialogInterface.OnClickListener {
        @Override
        @TargetApi(23)
        public void onClick(DialogInterface dialog, int which) {
            MainActivity.this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 922);
        }
    }

    /**
     * Binds the parsed RecentItem list to row views; it keeps the list reference passed in rather
     * than a copy.
     */
    public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<RecentItem> items;

        public ImageListAdapter(List<RecentItem> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_more, viewGroup, false));
        }

        /**
         * Each bind sets the title and a click that opens the item's link, then starts a Glide
         * load. Both listener callbacks hide the spinner; returning false lets Glide still place
         * the loaded image or handle the failure itself.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final RecentItem recentItem = this.items.get(position);
            itemViewHolder.titleView.setText(recentItem.getTitle());
            itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(recentItem.getLink())));
                }
            });
            Glide.with(MainActivity.this).load(recentItem.getImageUrl()).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean fromCache, boolean firstResource) {
                    itemViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onException(Exception exc, String model, Target<GlideDrawable> target, boolean firstResource) {
                    itemViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(itemViewHolder.imageView);
        }

        /**
         * Looks up the row's child views once in the constructor so binding does not repeat
         * findViewById.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;
            protected TextView priceView;
            protected ProgressBar progressBar;
            protected View rootView;
            protected TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                this.rootView = view;
                this.imageView = (ImageView) view.findViewById(R.id.ivImage);
                this.titleView = (TextView) view.findViewById(R.id.tvTitle);
                this.priceView = (TextView) view.findViewById(R.id.tvprice);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            }
        }
    }
}
