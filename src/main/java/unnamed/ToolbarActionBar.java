/*
 * Adapts a Toolbar to ActionBar: title calls go to the toolbar, and the up indicator is held here
 * and shown as the navigation icon only while displayHomeAsUp is set. The navigation listener is
 * installed on construction and removed in onDestroy.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.Toolbar;

/**
 * A Toolbar serving as the action bar. Its navigation button reaches the window callback as the
 * android.R.id.home options item.
 */
public class ToolbarActionBar extends ActionBar implements View.OnClickListener {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;
    public final WindowCallbackWrapper wrappedWindowCallback;
    public Drawable homeAsUpIndicator;
    public boolean displayHomeAsUp;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        wrappedWindowCallback = new WindowCallbackWrapper(windowCallback);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A made-up item with id android.R.id.home under FEATURE_OPTIONS_PANEL lets the activity's
        // onOptionsItemSelected treat the tap like the system up button.
        windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                new ActionMenuItem(toolbar.getContext(), 0, android.R.id.home, 0, 0, toolbar.getTitle()));
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        displayHomeAsUp = enabled;
        // A null icon removes the navigation button, so disabling hides it while the stored
        // indicator is kept.
        toolbar.setNavigationIcon(enabled ? homeAsUpIndicator : null);
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
        // The navigation button is the home button; it is there while an indicator shows.
    }

    @Override
    public void setHomeAsUpIndicator(Drawable indicator, int contentDescription) {
        homeAsUpIndicator = indicator;
        // Reapplies the current flag: an indicator set while disabled stays hidden until
        // setDisplayHomeAsUpEnabled(true) shows it.
        setDisplayHomeAsUpEnabled(displayHomeAsUp);
        toolbar.setNavigationContentDescription(contentDescription);
    }

    @Override
    public void onDestroy() {
        toolbar.setNavigationOnClickListener(null);
    }
}
