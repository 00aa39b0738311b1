/*
 * Checks that choosing a band on the selector stores its mode, runs a timed loader, reports the
 * band's max speed and finishes. It also checks that back returns to the device info screen. Each
 * selection builds a fresh selector, ticks at most one radio button and clicks the select button.
 */
package sa.cyterex.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

    private static SharedPreferences storage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    /**
     * Pass 0 to click with no band ticked.
     */
    private static Activity_Selector selectBand(int radioButton) {
        Activity_Selector activity = Robolectric.buildActivity(Activity_Selector.class).setup().get();
        if (radioButton != 0) {
            ((RadioButton) activity.findViewById(radioButton)).setChecked(true);
        }
        activity.findViewById(R.id.button_selectBand).performClick();
        return activity;
    }

    @Test
    public void selectingABandSavesItAndReportsTheMaxSpeed() {
        // Band 3 is stored as mode 1 as soon as the click lands.
        Activity_Selector activity = selectBand(R.id.radioButton_band3);
        assertEquals(1, storage().getInt("currentMode", -1));
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());

        // This loader runs on the main looper's virtual clock. At 10.9 s it still shows, and the
        // last 100 ms, 11 s in all, dismisses it and opens the result dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10900));
        assertTrue(loader.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loader.isShowing());

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Successfully Registered on 1800Mhz (Band 3).\n Max Speed is now 18 Mbps",
                ((TextView) result.findViewById(R.id.text_dialog)).getText().toString());
        // The dialog's button dismisses the result and finishes the selector.
        result.findViewById(R.id.btn_dialog).performClick();
        assertFalse(result.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachLabelGivesItsModeAndNoneGivesModeZero() {
        // Pairs of radio button and expected mode. An id of 0 means no button is ticked, which
        // stores mode 0, the same as band 5.
        int[][] buttonsAndModes = {
                {R.id.radioButton_band40, 2}, {R.id.radioButton_band5, 0}, {R.id.radioButton_band3, 1}, {0, 0}};
        for (int[] buttonAndMode : buttonsAndModes) {
            selectBand(buttonAndMode[0]);
            assertEquals(buttonAndMode[1], storage().getInt("currentMode", -1));
        }
    }

    @Test
    public void backOpensDeviceInfoWithTheSavedBand() {
        // Turning first-run off makes the device info screen read the stored mode instead of
        // taking its first-run path.
        RuntimeEnvironment.getApplication().getSharedPreferences("firstrunpref", Context.MODE_PRIVATE)
                .edit().putBoolean("firstrun", false).commit();
        Activity_Selector activity = selectBand(R.id.radioButton_band40);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds the screen that back opened from its own intent and checks that it shows the band
        // chosen above.
        Activity_DeviceInfo deviceInfo = Robolectric.buildActivity(Activity_DeviceInfo.class, next).setup().get();
        assertEquals("Band: 2300 Mhz (Band 40)",
                ((TextView) deviceInfo.findViewById(R.id.textView_band)).getText().toString());
    }
}
