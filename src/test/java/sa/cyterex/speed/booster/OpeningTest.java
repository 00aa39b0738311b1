/*
 * Exercises the entry screen's buttons and the exit prompt shared by the entry and device info
 * screens. Each test builds a fresh screen and sets the active network and the terms box through
 * open(). It then clicks a button and checks the toast, dialog or started intent that the click
 * produced.
 */
package sa.cyterex.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    /**
     * A null type leaves no active network. Any other type is reported as connected and available.
     * Both the network and the box are set after setup(), which works because the screen reads
     * them when Continue is clicked.
     */
    private Activity_Opening open(Integer networkType, boolean termsChecked) {
        Activity_Opening activity = Robolectric.buildActivity(Activity_Opening.class).setup().get();
        NetworkInfo network = networkType == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(network);
        ((CheckBox) activity.findViewById(R.id.checkBox_terms)).setChecked(termsChecked);
        return activity;
    }

    @Test
    public void continueOnMobileDataShowsTheLoaderThenDeviceInfo() throws Exception {
        Activity_Opening activity = open(ConnectivityManager.TYPE_MOBILE, true);
        // With mobile data active and the terms ticked, the click shows a loader dialog that holds
        // the circle view.
        activity.findViewById(R.id.button_continue).performClick();

        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertNotNull(loader.findViewById(R.id.circle_loading_view));

        // Polls until the loader starts the device info screen. By then the loader has been
        // dismissed and the entry screen is finishing.
        Intent next = Waits.nextStartedActivity(activity);
        assertEquals(Activity_DeviceInfo.class.getName(), next.getComponent().getClassName());
        assertFalse(loader.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueIsRefusedWithoutTermsOrMobileData() {
        // Mobile data is active here, so only the unticked box can cause the refusal.
        Activity_Opening unchecked = open(ConnectivityManager.TYPE_MOBILE, false);
        unchecked.findViewById(R.id.button_continue).performClick();
        assertEquals("Terms and Conditions are not Checked", ShadowToast.getTextOfLatestToast());

        // With the terms ticked, both Wi-Fi and no network at all get the mobile data toast and
        // start no screen. Toasts are reset on each pass so that the latest one belongs to this
        // pass.
        for (Integer network : new Integer[] {ConnectivityManager.TYPE_WIFI, null}) {
            ShadowToast.reset();
            Activity_Opening activity = open(network, true);
            activity.findViewById(R.id.button_continue).performClick();
            assertEquals("Mobile data is not enabled. Please enable Mobile Data",
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aboutOpensItsOwnScreen() {
        // The box is left unticked, which shows that About opens whatever the terms state is.
        Activity_Opening activity = open(ConnectivityManager.TYPE_MOBILE, false);
        activity.findViewById(R.id.button_about).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_About.class.getName(), next.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(Activity_About.class, next).setup().get();
        // The content frame's first child is the layout root, and that root's second child is the
        // TextView holding the about text resource.
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), ((TextView) page.getChildAt(1)).getText().toString());
    }

    @Test
    public void backAsksToExitOnTheEntryAndDeviceInfoScreens() {
        // On both screens, back opens an "Exit ?" prompt. The negative button dismisses it and
        // keeps the screen, and the positive button finishes the screen. The looper is idled after
        // each click so that the dialog's posted work runs before the checks.
        for (Class<? extends Activity> screen : new Class[] {Activity_Opening.class, Activity_DeviceInfo.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();

            activity.onBackPressed();
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit ?", shadowOf(exit).getTitle().toString());
            exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(exit.isShowing());
            assertFalse(activity.isFinishing());

            activity.onBackPressed();
            // Pressing back again opens a new prompt, so the latest dialog is fetched afresh.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
