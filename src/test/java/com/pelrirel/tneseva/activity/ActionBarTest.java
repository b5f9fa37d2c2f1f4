/*
 * Robolectric tests of how each activity gets its action bar. MainActivity uses its toolbar as the
 * support action bar, and the toolbar's home button opens and closes the navigation drawer.
 * CategoryListActivity keeps a WindowActionBar whose Up item finishes it. The tests also check the
 * WindowDelegate.activeDelegates registry of weak references. They also check that creating
 * MainActivity under a theme that already gives the window an action bar throws. The helper
 * registered reads the registry, and settle moves the drawer forward by hand.
 */
package com.pelrirel.tneseva.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelrirel.tneseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Category;
import unnamed.ToolbarActionBar;
import unnamed.WindowActionBar;
import unnamed.WindowDelegate;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    /**
     * Dereferences each weak reference in the registry; a cleared reference adds null, so the list
     * may hold nulls, and the tests only ask whether a given delegate is present.
     */
    static List<WindowDelegate> registered() {
        List<WindowDelegate> live = new ArrayList<>();
        for (WeakReference<WindowDelegate> ref : WindowDelegate.activeDelegates) {
            live.add(ref.get());
        }
        return live;
    }

    // Runs the drawer's slide to its end (the host draws no frames)
    static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give 960 ms of simulated time. computeScroll is called after each step
        // because no draw pass calls it, and without it the drawer's scroller would never advance.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarIsTheActionBarAndHomeTogglesTheDrawer() {
        // setupActivity runs the activity through create, start and resume, so the toolbar and its
        // children exist before they are searched.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(activity.getSupportActionBar() instanceof ToolbarActionBar);
        assertEquals("Tamil Nadu e-Seva", toolbar.getTitle().toString());
        // Finds the navigation button by type; if several children are ImageButtons the last one
        // wins, and if none is, home stays null and the next check throws NullPointerException.
        ImageButton home = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                home = (ImageButton) toolbar.getChildAt(i);
            }
        }
        // The toggle's slider must be the very drawable the button shows; this is what ties the
        // icon to the drawer's state.
        assertSame(activity.drawerToggle.slider, home.getDrawable());

        // Each click is followed by settle so the drawer has reached its final open or closed
        // state before the assertion.
        home.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer fully open the slider reports progress exactly 1; the tolerance of 0
        // allows no partial state.
        assertEquals(1f, activity.drawerToggle.slider.getProgress(), 0f);
        home.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer open, the first Back only closes it and leaves the activity running; the
        // second Back, with the drawer closed, finishes the activity.
        home.performClick();
        settle(drawer);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondaryScreenUsesTheWindowActionBarAndUpFinishesIt() {
        // An empty subCategories list gives a screen with no rows; the test only looks at its
        // action bar.
        Category category = new Category();
        category.title = "Group";
        category.subCategories = new ArrayList<>();
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent().putExtra("Category", category)).setup().get();
        // The support action bar is a WindowActionBar, while the title "Group" is read back
        // through the platform getActionBar.
        assertTrue(activity.getSupportActionBar() instanceof WindowActionBar);
        assertEquals("Group", activity.getActionBar().getTitle());
        // Simulates a tap on the Up item, which must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registryHoldsLiveDelegatesOnce() {
        // By the end of setup the activity's delegate is already in the registry.
        ActivityController<DescriptionActivity> controller = Robolectric.buildActivity(DescriptionActivity.class).setup();
        WindowDelegate delegate = controller.get().getDelegate();
        assertTrue(registered().contains(delegate));
        // Registering a delegate that is already present must not add a second entry, so exactly
        // one identical entry remains.
        WindowDelegate.registerDelegate(delegate);
        assertEquals(1, registered().stream().filter(d -> d == delegate).count());
        // Destroying the activity removes its delegate from the registry.
        controller.destroy();
        assertFalse(registered().contains(delegate));

        // removeDelegate also works on its own on a delegate registered by hand.
        WindowDelegate.registerDelegate(delegate);
        WindowDelegate.removeDelegate(delegate);
        assertFalse(registered().contains(delegate));
    }

    @Test
    public void toolbarCannotReplaceAWindowActionBar() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The platform theme gives the window its own action bar. applyStyle with force false then
        // adds AppTheme only where attributes are still unset, so that window action bar survives.
        // create then fails when MainActivity installs its toolbar, with an IllegalStateException
        // whose message starts as checked.
        controller.get().setTheme(android.R.style.Theme_Material_Light_DarkActionBar);
        controller.get().getTheme().applyStyle(R.style.AppTheme, false);
        assertTrue(assertThrows(IllegalStateException.class, controller::create).getMessage().startsWith("This Activity already has an action bar"));
    }
}
