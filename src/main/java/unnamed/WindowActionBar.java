/*
 * Forwards each ActionBar call to the platform android.app.ActionBar read from the activity at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * The action bar that the activity's window decor supplies, from its theme.
 */
public class WindowActionBar extends ActionBar {
    public final android.app.ActionBar actionBar;

    public WindowActionBar(Activity activity) {
        // Null when the theme gives no action bar, which is why ActionBarDelegate builds this only
        // after checking getActionBar.
        actionBar = activity.getActionBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public CharSequence getTitle() {
        return actionBar.getTitle();
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    @Override
    public void setHomeAsUpIndicator(Drawable indicator, int contentDescription) {
        actionBar.setHomeAsUpIndicator(indicator);
        // The int is a string resource id, which the platform uses as the home button's
        // accessibility description.
        actionBar.setHomeActionContentDescription(contentDescription);
    }
}
