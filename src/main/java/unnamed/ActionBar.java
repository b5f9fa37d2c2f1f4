/*
 * Common face of the two action bar kinds, so DrawerToggle and the screens can set titles and the
 * up indicator without knowing which kind backs them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The action bar a screen's code talks to: the window's own (WindowActionBar) or a Toolbar
 * (ToolbarActionBar).
 */
public abstract class ActionBar {

    public abstract void setTitle(CharSequence title);

    public abstract CharSequence getTitle();

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    // The up indicator and its content description, as DrawerToggle sets them
    public abstract void setHomeAsUpIndicator(Drawable indicator, int contentDescription);

    /**
     * Does nothing by default; ActionBarDelegate calls it from its own onDestroy.
     */
    public void onDestroy() {
    }
}
