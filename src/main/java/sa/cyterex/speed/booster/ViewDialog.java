/*
 * Shows a titleless, non-cancelable dialog with the given message, whose single button dismisses
 * the dialog and finishes the activity that opened it.
 */
package sa.cyterex.speed.booster;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class ViewDialog {
    void showDialog(Activity activity, String msg){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the button is the only way to close it, and that also finishes the
        // activity.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new onOK(dialog,activity));

        dialog.show();
    }

    /**
     * The OK button's listener: dismisses the dialog and finishes the activity.
     */
    class onOK implements View.OnClickListener{
        final Dialog dialog;
        final Activity activity;
        onOK(Dialog dialog,Activity activity){
            this.dialog = dialog;
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the activity finishes, so it is closed before its
            // window goes away.
            dialog.dismiss();
            activity.finish();
        }
    }
}
