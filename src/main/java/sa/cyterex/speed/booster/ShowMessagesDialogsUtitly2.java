/*
 * Shows the same titleless, non-cancelable loader dialog as ShowMessagesDialogsUtitly, but it
 * never navigates. A background thread ticks from 0 to 100 after a fixed delay, and each tick
 * posts a UI runnable that does nothing. The dialog stays open until a caller runs
 * hideProgressDialog; Activity_Selector does this after 11 s.
 */
package sa.cyterex.speed.booster;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;

public class ShowMessagesDialogsUtitly2 {

    private static ProgressDialog mProgressDialog;
    private static Dialog alertDialog;
    private static Activity mCtx;
    private static Button btnNext;
    private static AnimatedCircleLoadingView animatedCircleLoadingView;

    /**
     * Method to display the progress dialog
     */
    public static void showProgressDialog(Activity mContext) {
        // Replacing the static dialog, after dismissing any open one, keeps only one loader
        // showing.
        if (alertDialog != null && alertDialog.isShowing())
            hideProgressDialog();
        mCtx = mContext;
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
        startPercentMockThread();

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private static void changePercent(final int percent) {
        mCtx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (percent == 100) {
                }
            }
        });
    }

    /**
     * Method to hide the progress dialog
     */
    public static void hideProgressDialog() {
        // Setting the field to null makes a second call do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    private static void startLoading() {
        animatedCircleLoadingView.startDeterminate();
    }

    private static void startPercentMockThread() {
        final int stepDelay = 65;
        // The full count takes 1500 + 101×65 = 8065 ms, shorter than the 11 s after which
        // Activity_Selector hides the dialog.
        final int initialDelay = 1500;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(initialDelay);
                    for (int i = 0; i <= 100; i++) {
                        Thread.sleep(stepDelay);
                        changePercent(i);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // No reference to the thread is kept, so it runs its full count even after the dialog is
        // hidden.
        new Thread(runnable).start();
    }


}
