/*
 * Drives the device info screen under Robolectric: what it shows and stores on first and later
 * runs, how it builds the device name, what the search-bands button does, and what follows a
 * failed rewarded video load. Tests preset the "firstrunpref" and "storage" preferences before
 * building the activity, because onCreate reads them, and read them back afterwards to see what
 * the screen wrote.
 */
package sa.cyterex.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /**
     * Opens one of the app's private preference files by name. The screen keeps its first-run flag
     * in "firstrunpref" and its band mode and reset count in "storage".
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(Activity_DeviceInfo activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * No first-run flag is preset, so it reads as true and the screen takes its first-run path.
     * That path shows band mode 0 as band 5 at 8 Mbps and stores a reset count of 0. The first-run
     * resets line has two spaces before the count, unlike the stored-count line in the next test,
     * and the assertion pins that exact text.
     */
    @Test
    public void firstRunShowsBandZeroAndStoresTheResetCount() {
        // A lower-case maker is shown with its first letter raised, so "acme" and "Phone 7" give
        // "Acme Phone 7".
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("Phone 7");
        Activity_DeviceInfo activity = Robolectric.buildActivity(Activity_DeviceInfo.class).setup().get();

        assertEquals("Device Name: Acme Phone 7", text(activity, R.id.textView_deviceName));
        // The chipset is Build.BOARD in upper case, and the Android version is the release string
        // as it stands.
        assertEquals("Chipset: " + Build.BOARD.toUpperCase(), text(activity, R.id.textView_chipset));
        assertEquals("Android Version: " + Build.VERSION.RELEASE, text(activity, R.id.textView_android));
        assertEquals("Band: 850Mhz (Band 5)", text(activity, R.id.textView_band));
        assertEquals("Max Speed: 8 Mbps +/-", text(activity, R.id.textView_maxSpeed));
        assertEquals("Resets:  0", text(activity, R.id.textView_resets));
        assertEquals(0, prefs("storage").getInt("Resets", -1));
        assertFalse(prefs("firstrunpref").getBoolean("firstrun", true));
    }

    /**
     * Stored mode 2 maps to band 40 at 50 Mbps, and the stored reset count of 4 is shown
     * unchanged.
     */
    @Test
    public void laterRunsReadTheStoredBandAndResets() {
        prefs("firstrunpref").edit().putBoolean("firstrun", false).commit();
        prefs("storage").edit().putInt("currentMode", 2).putInt("Resets", 4).commit();
        Activity_DeviceInfo activity = Robolectric.buildActivity(Activity_DeviceInfo.class).setup().get();

        assertEquals("Band: 2300 Mhz (Band 40)", text(activity, R.id.textView_band));
        assertEquals("Max Speed: 50 Mbps +/-", text(activity, R.id.textView_maxSpeed));
        assertEquals("Resets: 4", text(activity, R.id.textView_resets));
    }

    @Test
    public void deviceNameIsNotRepeatedWhenTheModelStartsWithTheMaker() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Acme X1");
        // Only get() is called, so onCreate never runs. getDeviceName reads Build on each call,
        // which is why the maker and model set below change its result. When the model starts with
        // the maker, ignoring case, only the model is returned with its first letter raised: "acme
        // x1" gives "Acme x1".
        Activity_DeviceInfo activity = Robolectric.buildActivity(Activity_DeviceInfo.class).get();
        assertEquals("Acme X1", activity.getDeviceName());

        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("acme x1");
        assertEquals("Acme x1", activity.getDeviceName());
    }

    @Test
    public void searchBandsCountsAResetThenOpensTheSelector() throws Exception {
        prefs("firstrunpref").edit().putBoolean("firstrun", false).commit();
        prefs("storage").edit().putInt("Resets", 4).commit();
        Activity_DeviceInfo activity = Robolectric.buildActivity(Activity_DeviceInfo.class).setup().get();

        // The click raises the stored count from 4 to 5 at once, before the loader finishes.
        activity.findViewById(R.id.button_search_bands).performClick();
        assertEquals(5, prefs("storage").getInt("Resets", -1));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.circle_loading_view));

        // Polls until the loader starts the selector, by which time the device info screen is
        // finishing.
        Intent next = Waits.nextStartedActivity(activity);
        assertEquals(Activity_Selector.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRewardedVideoAsksForAnInterstitial() {
        // Only create() runs. The rewarded video's load failure is posted to the main looper, so
        // no interstitial exists yet. Idling runs that failure, and its handler builds one, which
        // the test reads by field name through reflection.
        Activity_DeviceInfo activity = Robolectric.buildActivity(Activity_DeviceInfo.class).create().get();
        assertNull(ReflectionHelpers.getField(activity, "mInterstitialAd"));

        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ReflectionHelpers.getField(activity, "mInterstitialAd"));
    }
}
