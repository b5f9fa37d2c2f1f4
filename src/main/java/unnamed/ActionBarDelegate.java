/*
 * Passes content, feature and layout calls straight to the window, and builds the action bar
 * lazily through ensureSubDecor, which getSupportActionBar and setActionBarUpIndicator both call
 * first. The host's lifecycle brackets the delegate: onCreate registers it, and onDestroy
 * unregisters it and then lets the action bar clean up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Serves one activity or dialog window: holds its action bar, the window's original callback and
 * the menu inflater, and is registered in WindowDelegate's registry while it lives.
 */
public class ActionBarDelegate extends WindowDelegate {
    public final Context context;
    public final DelegateCallback callback;
    public final Object host;
    public final Window window;
    public final Window.Callback windowCallback;
    public CharSequence title;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public boolean subDecorInstalled;

    public ActionBarDelegate(Context context, Window window, DelegateCallback callback, Object host) {
        this.context = context;
        this.callback = callback;
        this.host = host;
        // With a null window the host must be an Activity, and that activity's window is used; any
        // other host fails here with a ClassCastException.
        this.window = window != null ? window : ((Activity) host).getWindow();
        // The callback is read once, so a callback the window gets later is not seen through this
        // field.
        windowCallback = this.window.getCallback();
    }

    // Once: wraps the action bar that the host activity's theme gives its window, if any
    public void ensureSubDecor() {
        if (subDecorInstalled) {
            return;
        }
        // The flag is set before the check, so a host with no theme action bar at the first call
        // keeps actionBar null for good.
        subDecorInstalled = true;
        if (host instanceof Activity && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowActionBar((Activity) host);
        }
    }

    public void invalidateOptionsMenu() {
        // Only an Activity host has an options menu to rebuild; any other host ignores the call.
        if (host instanceof Activity) {
            ((Activity) host).invalidateOptionsMenu();
        }
    }

    // The up indicator of the theme
    public Drawable getThemeUpIndicator() {
        // Reads the attribute from the context's theme, giving null when the theme defines none;
        // the pooled TypedArray is recycled before returning.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = a.getDrawable(0);
        a.recycle();
        return indicator;
    }

    public void setActionBarUpIndicator(Drawable indicator, int contentDescription) {
        ensureSubDecor();
        // Without a theme action bar the indicator is dropped.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator, contentDescription);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        window.addContentView(view, layoutParams);
    }

    @Override
    public void onCreate(Bundle bundle) {
        registerDelegate(this);
    }

    @Override
    public void onDestroy() {
        // The action bar is still null here if nothing ever asked for it.
        removeDelegate(this);
        if (actionBar != null) {
            actionBar.onDestroy();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return window.requestFeature(featureId);
    }

    @Override
    public void setContentView(View view) {
        window.setContentView(view);
    }

    @Override
    public void setContentViewWithParams(View view, ViewGroup.LayoutParams layoutParams) {
        window.setContentView(view, layoutParams);
    }

    // Kept only: a title the screen set on its action bar stays over the window's
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setThemeResource(int resId) {
        // The host has applied the theme itself; ensureSubDecor reads the window it gives.
    }
}
