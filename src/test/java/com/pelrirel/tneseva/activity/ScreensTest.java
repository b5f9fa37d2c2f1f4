/*
 * Tests the list, description and privacy-policy screens. On the list screen, a leaf entry opens
 * DescriptionActivity, and an entry with a subCategories list opens another list.
 * DescriptionActivity shows the entry's description, opens its link, the store page and a share
 * chooser, and finishes when started without a Category. PrivacyPolicyActivity loads the "data"
 * URL and shows load progress in a bar, falling back to a fixed page without extras. service
 * builds the leaf entry used here and in AdsTest.
 */
package com.pelrirel.tneseva.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrirel.tneseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Category;
import unnamed.CategoryGroup;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * No subCategories list is set, which is what makes a tap on this entry open a description
     * instead of a nested list.
     */
    static Category service() {
        Category service = new Category();
        service.title = "Patta";
        service.description = "Check patta online.";
        service.link = "https://eservices.tn.gov.in/";
        return service;
    }

    @Test
    public void listTapsOpenDescriptionsAndNestedLists() {
        Category group = new Category();
        group.title = "More";
        group.subCategories = new ArrayList<>();
        // A CategoryGroup also travels under the "Category" key, with its entries in categories
        // rather than subCategories.
        CategoryGroup head = new CategoryGroup();
        head.title = "Land";
        head.categories = new ArrayList<>(Arrays.asList(service(), group));
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent().putExtra("Category", head)).setup().get();
        assertEquals("Land", list.getActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Row 0 is the leaf and opens a description. Row 1 has an empty but non-null subCategories
        // list and still opens a nested list.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DescriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CategoryListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void descriptionOpensItsSiteAndSharesTitleAndLink() {
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class,
                new Intent().putExtra("Category", service())).setup().get();
        assertEquals("Patta", description.getActionBar().getTitle());
        assertEquals("Check patta online.", ((TextView) description.findViewById(R.id.tv_desc)).getText().toString());
        // The site view starts ACTION_VIEW on the entry's link.
        description.findViewById(R.id.tv_site).performClick();
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://eservices.tn.gov.in/", site.getDataString());
        // Rate opens the app's own market URI.
        description.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.pelrirel.tneseva", shadowOf(app).getNextStartedActivity().getDataString());
        // The share text joins title, link and the app's store page with newlines.
        shadowOf(description).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Patta\nhttps://eservices.tn.gov.in/\nhttps://play.google.com/store/apps/details?id=com.pelrirel.tneseva",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void descriptionWithoutCategoryCloses() {
        // Without the "Category" extra the screen finishes during setup.
        assertTrue(Robolectric.setupActivity(DescriptionActivity.class).isFinishing());
    }

    @Test
    public void privacyPolicyLoadsItsPageAndShowsProgress() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, new Intent()
                .putExtra("data", "https://sites.google.com/view/examplestudio").putExtra("title", "Privacy Policy")).setup().get();
        assertEquals("Privacy Policy", page.getActionBar().getTitle());
        assertEquals("https://sites.google.com/view/examplestudio", shadowOf(page.webView).getLastLoadedUrl());
        // Calls the chrome client directly. A progress of 40 shows the bar at 40, and 100 hides
        // it.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // The web client loads the requested URL in the same WebView rather than leaving the page.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://www.tn.gov.in/");
        assertEquals("https://www.tn.gov.in/", shadowOf(page.webView).getLastLoadedUrl());

        // Started without extras, the screen loads its fixed fallback page.
        PrivacyPolicyActivity fallback = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals("http://www.bbc.com/hindi/india", shadowOf(fallback.webView).getLastLoadedUrl());
    }
}
