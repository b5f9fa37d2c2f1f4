/*
 * A platform Dialog that inflates dialog_rating and routes both of its buttons to one handler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelrirel.tneseva.R;

/**
 * Asks for a rating: "Rate now" opens the store page, "Later" closes the dialog. The content is set
 * in onCreate, so window features can still be requested before show().
 */
public class RatingDialog extends Dialog implements View.OnClickListener {
    public final Context context;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        findViewById(R.id.btn_rate_now).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Either button dismisses the dialog; Rate now opens the store page first.
        if (v.getId() == R.id.btn_rate_now) {
            // Reuses RateClickListener, so its https fallback applies here too.
            new RateClickListener(context).onClick(v);
        }
        dismiss();
    }
}
