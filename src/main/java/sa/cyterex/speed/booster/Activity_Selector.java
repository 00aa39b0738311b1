/*
 * Lets the user pick a band with a radio button and stores its index 0, 1 or 2 as "currentMode" in
 * the "storage" preferences, which Activity_DeviceInfo reads. After saving, it shows the second
 * loader dialog; 11 s later it hides the loader and opens a ViewDialog naming the band and its
 * speed text, and that dialog's OK button finishes this activity. An interstitial is loaded on
 * create and shown once it loads. Back starts Activity_DeviceInfo again and finishes this one, so
 * the saved band is read again.
 */
package sa.cyterex.speed.booster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Selector extends AppCompatActivity {

    SharedPreferences storage = null;
    RadioGroup radioGroup;
    RadioButton radioButton;
    int currentMode = 0;
    private InterstitialAd mInterstitialAd;
    int adCount = 0;
    /**
     * Indexed by currentMode, in the same order as the band labels in Activity_DeviceInfo.
     */
    String speed[] = {"8 Mbps", "18 Mbps", "50 Mbps"};
    /**
     * The initial "0" matches no band label, so a click before any selection maps to index 0.
     */
    String radioButtonText = "0";
    Boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__selector);

        // Adding ad to activity
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequestBanner);

        // Adding Interstitial ad
        loadInterstitial();

        Button button_selectBand = findViewById(R.id.button_selectBand);
        storage = getSharedPreferences("storage", Context.MODE_PRIVATE);
        radioGroup = findViewById(R.id.radioGroup);
        // The click listener reads radioGroup, so radioGroup is assigned before the listener can
        // fire.
        button_selectBand.setOnClickListener(new selectBand());

    }

    private void loadInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else
            Toast.makeText(this, "not load", Toast.LENGTH_LONG).show();


    }


    @Override
    public void onBackPressed() {
        // A new Activity_DeviceInfo is started so that its onCreate reads the newly stored
        // currentMode.
        Intent intent = new Intent(Activity_Selector.this, Activity_DeviceInfo.class);
        startActivity(intent);
        finish();
    }


    class selectBand implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try
            {
                // With nothing checked the ID is -1, findViewById returns null and getText throws;
                // the catch keeps the previous radioButtonText.
                int rb_id = radioGroup.getCheckedRadioButtonId();
                radioButton = findViewById(rb_id);
                radioButtonText = radioButton.getText().toString();
            }
            catch (NullPointerException e)
            {
                Log.e("Null","No Button Selected");
            }
            // These cases must match the layout's radio labels character for character; any other
            // text, including "0", falls to index 0.
            switch (radioButtonText) {
                case "850Mhz (Band 5)":
                    currentMode = 0;
                    break;
                case "1800Mhz (Band 3)":
                    currentMode = 1;
                    break;
                case "2300 Mhz (Band 40)":
                    currentMode = 2;
                    break;
                default:
                    currentMode = 0;
                    break;
            }
            Log.d("things update",""+radioButtonText.hashCode());
            // currentMode is 0, 1 or 2 here, so one of the first three cases runs and every click
            // stores an index and sets success to true.
            switch (currentMode) {

                case 0:

                    currentMode = 0;
                    storage.edit().putInt("currentMode", currentMode).apply();
                    success = true;
                    break;
                case 1:
                    currentMode = 1;
                    storage.edit().putInt("currentMode", currentMode).apply();
                    success = true;
                    break;
                case 2:
                    currentMode = 2;
                    storage.edit().putInt("currentMode", currentMode).apply();
                    success = true;
                    break;
                case 3:
                    success = false;
                    break;
            }
            if (success) {
                ShowMessagesDialogsUtitly2.showProgressDialog(Activity_Selector.this);

                // The Handler posts to the UI thread; each click posts its own delayed runnable.
                new Handler().postDelayed(new Runnable() {

                    // Hide the loader after the delay and show the result dialog

                    @Override
                    public void run() {
                        ShowMessagesDialogsUtitly2.hideProgressDialog();
                        // This guard stops the result dialog from being shown on an activity that
                        // was finished during the 11 s wait, for example after Back.
                        if (!isFinishing()) {
                            ViewDialog alert = new ViewDialog();
                            // currentMode is read when the runnable runs, so a later click within
                            // the wait changes the speed text shown.
                            alert.showDialog(Activity_Selector.this, "Successfully Registered on " + radioButtonText + ".\n Max Speed is now " + speed[currentMode]);
                        }


                    }
                }, 11000);

            } else {
                Toast.makeText(Activity_Selector.this, "Select a Band",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


}
