// Stand-in for the ad networks' servers: nothing fills unless a test sets fill; a shown ad is a plain dialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public final class AdServer {
    // The text of the ad served to the next load; null: no fill
    public static String fill;

    // Shows the ad full screen; closing it runs onClosed
    public static Dialog show(Context context, String text, final Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(text);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
