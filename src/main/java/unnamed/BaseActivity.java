/*
 * Routes the activity's lifecycle, content and title calls to a WindowDelegate made on first use,
 * and exposes the delegate's action bar and a menu inflater cached on it. Each lifecycle override
 * runs the platform step first and the delegate's second.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

/**
 * The screens' base: hands its lifecycle, content, title and theme to its WindowDelegate, which
 * holds the action bar.
 */
public class BaseActivity extends ComponentActivity implements DelegateCallback {

    public final OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
    public WindowDelegate delegate;

    // Made when first needed: the window exists only once the activity is attached
    public WindowDelegate getDelegate() {
        if (delegate == null) {
            delegate = WindowDelegate.forActivity(this, this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        // Requires the delegate to be an ActionBarDelegate, and builds its sub-decor first; the
        // result is null when the theme gives the window no action bar.
        ActionBarDelegate actionBarDelegate = (ActionBarDelegate) getDelegate();
        actionBarDelegate.ensureSubDecor();
        return actionBarDelegate.actionBar;
    }

    @Override
    public MenuInflater getMenuInflater() {
        ActionBarDelegate actionBarDelegate = (ActionBarDelegate) getDelegate();
        // Cached on the delegate, so one inflater serves the activity's whole life.
        if (actionBarDelegate.menuInflater == null) {
            actionBarDelegate.menuInflater = new MenuInflater(this);
        }
        return actionBarDelegate.menuInflater;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate registers itself only after the platform's onCreate has run.
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void setContentView(View view) {
        // The platform's setContentView is bypassed; the delegate sets the view on the window
        // directly.
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentViewWithParams(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The new title is only recorded by the delegate, not pushed to the action bar.
        getDelegate().setTitle(title);
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        getDelegate().setThemeResource(resid);
    }
}
