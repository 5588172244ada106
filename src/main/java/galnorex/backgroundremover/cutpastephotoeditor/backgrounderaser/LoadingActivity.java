package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A short loading screen that asks for a full-screen ad and shows it if one loads. When the ad is
 * closed or fails to load it goes on to the screen that the "GoTo" extra names: "FeatherActivity"
 * starts FeatherActivity, "MainActivity" returns to the home screen below it.
 */
public class LoadingActivity extends Activity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(new ProgressBar(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                goOn();
            }

            @Override
            public void onAdClosed() {
                goOn();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void goOn() {
        if ("FeatherActivity".equals(getIntent().getStringExtra("GoTo"))) {
            startActivity(new Intent(this, FeatherActivity.class));
        }
        finish();
    }

    /** The ad screen before the gallery and before saving. */
    public static class LoadingAdsActivity extends LoadingActivity {
    }

    /** The video-ad screen of the home screen's video button. */
    public static class LoadingVideoActivity extends LoadingActivity {
    }
}
