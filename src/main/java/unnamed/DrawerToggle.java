/*
 * Acts on drawer events once registered as the DrawerLayout's listener: slides move the arrow, and
 * open or close events call syncState, which pins the arrow and reinstalls it through the
 * delegate. The constructor needs a BaseActivity whose delegate is an ActionBarDelegate.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties the action bar's up indicator to a DrawerLayout: the indicator is an arrow that follows the
 * drawer as it slides, and toggle() opens or closes the drawer.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final ActionBarDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openRes;
    public final int closeRes;
    public boolean drawerIndicatorEnabled = true;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        delegate = (ActionBarDelegate) ((BaseActivity) activity).getDelegate();
        this.drawerLayout = drawerLayout;
        this.openRes = openRes;
        this.closeRes = closeRes;
        slider = new DrawerArrowDrawable(activity);
    }

    // Sets the arrow to the drawer's state and installs it as the up indicator
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        slider.setProgress(open ? 1f : 0f);
        if (drawerIndicatorEnabled) {
            // The description names what a tap will do: closeRes while open, openRes while closed;
            // with the indicator disabled only the arrow moves.
            delegate.setActionBarUpIndicator(slider, open ? closeRes : openRes);
        }
    }

    public void toggle() {
        // isDrawerVisible is true for a drawer that is only partly slid out, so toggling mid-slide
        // closes it.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamped to 0..1; an offset of 0.4 draws the arrow 40% of the way from the open-drawer
        // icon to the back arrow.
        slider.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
