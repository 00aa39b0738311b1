/*
 * Shows this device's name, board and Android version together with a stored band label, speed
 * text and reset count, all read from the "storage" preferences that Activity_Selector also
 * writes. A separate "firstrunpref" flag picks between seeding defaults and reading saved values.
 * Pressing the band button counts one more reset, saves it, and opens the mode 2 loader dialog,
 * which later starts Activity_Selector and finishes this screen. On create it also loads a banner
 * and a rewarded video that is shown as soon as it loads; if that video fails to load, an
 * interstitial is loaded and shown instead.
 */
package sa.cyterex.speed.booster;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Activity_DeviceInfo extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Holds the "Resets" count and the "currentMode" index; the index is written by
     * Activity_Selector.
     */
    SharedPreferences storage = null;
    /**
     * Holds only the "firstrun" flag, which is cleared after the first onCreate.
     */
    SharedPreferences first = null;
    /**
     * currentMode indexes both the bands and speed arrays, so it must stay within 0 to 2.
     */
    int currentMode, totalResets;
    private RewardedVideoAd mAd;
    private InterstitialAd mInterstitialAd;
    int adCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__device_info);


        // Adding ad to activity
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Use an activity context to get the rewarded video instance.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loading, so the loaded and failed callbacks below reach this
        // activity.
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();




        // Storage for reset count and selected band mode
        storage = getSharedPreferences("storage", Context.MODE_PRIVATE);
        // Just for knowing if application is opened for first time or not
        first = getSharedPreferences("firstrunpref", Context.MODE_PRIVATE);

        // Adding information to device_info activity
        String bands[] = {"850Mhz (Band 5)", "1800Mhz (Band 3)", "2300 Mhz (Band 40)"};
        String speed[] = {"8 Mbps +/-", "18 Mbps +/-", "50 Mbps +/-"};
        TextView textview_Band = findViewById(R.id.textView_band);
        TextView textView_Chipset = findViewById(R.id.textView_chipset);
        TextView textview_Resets = findViewById(R.id.textView_resets);
        TextView textview_AndroidVersion = findViewById(R.id.textView_android);
        TextView textview_MaxSpeed = findViewById(R.id.textView_maxSpeed);
        Button selector_button = findViewById(R.id.button_search_bands);
        TextView textview_DeviceName = findViewById(R.id.textView_deviceName);

        // Input info according to hardware
        textview_DeviceName.append(getDeviceName());
        // Build.BOARD is upper-cased for display, e.g. "msm8996" becomes "MSM8996".
        textView_Chipset.append(Build.BOARD.toUpperCase());
        textview_AndroidVersion.append(Build.VERSION.RELEASE);

        // For first run and other runs after switch mode
        if (first.getBoolean("firstrun", true)) {
            // The first run shows index 0 and stores Resets as 0 but writes no currentMode; later
            // runs read currentMode with a default of 0, so they show the same band until a band
            // is chosen.
            textview_Band.append(bands[0]);
            textview_MaxSpeed.append(speed[0]);
            textview_Resets.append(" 0");
            storage.edit().putInt("Resets", 0).apply();
            // Clearing the flag sends every later onCreate to the else branch.
            first.edit().putBoolean("firstrun", false).apply();

        } else {
            totalResets = storage.getInt("Resets", 0);
            currentMode = storage.getInt("currentMode", 0);
            // Activity_Selector only stores 0, 1 or 2, which keeps this index inside both
            // three-element arrays.
            textview_Band.append(bands[currentMode]);
            textview_MaxSpeed.append(speed[currentMode]);
            textview_Resets.append("" + totalResets);
        }

        selector_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field starts at the stored count, or at 0 on the first run, so the first
                // click on a fresh install stores 1.
                totalResets++;
                storage.edit().putInt("Resets", totalResets).apply();


                // Mode 2 waits 1000 ms and then counts 101 steps of 40 ms, about 5 s, before it
                // starts Activity_Selector and finishes this activity.
                ShowMessagesDialogsUtitly.showProgressDialog(Activity_DeviceInfo.this, Activity_Selector.class, 2);
            }
        });
    }

    // Manufacturer and model, with the first letter capitalized
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive: "HTC" with model "HTC One" gives "HTC One", while
        // "samsung" with "SM-G950F" gives "Samsung SM-G950F".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty input gives an empty string instead of throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            // Only the first character changes, e.g. "motorola" becomes "Motorola".
            return Character.toUpperCase(first) + s.substring(1);
        }
    }








    //OnBack press Exit button
    class onOK implements DialogInterface.OnClickListener {
        /**
         * Yes finishes this activity.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            Activity_DeviceInfo.this.finish();
        }
    }

    class onCancel implements DialogInterface.OnClickListener {
        /**
         * No only closes the dialog and leaves the activity open.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, only its two buttons can close it.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Do you want to Exit ?").setCancelable(false).setPositiveButton("Yes", new
                onOK()).setNegativeButton("No", new onCancel());
        AlertDialog alertDialog = alert.create();
        alertDialog.setTitle("Exit ?");
        alertDialog.show();
    }

    private void loadRewardedVideoAd() {
        // The ad unit comes from a string resource, and the request marks one device ID as a test
        // device.
        mAd.loadAd(getString(R.string.reward_video),
                new AdRequest.Builder().addTestDevice("7DD4D0862CF73CC2868A4F11AC638AF9").build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Shows the reward type and amount reported by the ad.
        Toast.makeText(this, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is ignored, and every failure falls back to loading a fresh interstitial.
        loadInterstitial();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The video is shown as soon as it loads, with no user action needed.
        if (mAd.isLoaded()) {
            mAd.show();
        }
        Toast.makeText(this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    private void loadInterstitial() {
        // Each call makes a new InterstitialAd and replaces the field.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd is called, and onAdLoaded shows the ad at once
        // through displayInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        // This is reached from onAdLoaded, so the ad is normally loaded; otherwise a "not load"
        // toast is shown.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else
            Toast.makeText(this, "not load", Toast.LENGTH_LONG).show();


    }

}
