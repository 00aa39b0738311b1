/*
 * Shows a titleless, non-cancelable loader dialog with an animated circle, then starts a
 * background thread that counts from 0 to 100 at a pace set by mode. At 100 it hides the dialog,
 * starts nextClass and finishes the calling activity. All state is static, so only one loader
 * exists at a time: a new call dismisses the old dialog and interrupts the old thread.
 * changePercent compares the current thread with loaderThread, so a replaced thread never triggers
 * navigation.
 */
package sa.cyterex.speed.booster;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;

public class ShowMessagesDialogsUtitly {

    private static ProgressDialog mProgressDialog;
    private static Dialog alertDialog;
    /**
     * This activity starts nextClass and is finished at 100, and runOnUiThread is called on it.
     */
    private static Activity mCtx;
    private static Button btnNext;
    private static AnimatedCircleLoadingView animatedCircleLoadingView;
    private static Class nextClass;
    /**
     * The latest counting thread; changePercent matches against it by identity.
     */
    private static Thread loaderThread;

    /**
     * Method to display the progress dialog
     */
    public static void showProgressDialog(Activity mContext, Class classToStart, int mode) {
        // Any open dialog is dismissed and any counting thread is stopped before the static
        // references are replaced.
        if (alertDialog != null && alertDialog.isShowing())
            hideProgressDialog();
        if (loaderThread != null)
            loaderThread.interrupt();
        // Assigned after the old thread is interrupted, so later UI callbacks use the new
        // activity.
        mCtx = mContext;
        nextClass = classToStart;
        alertDialog = new Dialog(mContext);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_loader, null);
        alertDialog.setContentView(view);

        animatedCircleLoadingView = view.findViewById(R.id.circle_loading_view);
        btnNext = view.findViewById(R.id.buttonNext);

        alertDialog.show();
        startLoading();

        // Total times are mode 1, 500 + 101×20 = 2520 ms; mode 2, 1000 + 101×40 = 5040 ms; mode 3,
        // 1500 + 101×70 = 8570 ms. Any other mode starts no thread, so the non-cancelable dialog
        // stays open.
        if (mode == 1) {
            startPercentMockThread(500, 20);
        } else if (mode == 2) {
            startPercentMockThread(1000,40);
        }else if (mode == 3) {
            startPercentMockThread(1500,70);
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Runs on the UI thread because it dismisses the dialog and starts an activity. Only percent
     * 100 from the latest loader thread acts. An initialDelay of 3 skips navigation, but the modes
     * pass 500, 1000 or 1500.
     */
    private static void changePercent(final int percent, final int initialDelay) {
        // Captured on the counting thread, because inside the runnable Thread.currentThread()
        // would be the UI thread.
        final Thread counter = Thread.currentThread();
        mCtx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (percent == 100 && counter == loaderThread) {
                    hideProgressDialog();
                    if (initialDelay != 3) {
                        mCtx.startActivity(new Intent(mCtx, nextClass));
                        mCtx.finish();
                    }
                }
            }
        });
    }

    /**
     * Method to hide the progress dialog
     */
    public static void hideProgressDialog() {
        // Setting the field to null makes repeated calls do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    private static void startLoading() {
        animatedCircleLoadingView.startDeterminate();
    }

    private static void startPercentMockThread(final int initialDelay, final int stepDelay) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt during either sleep jumps to the catch and ends the loop, so
                    // that thread sends no more percents.
                    Thread.sleep(initialDelay);
                    for (int i = 0; i <= 100; i++) {
                        Thread.sleep(stepDelay);
                        changePercent(i, initialDelay);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // The field is set before start, so this thread's own ticks match it in changePercent.
        loaderThread = new Thread(runnable);
        loaderThread.start();
    }


}
