/*
 * Entry screen: shows a full-screen layout with a banner ad, a terms checkbox, a Continue button
 * and an About button. Continue needs two things: the checkbox must be ticked and the active
 * network must be a mobile connection. When both hold, it opens the mode 1 loader dialog, which
 * later starts Activity_DeviceInfo and finishes this activity. About opens Activity_About and
 * leaves this screen open. Back asks before exiting.
 */
package sa.cyterex.speed.booster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_Opening extends AppCompatActivity {

    /**
     * Written only by checkMobileData and read by the Continue handler.
     */
    boolean mobileYN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__opening);
        // With full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Adding ad to activity
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);


        // Check mobile data, then set up the terms checkbox and buttons
        mobileYN = false;
        // This first result is replaced by the new check on each click before it is used.
        checkMobileData();
        Button Button_About = findViewById(R.id.button_about);
        final CheckBox check = findViewById(R.id.checkBox_terms);
        final Button button_continue = findViewById(R.id.button_continue);

        button_continue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Re-checking on every click picks up mobile data that was turned on after the
                // screen opened.
                checkMobileData();
                // The terms are tested first, so when both conditions fail only the terms toast is
                // shown.
                if (check.isChecked()) {
                    if (mobileYN) {
                        // Mode 1 waits 500 ms plus 101 steps of 20 ms, about 2.5 s, before moving
                        // on.
                        ShowMessagesDialogsUtitly.showProgressDialog(Activity_Opening.this, Activity_DeviceInfo.class, 1);
                    } else {
                        Toast.makeText(Activity_Opening.this, "Mobile data is not enabled. Please enable Mobile Data",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_Opening.this, "Terms and Conditions are not Checked",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        Button_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Opening.this, Activity_About.class));
            }
        });
    }



// Checking Mobile data is on or off
    public void checkMobileData() {
        // mobileYN is true only when the active network is mobile: false for any other type or
        // when there is no active network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // When the connectivity service is null, mobileYN keeps its previous value.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                mobileYN = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                mobileYN = false;
            }
        }

    }


    //OnBack press Exit button
    class onOK implements DialogInterface.OnClickListener {
        /**
         * Yes finishes this activity.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            Activity_Opening.this.finish();
        }
    }

    class onCancel implements DialogInterface.OnClickListener {
        /**
         * No only closes the dialog.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Not cancelable, so only Yes or No closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Do you want to Exit ?").setCancelable(false).setPositiveButton("Yes", new
                onOK()).setNegativeButton("No", new onCancel());
        AlertDialog alertDialog = alert.create();
        alertDialog.setTitle("Exit ?");
        alertDialog.show();
    }

}
