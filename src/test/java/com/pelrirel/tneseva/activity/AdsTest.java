/*
 * Tests how list and description screens use ads served through AdServer. The static AdServer.fill
 * decides every load: null means no fill, and any other string is the ad that gets served. Because
 * the field is static, noFill clears it after each test so a fill cannot leak into the next test.
 * list builds a list screen with two service entries, so positions 0 and 1 give an even tap and an
 * odd tap. The tests check that taps open the item when no ad is loaded, that a loaded
 * interstitial replaces the item, and what the banner slot shows.
 */
package com.pelrirel.tneseva.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrirel.tneseva.Launch;
import com.pelrirel.tneseva.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdServer;
import unnamed.Category;
import unnamed.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The application's shadow records every started activity, and getNextStartedActivity pops
     * them one at a time.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        AdServer.fill = null;
    }

    CategoryListActivity list() {
        Category group = new Category();
        group.subCategories = new ArrayList<>(Arrays.asList(ScreensTest.service(), ScreensTest.service()));
        return Robolectric.buildActivity(CategoryListActivity.class, new Intent().putExtra("Category", group)).setup().get();
    }

    @Test
    public void withoutFillEvenAndOddTapsOpenTheItemAtOnce() {
        CategoryListActivity list = list();
        // Without fill each tap starts DescriptionActivity at once; each check pops one intent, so
        // the second check sees the second start.
        list.onItemClick(0);
        assertEquals(DescriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        list.onItemClick(1);
        assertEquals(DescriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadedInterstitialIsShownInsteadOfTheItem() throws Exception {
        CategoryListActivity list = list();
        AdServer.fill = "Test ad";
        // Replaced after fill is set, so this manager's load finds the ad.
        list.interstitialAd = new InterstitialAdManager(list, true, "placement", "unit");
        list.onItemClick(0);
        // The tap first shows a ProgressDialog, before the ad appears.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Waits up to 3000 ms for a second shown dialog, which is the ad; the count is asserted
        // afterwards, so a timeout with fewer dialogs fails here.
        Launch.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2, 3000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Dismissing the ad and idling the main looper runs the closing callbacks, yet no activity
        // is started, so the item stays unopened in this path.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Odd taps prefer the rewarded ad; with none loaded they fall back to the interstitial
        list.interstitialAd = new InterstitialAdManager(list, true, "placement", "unit");
        // Four dialogs means this tap added its own progress dialog and a second ad to the two
        // from the even tap.
        list.onItemClick(1);
        Launch.waitFor(() -> ShadowDialog.getShownDialogs().size() == 4, 3000);
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bannerSlotShowsALoadedAdOrKeepsThePromo() {
        // Built while fill is null: the promo image stays visible and the ad container stays gone.
        CategoryListActivity unfilled = list();
        assertEquals(View.VISIBLE, unfilled.findViewById(R.id.img_promo).getVisibility());
        assertEquals(View.GONE, unfilled.findViewById(R.id.adView).getVisibility());

        // Fill is set before the description screen is built, so its banner load succeeds. The
        // promo is hidden, and the container's first child shows the served string "Banner ad" as
        // its text.
        AdServer.fill = "Banner ad";
        DescriptionActivity filled = Robolectric.buildActivity(DescriptionActivity.class,
                new Intent().putExtra("Category", ScreensTest.service())).setup().get();
        LinearLayout adView = filled.findViewById(R.id.adView);
        assertEquals(View.GONE, filled.findViewById(R.id.img_promo).getVisibility());
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Banner ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }
}
