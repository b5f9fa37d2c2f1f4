/*
 * Tests MainActivity's home screen. It checks the grid of 33 categories, and that a tap hands
 * CategoryListActivity the chosen Category as the serializable "Category" extra, filled from
 * string-array resources. It also checks the store item, which tries a market URI before the https
 * store page, and the intents the drawer menu starts. It checks the rating dialog counted through
 * the "PROJECT_NAME" preferences. started pops the next started intent, and titles turns a
 * Category list into its titles so it can be compared with resource arrays.
 */
package com.pelrirel.tneseva.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelrirel.tneseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CategoryData;
import unnamed.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call removes the intent it returns, so consecutive calls see consecutive starts; it
     * gives null when none is left.
     */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    static List<String> titles(List<Category> categories) {
        List<String> titles = new ArrayList<>();
        for (Category category : categories) {
            titles.add(category.title);
        }
        return titles;
    }

    @Test
    public void gridListsAllCategoriesAndATapOpensTheGroup() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
        // The adapter holds 33 entries, and their titles follow CategoryData.titles in order.
        assertEquals(33, adapter.getItemCount());
        for (int i = 0; i < 33; i++) {
            // A fresh holder is created with view type 0 and bound for each position, so entries
            // that are off screen are checked too, not only the laid-out rows.
            CategoryAdapter.Holder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(CategoryData.titles[i], holder.title.getText().toString());
        }

        // Needs position 0 to be laid out after setup, or the holder is null and this line throws.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started();
        assertEquals(CategoryListActivity.class.getName(), intent.getComponent().getClassName());
        // The first category's entries come, in order, from Subcategory_tnega_services.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.Subcategory_tnega_services)),
                titles(((Category) intent.getSerializableExtra("Category")).subCategories));
    }

    @Test
    public void groupsTakeTheirOwnEntriesOneLevelDeeper() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Resources res = activity.getResources();
        // Category 6 is passed exactly as the home screen built it, so this checks the data behind
        // the grid, not the grid itself.
        CategoryListActivity certificates = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent().putExtra("Category", activity.categories.get(6))).setup().get();
        // Its first entry is itself a group, so the tap opens another CategoryListActivity rather
        // than a description.
        certificates.onItemClick(0);
        Intent intent = started();
        assertEquals(CategoryListActivity.class.getName(), intent.getComponent().getClassName());
        Category marriage = (Category) intent.getSerializableExtra("Category");
        // The group's title, entry titles, descriptions and links come from separate arrays
        // matched by index: entry 1 takes element 1 of both Desc_mrg_certificate_services and
        // Link_mrg_certificate_services.
        assertEquals(res.getStringArray(R.array.mainsubcat_array_certificate_services)[0], marriage.title);
        assertEquals(Arrays.asList(res.getStringArray(R.array.Subsubcategory_mrg_certificate_services)), titles(marriage.subCategories));
        assertEquals(res.getStringArray(R.array.Desc_mrg_certificate_services)[1], marriage.subCategories.get(1).description);
        assertEquals(res.getStringArray(R.array.Link_mrg_certificate_services)[1], marriage.subCategories.get(1).link);

        // Entries of category 22 take their links from Link_BusServiceArray.
        assertEquals(res.getStringArray(R.array.Link_BusServiceArray)[0], activity.categories.get(22).subCategories.get(0).link);
    }

    @Test
    public void storeAppOpensMarketThenTheHttpsPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // By default Robolectric lets any intent start, so the market URI is started first.
        activity.onItemClick(31);
        assertEquals("market://details?id=com.examplestudio.allformatvideoplayer", started().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.allformatvideoplayer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https intent gets a handler. checkActivities(true) then makes starting the
        // unresolvable market intent fail, so the second tap falls through to the https store
        // page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        activity.onItemClick(31);
        assertEquals(web.getDataString(), started().getDataString());
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the drawer's item handler. Share starts a chooser whose
        // EXTRA_INTENT is the send intent carrying the store link.
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrirel.tneseva", send.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.nav_rate_us, 0);
        assertEquals("market://details?id=com.pelrirel.tneseva", started().getDataString());
        menu.performIdentifierAction(R.id.nav_more_apps, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", started().getDataString());
        // Privacy Policy opens PrivacyPolicyActivity with the page in "data" and the screen title
        // in "title".
        menu.performIdentifierAction(R.id.nav_privacy_policy, 0);
        Intent privacy = started();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://sites.google.com/view/examplestudio", privacy.getStringExtra("data"));
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
    }

    @Test
    public void ratingDialogShowsOnEveryThirdStart() {
        // Preferences and ShadowDialog's list both persist across these four launches, so the
        // dialog count is cumulative: 0, 0, 1, 1. Only the third start shows a dialog.
        for (int start = 1; start <= 4; start++) {
            Robolectric.setupActivity(MainActivity.class);
            assertEquals(start < 3 ? 0 : 1, ShadowDialog.getShownDialogs().size());
        }
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof RatingDialog);
        // RC, read with default -1 so a missing key fails, is 1 after four starts, so the count
        // restarts once the dialog has shown.
        assertEquals(1, app.getSharedPreferences("PROJECT_NAME", 0).getInt("RC", -1));
    }
}
