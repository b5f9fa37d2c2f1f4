/*
 * Hosts the home screen: a navigation drawer, a three-column grid of service categories and two ad
 * managers. onCreate sets these up in order: the ad managers, the toolbar as action bar and the
 * drawer toggle. It then builds a list of HomeCategory objects whose subCategories come from
 * parallel string-array resources through buildItems and buildNestedItems, and ends with the grid
 * adapter and a launch counter for a rating dialog. A grid tap reaches onItemClick, which for most
 * positions first tries an interstitial or rewarded ad, in an order set by the position's parity,
 * and otherwise opens CategoryListActivity with the tapped category.
 */
package com.pelrirel.tneseva.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrirel.tneseva.R;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActionBar;
import unnamed.ActionBarDelegate;
import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.HomeCategory;
import unnamed.CategoryAdapter;
import unnamed.CategoryData;
import unnamed.DrawerToggle;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialAdCloseListener;
import unnamed.InterstitialAdListener;
import unnamed.NetworkUtils;
import unnamed.OnCategoryClickListener;
import unnamed.RatingDialog;
import unnamed.RewardedAdManager;
import unnamed.RewardedAdCloseListener;
import unnamed.RewardedAdListener;
import unnamed.ToolbarActionBar;
import unnamed.WindowActionBar;
import unnamed.AppUtils;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, OnCategoryClickListener {

    /**
     * Created in onCreate. onItemClick tries this manager first for even positions and as the
     * fallback for odd ones, checking it for null before each use.
     */
    public InterstitialAdManager interstitialAd;
    /**
     * Rewarded counterpart of interstitialAd: tried first for odd positions and as the fallback
     * for even ones.
     */
    public RewardedAdManager rewardedAd;

    /**
     * Set in onCreate and read without a null check by onConfigurationChanged,
     * onOptionsItemSelected and onPostCreate, so each of those relies on onCreate having already
     * assigned it.
     */
    public DrawerToggle drawerToggle;
    /**
     * Grid entries in display order. onItemClick uses the tapped position directly as an index
     * here, and onCreate fills subCategories by fixed index 0 through 30.
     */
    public ArrayList<HomeCategory> categories;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Dispatches on the menu id; each matched item returns true, and any id not listed falls
        // through to false.
        int id = item.getItemId();

        if (id == R.id.nav_share) {
            AppUtils.shareText("", this);
            return true;
        } else if (id == R.id.nav_rate_us) {
            // The details id is this app's own package name from getPackageName, so the listing
            // opened always matches the installed package.
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("market://details?id=");
            final String appPackageName = getPackageName();
            urlBuilder.append(appPackageName);
            // Sent as ACTION_VIEW so whichever app handles market: URIs opens the listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString())));
            return true;
        } else if (id == R.id.nav_more_apps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            return true;
        } else if (id == R.id.nav_privacy_policy) {
            // The extra keys "data" and "title" are the contract with PrivacyPolicyActivity, so
            // renaming either here means changing it there too.
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("data", "https://sites.google.com/view/examplestudio");
            intent.putExtra("title", "Privacy Policy");
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up on every back press rather than cached, so activity_main must
        // provide drawer_layout or the next line throws NullPointerException.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open start-side drawer and stops there. Only while the drawer is
        // closed is the press passed on to onBackPressedDispatcher.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resyncs the toggle after a configuration change. This needs drawerToggle to be set,
        // which onCreate does before any configuration callback can arrive.
        super.onConfigurationChanged(newConfig);
        drawerToggle.delegate.getThemeUpIndicator();
        drawerToggle.syncState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout providing toolbar, drawer_layout,
        // nav_view, rv_list, container, img_promo and adView.
        setContentView(R.layout.activity_main);
        // Both managers are kept in fields so that onItemClick can later ask isLoaded; a new pair
        // is created on each onCreate.
        interstitialAd = new InterstitialAdManager(this, true, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        rewardedAd = new RewardedAdManager(this, true, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // Fills the native banner area, handing over the container, promo image and ad view from
        // the layout.
        AppUtils.loadNativeBannerAd(this, findViewById(R.id.container), findViewById(R.id.img_promo), findViewById(R.id.adView));

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        ActionBarDelegate delegate = (ActionBarDelegate) getDelegate();
        // The cast assumes getDelegate returns an ActionBarDelegate. The install below runs only
        // when the delegate's host is an Activity; otherwise no toolbar is attached and
        // requireNonNull further down may throw.
        if (delegate.host instanceof Activity) {
            // ensureSubDecor runs before actionBar is read, so that any action bar coming from the
            // window decor already exists for the check below.
            delegate.ensureSubDecor();
            ActionBar actionBar = delegate.actionBar;
            // A window-supplied action bar and a toolbar cannot both be installed; the theme has
            // to disable the window action bar.
            if (actionBar instanceof WindowActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The cached menu inflater and the old action bar both belong to the bar being
            // replaced, so both are discarded before the new one is set.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            if (toolbar != null) {
                // The title comes from the activity when the host is one, which is always the case
                // inside this branch; otherwise it comes from the delegate's title field.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        delegate.host instanceof Activity ? ((Activity) delegate.host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window callbacks are routed through the toolbar action bar's wrapper while a
                // toolbar is present; with no toolbar the delegate's own callback is restored.
                delegate.window.setCallback(toolbarActionBar.wrappedWindowCallback);
            } else {
                delegate.actionBar = null;
                delegate.window.setCallback(delegate.windowCallback);
            }
            // Rebuilds the options menu against whichever action bar is now installed.
            delegate.invalidateOptionsMenu();
        }

        // requireNonNull turns a missing action bar into an immediate NullPointerException, and
        // the next call relies on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle is built before drawer is null-checked, so its constructor receives whatever
        // findViewById returned, including null.
        drawerToggle = new DrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        if (drawer == null) {
            // throw null raises a NullPointerException, ending onCreate when the layout has no
            // drawer_layout.
            throw null;
        }
        // Registering the toggle as a drawer listener lets it follow open and close events;
        // syncState then aligns it with the drawer's current state.
        drawer.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer menu taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // One HomeCategory per title. icons is indexed in step with titles, so it needs at least
        // as many entries or an ArrayIndexOutOfBoundsException is thrown.
        categories = new ArrayList<>(CategoryData.titles.length);
        for (int i = 0; i < CategoryData.titles.length; i++) {
            categories.add(new HomeCategory(CategoryData.titles[i], CategoryData.icons[i]));
        }

        // Indexes 0 to 30 each get their own titles, descriptions and links, read as three
        // parallel arrays by buildItems. titles needs at least 31 entries or get throws
        // IndexOutOfBoundsException. Grid position, category and sub-list are tied together only
        // by index, so reordering titles means reordering these lines.
        categories.get(0).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_tnega_services), getResources().getStringArray(R.array.Desc_tnega_services), getResources().getStringArray(R.array.Link_tnega_services));
        categories.get(1).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_land_records_services), getResources().getStringArray(R.array.Desc_land_records_services), getResources().getStringArray(R.array.Link_land_records_services));
        categories.get(2).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_tneb_online_services), getResources().getStringArray(R.array.Desc_tneb_online_services), getResources().getStringArray(R.array.Link_tneb_online_services));
        categories.get(3).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_ecourt_services), getResources().getStringArray(R.array.Desc_ecourt_services), getResources().getStringArray(R.array.Link_ecourt_services));
        categories.get(4).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_sand_online_services), getResources().getStringArray(R.array.Desc_sand_online_services), getResources().getStringArray(R.array.Link_sand_online_services));
        categories.get(5).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_police_online_services), getResources().getStringArray(R.array.Desc_police_online_services), getResources().getStringArray(R.array.Link_police_online_services));

        // Certificate Services
        String[] main_certificate_servicesArray = getResources().getStringArray(R.array.mainsubcat_array_certificate_services);

        // Row i of each matrix belongs to entry i of main_certificate_servicesArray, so that array
        // may have at most two entries or buildNestedItems throws.
        String[] Subsubcat_mrg_certificate_services = getResources().getStringArray(R.array.Subsubcategory_mrg_certificate_services);
        String[] Subsubcat_birth_certificate_services = getResources().getStringArray(R.array.Subsubcategory_birth_certificate_services);
        String[][] subCategoriesMatrix = new String[][]{Subsubcat_mrg_certificate_services, Subsubcat_birth_certificate_services};

        String[] Desc_mrg_certificate_services = getResources().getStringArray(R.array.Desc_mrg_certificate_services);
        String[] Desc_birth_certificate_services = getResources().getStringArray(R.array.Desc_birth_certificate_services);
        String[][] descriptionsMatrix = new String[][]{Desc_mrg_certificate_services, Desc_birth_certificate_services};

        String[] Link_mrg_certificate_services = getResources().getStringArray(R.array.Link_mrg_certificate_services);
        String[] Link_birth_certificate_services = getResources().getStringArray(R.array.Link_birth_certificate_services);
        String[][] linksMatrix = new String[][]{Link_mrg_certificate_services, Link_birth_certificate_services};

        // Category 6 gets a two-level list: each entry of main_certificate_servicesArray becomes a
        // Category whose own subCategories come from the matching matrix row.
        categories.get(6).subCategories = buildNestedItems(main_certificate_servicesArray, subCategoriesMatrix, descriptionsMatrix, linksMatrix);

        categories.get(7).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_other_services), getResources().getStringArray(R.array.Desc_other_services), getResources().getStringArray(R.array.Link_other_services));
        categories.get(8).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_bill_payment_online_pay), getResources().getStringArray(R.array.Desc_bill_payment_online_pay), getResources().getStringArray(R.array.Link_bill_payment_online_pay));
        categories.get(9).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_results), getResources().getStringArray(R.array.Desc_results), getResources().getStringArray(R.array.Link_results));
        categories.get(10).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_news_paper), getResources().getStringArray(R.array.Desc_news_paper), getResources().getStringArray(R.array.Link_news_paper));
        categories.get(11).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_ns_hs_work_services), getResources().getStringArray(R.array.Desc_ns_hs_work_services), getResources().getStringArray(R.array.Link_ns_hs_work_services));

        // AADHAR SERVICES

        String[] main_aadhar_services_array = getResources().getStringArray(R.array.aadhar_array);
        String[] Subsubcat_AadharEnrollArray = getResources().getStringArray(R.array.Subcategory_AadharEnrollArray);

        // All three rows reuse one title array, so the three groups list the same titles while
        // their descriptions and links come from separate arrays. With n titles, each group yields
        // n items, and a description or link array shorter than n leaves the remaining items
        // without that field.
        String[][] AadharsubCategoriesMatrix = new String[][]{Subsubcat_AadharEnrollArray, Subsubcat_AadharEnrollArray,Subsubcat_AadharEnrollArray,};

        String[] Desc_AadharEnrollArray = getResources().getStringArray(R.array.aadhar_enroll_array);
        String[] Desc_AadharUpdateArray = getResources().getStringArray(R.array.aadhar_update_array);
        String[] Desc_AadharServiceArray = getResources().getStringArray(R.array.aadhar_service_array);
        String[][] AadhardescriptionsMatrix = new String[][]{Desc_AadharEnrollArray, Desc_AadharUpdateArray,Desc_AadharServiceArray};

        String[] Link_AadharUrlArray = getResources().getStringArray(R.array.Link_AadharUrlArray);
        String[] Link_AadharUpdateArray = getResources().getStringArray(R.array.Link_AadharUpdateArray);
        String[] Link_AadharServiceArray = getResources().getStringArray(R.array.Link_AadharServiceArray);
        String[][] AadharlinksMatrix = new String[][]{Link_AadharUrlArray, Link_AadharUpdateArray,Link_AadharServiceArray};

        // aadhar_array may have at most three entries, one per matrix row.
        categories.get(12).subCategories= buildNestedItems(main_aadhar_services_array, AadharsubCategoriesMatrix, AadhardescriptionsMatrix, AadharlinksMatrix);
        categories.get(13).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_VoterServiceArray), getResources().getStringArray(R.array.Desc_VoterServiceArray), getResources().getStringArray(R.array.Link_VoterServiceArray));
        categories.get(14).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_PanServiceArray), getResources().getStringArray(R.array.Desc_PanServiceArray), getResources().getStringArray(R.array.Link_PanServiceArray));
        categories.get(15).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_RationServiceArray), getResources().getStringArray(R.array.Desc_RationServiceArray), getResources().getStringArray(R.array.Link_RationServiceArray));
        categories.get(16).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_DrivingServiceArray), getResources().getStringArray(R.array.Desc_DrivingServiceArray), getResources().getStringArray(R.array.Link_DrivingServiceArray));
        categories.get(17).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_PassportServiceArray), getResources().getStringArray(R.array.Desc_PassportServiceArray), getResources().getStringArray(R.array.Link_PassportServiceArray));
        categories.get(18).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_PFServiceArray), getResources().getStringArray(R.array.Desc_PFServiceArray), getResources().getStringArray(R.array.Link_PFServiceArray));

        //  POST OFFICE SERVICES

        String[] main_portal_array = getResources().getStringArray(R.array.portal_array);

        String[] Subsubcat_PostalMailServiceArray = getResources().getStringArray(R.array.Subcategory_PostalMailServiceArray);
        String[] Subsubcat_PostalBankingServiceArray = getResources().getStringArray(R.array.Subcategory_PostalBankingServiceArray);
        // Two rows here, so portal_array may have at most two entries.
        String[][] PostalsubCategoriesMatrix = new String[][]{ Subsubcat_PostalMailServiceArray, Subsubcat_PostalBankingServiceArray};

        String[] Desc_PostalMailServiceArray = getResources().getStringArray(R.array.Desc_PostalMailServiceArray);
        String[] Desc_PostalBankingServiceArray = getResources().getStringArray(R.array.Desc_PostalBankingServiceArray);
        String[][] PostaldescriptionsMatrix = new String[][]{Desc_PostalMailServiceArray, Desc_PostalBankingServiceArray};

        String[] Link_PostalMailServiceArray = getResources().getStringArray(R.array.Link_PostalMailServiceArray);
        String[] Link_PostalBankingServiceArray = getResources().getStringArray(R.array.Link_PostalBankingServiceArray);
        String[][] PostallinksMatrix = new String[][]{Link_PostalMailServiceArray, Link_PostalBankingServiceArray};

        categories.get(19).subCategories = buildNestedItems(main_portal_array, PostalsubCategoriesMatrix, PostaldescriptionsMatrix, PostallinksMatrix);

        // LPG SERVICES
        String[] main_lpg_array = getResources().getStringArray(R.array.lpg_array);

        String[] Subsubcat_GasIndaneServiceArray = getResources().getStringArray(R.array.Subcategory_GasIndaneServiceArray);
        String[] Subsubcat_GasBharatServiceArray = getResources().getStringArray(R.array.Subcategory_GasBharatServiceArray);
        String[] Subsubcat_GasHPServiceArray = getResources().getStringArray(R.array.Subcategory_GasHPServiceArray);
        // Three rows, one per entry of lpg_array; the title, description and link matrices must
        // keep the same row order.
        String[][] LPGsubCategoriesMatrix = new String[][]{Subsubcat_GasIndaneServiceArray, Subsubcat_GasBharatServiceArray, Subsubcat_GasHPServiceArray};

        String[] Desc_GasIndaneServiceArray = getResources().getStringArray(R.array.Desc_GasIndaneServiceArray);
        String[] Desc_GasBharatServiceArray = getResources().getStringArray(R.array.Desc_GasBharatServiceArray);
        String[] Desc_GasHPServiceArray = getResources().getStringArray(R.array.Desc_GasHPServiceArray);
        String[][] LPGdescriptionsMatrix = new String[][]{Desc_GasIndaneServiceArray, Desc_GasBharatServiceArray, Desc_GasHPServiceArray};

        String[] Link_GasIndaneServiceArray = getResources().getStringArray(R.array.Link_GasIndaneServiceArray);
        String[] Link_GasBharatServiceArray = getResources().getStringArray(R.array.Link_GasBharatServiceArray);
        String[] Link_GasHPServiceArray = getResources().getStringArray(R.array.Link_GasHPServiceArray);
        String[][] LPGlinksMatrix = new String[][]{Link_GasIndaneServiceArray, Link_GasBharatServiceArray, Link_GasHPServiceArray};

        categories.get(20).subCategories = buildNestedItems(main_lpg_array, LPGsubCategoriesMatrix, LPGdescriptionsMatrix, LPGlinksMatrix);


        categories.get(21).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_TrainInfoArray), getResources().getStringArray(R.array.Desc_TrainInfoArray), getResources().getStringArray(R.array.Link_TrainInfoArray));
        categories.get(22).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_BusServiceArray), getResources().getStringArray(R.array.Desc_BusServiceArray), getResources().getStringArray(R.array.Link_BusServiceArray));
        categories.get(23).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_NetBankingServiceArray), getResources().getStringArray(R.array.Desc_NetBankingServiceArray), getResources().getStringArray(R.array.Link_NetBankingServiceArray));
        categories.get(24).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_GovtYojna), getResources().getStringArray(R.array.Desc_GovtYojna), getResources().getStringArray(R.array.Link_GovtYojna));
        categories.get(25).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_AgricultureArray), getResources().getStringArray(R.array.Desc_AgricultureArray), getResources().getStringArray(R.array.Link_AgricultureArray));
        categories.get(26).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_GovernmentJobArray), getResources().getStringArray(R.array.Desc_GovernmentJobArray), getResources().getStringArray(R.array.Link_GovernmentJobArray));

        // Titles for category 27 come from digital_lock_array, while its descriptions and links
        // use differently named arrays. All three still have to line up entry for entry.
        categories.get(27).subCategories = buildItems(getResources().getStringArray(R.array.digital_lock_array), getResources().getStringArray(R.array.Desc_DigiLockerArray), getResources().getStringArray(R.array.Link_DigiLockerArray));

        categories.get(28).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_CourierTrackingArray), getResources().getStringArray(R.array.Desc_CourierTrackingArray), getResources().getStringArray(R.array.Link_CourierTrackingArray));
        categories.get(29).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_HelpLineArray), getResources().getStringArray(R.array.Desc_HelpLineArray), getResources().getStringArray(R.array.Link_HelpLineArray));
        categories.get(30).subCategories = buildItems(getResources().getStringArray(R.array.Subcategory_GovtLinkArray), getResources().getStringArray(R.array.Desc_GovtLinkArray), getResources().getStringArray(R.array.Link_GovtLinkArray));

        RecyclerView rvList = findViewById(R.id.rv_list);
        // Categories are laid out three per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        // The activity itself is passed as the last argument; it implements
        // OnCategoryClickListener, whose onItemClick is below.
        rvList.setAdapter(new CategoryAdapter(true, categories, R.layout.home_item_layout, this));

        try {
            // Launch counter for the rating prompt, read from the private "PROJECT_NAME"
            // preferences under "RC"; it defaults to 0 when absent.
            SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
            int rcCount = prefs.getInt("RC", 0);
            // At 2 the prompt is shown and the counter is reset; otherwise the counter is
            // incremented and written back. Reads of 0, 1 and 2 across creations give writes of 1,
            // 2, then the dialog and 0. So if setRateCount stores the value read here, the dialog
            // appears on every third onCreate.
            if (rcCount == 2) {
                final Dialog dialog = new RatingDialog(this);
                // The platform requires requestFeature before the window's content is set, which
                // happens when show first creates the dialog; called after show, it would throw.
                // The transparent background is applied once the window is showing.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                AppUtils.setRateCount(this, 0);
            } else {
                rcCount++;
                // Writes 0 and then the incremented value, so the value finally stored is rcCount.
                AppUtils.setRateCount(this, 0);
                AppUtils.setRateCount(this, rcCount);
            }
        } catch (Exception e) {
            // Any failure in the rating prompt is only logged, so it cannot stop onCreate.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the navigation drawer
        boolean handled = false;
        // The toggle handles home only while its drawer indicator is enabled. With the indicator
        // off, for any other item, or for a null item, super decides.
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.drawerIndicatorEnabled) {
            drawerToggle.toggle();
            handled = true;
        }
        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onRestoreInstanceState, so this second sync sees any drawer
        // state restored there, which onCreate's earlier sync could not.
        drawerToggle.syncState();
    }

    @Override
    public void onItemClick(final int position) {
        // Positions 31 and 32 open store listings for fixed package names instead of a category
        // list.
        if (position == 31) {
            try {
                final String appPackageName = "com.examplestudio.allformatvideoplayer";
                // The market: form is tried first. If no app handles it, ActivityNotFoundException
                // switches to the https store form with the same id.
                try {
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append("market://details?id=").append(appPackageName);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append("https://play.google.com/store/apps/details?id=").append(appPackageName);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString())));
                }
                // Returning skips the category launch at the end. Control reaches that launch only
                // when the https attempt also throws, and then categories.get runs with 31 or 32.
                return;
            } catch (Exception e) {
                // The store page could not be opened; fall back to the category list below
            }
        } else if (position == 32) {
            try {
                final String appPackageName = "com.examplestudio.freecreditscore.creditscorereport";
                try {
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append("market://details?id=").append(appPackageName);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append("https://play.google.com/store/apps/details?id=").append(appPackageName);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString())));
                }
                return;
            } catch (Exception e) {
                // The store page could not be opened; fall back to the category list below
            }
        } else {
            // All other positions alternate ad priority: even positions try the interstitial first
            // and fall back to the rewarded ad, odd positions the reverse. For example, position 4
            // with only a rewarded ad loaded shows that ad, while position 5 with neither loaded
            // opens the category list at once.
            if (position % 2 == 0) {
                try {
                    // With no network or no manager, no ad is tried and the category opens
                    // directly.
                    if (interstitialAd != null && NetworkUtils.isNetworkAvailable(this)) {
                        if (interstitialAd.isLoaded()) {

                            // AsyncTask runs onPreExecute on the UI thread to show a
                            // non-cancelable progress dialog, sleeps 500 ms in doInBackground,
                            // then dismisses the dialog and shows the ad in onPostExecute.
                            new AsyncTask<Void, Void, Void>() {
                                // Created together with the task object, before execute, and used
                                // only by this one run.
                                ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

                                @Override
                                protected Void doInBackground(Void... arg0) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void result) {
                                    super.onPostExecute(result);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {
                                        if (interstitialAd != null) {
                                            // Inside the task, this is the AsyncTask instance
                                            // rather than the activity, so the listener receives
                                            // the task. On this path onItemClick itself never
                                            // starts CategoryListActivity.
                                            interstitialAd.show(new InterstitialAdListener(this));
                                        }
                                    } catch (Exception e) {
                                        // A failure to show the ad is only logged; the progress
                                        // dialog has already been dismissed by then.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    progressDialog.setTitle("Showing Ads");
                                    progressDialog.setMessage("Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }
                            }.execute();
                        } else {
                            // Fallback for an even position: the rewarded ad, if loaded, with the
                            // same delay and dialog.
                            if (rewardedAd != null && rewardedAd.isLoaded()) {

                                new AsyncTask<Void, Void, Void>() {
                                    ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

                                    @Override
                                    protected Void doInBackground(Void... arg0) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        try {
                                            if (rewardedAd != null) {
                                                // Even positions report to RewardedAdListener and
                                                // InterstitialAdListener; odd positions below use
                                                // the Close variants of both.
                                                rewardedAd.show(new RewardedAdListener(this));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        progressDialog.setTitle("Showing Ads");
                                        progressDialog.setMessage("Please Wait...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                    }
                                }.execute();
                            } else {
                                // Neither ad is ready, so the tapped category is passed under the
                                // "Category" extra, the key CategoryListActivity must look up.
                                Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                                intent.putExtra("Category", categories.get(position));
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                        intent.putExtra("Category", categories.get(position));
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Any exception here, including an out-of-range position in categories.get, is
                    // logged and the tap is dropped.
                    e.printStackTrace();
                }
            } else {
                try {
                    // Odd positions check the rewarded manager first.
                    if (rewardedAd != null && NetworkUtils.isNetworkAvailable(this)) {
                        if (rewardedAd.isLoaded()) {

                            new AsyncTask<Void, Void, Void>() {
                                ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

                                @Override
                                protected Void doInBackground(Void... arg0) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void result) {
                                    super.onPostExecute(result);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {
                                        if (rewardedAd != null) {
                                            // Rewarded ads shown for odd positions report to
                                            // RewardedAdCloseListener.
                                            rewardedAd.show(new RewardedAdCloseListener(this));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    progressDialog.setTitle("Showing Ads");
                                    progressDialog.setMessage("Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }
                            }.execute();
                        } else {
                            // Fallback for an odd position: the interstitial, if loaded.
                            if (interstitialAd != null && interstitialAd.isLoaded()) {

                                new AsyncTask<Void, Void, Void>() {
                                    ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

                                    @Override
                                    protected Void doInBackground(Void... arg0) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void result) {
                                        super.onPostExecute(result);
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        try {
                                            if (interstitialAd != null) {
                                                // Interstitials shown for odd positions report to
                                                // InterstitialAdCloseListener.
                                                interstitialAd.show(new InterstitialAdCloseListener(this));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        progressDialog.setTitle("Showing Ads");
                                        progressDialog.setMessage("Please Wait...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                    }
                                }.execute();
                            } else {
                                Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                                intent.putExtra("Category", categories.get(position));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // No network or no rewarded manager, so the category opens without any ad
                        // attempt.
                        Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                        intent.putExtra("Category", categories.get(position));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every position other than 31 and 32 returns here, so the launch below runs only
            // after a store attempt for those two positions threw.
            return;
        }
        // Reached only when opening the store listing for position 31 or 32 failed.
        Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
        intent.putExtra("Category", categories.get(position));
        startActivity(intent);
    }


    /**
     * Builds one Category per entry of namesArray, with subCategories taken from row i of the three
     * matrices. Each matrix needs at least namesArray.length rows, or an
     * ArrayIndexOutOfBoundsException is thrown. Extra rows are ignored, and an empty namesArray
     * yields an empty list.
     */
    public final ArrayList<Category> buildNestedItems(String[] namesArray, String[][] subCategories, String[][] descriptions, String[][] links) {
        ArrayList<Category> result = new ArrayList<>(namesArray.length);
        for (int i = 0; i < namesArray.length; i++) {
            Category item = new Category();
            item.title = namesArray[i];
            // Each row goes through buildItems, so a row's description and link arrays may be
            // shorter than its title array.
            item.subCategories = buildItems(subCategories[i], descriptions[i], links[i]);
            result.add(item);
        }
        return result;
    }

    /**
     * Builds one Category per title, copying a description or link only where the matching array
     * is non-null and long enough. For example, 3 titles, 2 descriptions and null links give three
     * items, the last without a description and none with a link. A null namesArray throws
     * NullPointerException.
     */
    public final ArrayList<Category> buildItems(String[] namesArray, String[] descriptionArray, String[] urlArray) {
        ArrayList<Category> result = new ArrayList<>(namesArray.length);

        for (int i = 0; i < namesArray.length; i++) {
            Category item = new Category();
            item.title = namesArray[i];
            if (descriptionArray != null && descriptionArray.length > i)
                item.description = descriptionArray[i];
            if (urlArray != null && urlArray.length > i)
                item.link = urlArray[i];
            result.add(item);
        }
        return result;
    }


}
