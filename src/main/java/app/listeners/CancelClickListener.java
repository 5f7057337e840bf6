/*
 * Dialog click listener whose behavior is chosen by the action code given at construction. Codes
 * 1, 2 and any code above 4 or below 0 cancel the dialog, while 0, 3 and 4 do nothing.
 */
package app.listeners;

import android.content.DialogInterface;

 public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (action) {
            case 0 :
                return;


            case 1 :
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;

            case 3:
                return;


            case 4:
                return;


            default:
                dialog.cancel();
        }
    }
}
