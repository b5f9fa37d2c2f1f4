/*
 * Shows a one-column list of categories taken from the "Category" extra of the launching intent.
 * The extra may be a CategoryGroup, which supplies its categories, or a Category, which supplies
 * its subCategories. onCreate builds the two full-screen ad managers, reads items and title,
 * starts a native banner load and hands items to a CategoryAdapter with this activity as click
 * listener. Each tap reaches onItemClick: when the network is up and an ad is loaded, it shows
 * that ad after a half-second progress dialog instead of navigating. Otherwise it opens
 * DescriptionActivity for a category with a description, or another CategoryListActivity for one
 * with subcategories, so lists can nest level by level.
 */
package com.pelrirel.tneseva.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrirel.tneseva.R;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import unnamed.CategoryAdapter;
import unnamed.OnCategoryClickListener;
import unnamed.Category;
import unnamed.CategoryGroup;
import unnamed.AppUtils;
import unnamed.InterstitialAdManager;
import unnamed.NativeBannerListener;
import unnamed.RewardedAdManager;
import unnamed.InterstitialDismissHandler;
import unnamed.RewardedDismissHandler;
import unnamed.NetworkUtils;
import unnamed.RewardedShowHandler;
import unnamed.InterstitialShowHandler;
import unnamed.BaseActivity;

public class CategoryListActivity extends BaseActivity implements OnCategoryClickListener {

    /**
     * Categories shown in the list; onItemClick treats its position argument as an index into this
     * list. Set only in onCreate, and stays null when the extra is neither a CategoryGroup nor a
     * Category.
     */
    public ArrayList<Category> items;
    /**
     * Action bar title read from the same extra as items.
     */
    public String title;
    /**
     * Shared by onItemClick and the anonymous tasks it starts, which read the field again after
     * their delay before showing.
     */
    public InterstitialAdManager interstitialAd;
    public RewardedAdManager rewardedAd;

    /**
     * Receives the tapped position through the OnCategoryClickListener passed to the adapter. A
     * tap either shows one ad or navigates, never both. For example, position 4 with network and a
     * loaded interstitial shows the interstitial and opens nothing. Position 4 with no network and
     * five items opens the category at index 4. A position at or past items.size(), or null items,
     * does nothing.
     */
    @Override
    public void onItemClick(int position) {
        try {
            // Even positions prefer the interstitial ad, odd positions the rewarded one
            if (position % 2 == 0) {
                // Without a network or an interstitial manager, the ad step is skipped and the tap
                // navigates directly in the outer else branch.
                if (interstitialAd != null && NetworkUtils.isNetworkAvailable(this)) {
                    if (interstitialAd.isLoaded()) {
                        // onPreExecute shows a non-cancelable dialog on the UI thread.
                        // doInBackground sleeps 500 ms off the UI thread. onPostExecute dismisses
                        // the dialog and shows the ad back on the UI thread, so the user sees a
                        // short pause before the ad appears.
                        new AsyncTask<Void, Void, Void>() {

                            public ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);

                            @Override
                            public void

                            onPreExecute() {

                                super.onPreExecute();

                                progressDialog.setTitle("Showing Ads");
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    // The task only delays; nothing is computed, so its result is
                                    // always null.
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);

                                // The isShowing check keeps dismiss from running on a dialog that
                                // is no longer on screen.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    // Inside the anonymous task, this is the AsyncTask instance,
                                    // not the activity, so that is what the handler receives.
                                    if (interstitialAd != null)
                                        interstitialAd.show(new InterstitialDismissHandler(this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    } else if (rewardedAd != null && rewardedAd.isLoaded()) {
                        new AsyncTask<Void, Void, Void>() {

                            public ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);

                            @Override
                            public void

                            onPreExecute() {

                                super.onPreExecute();

                                progressDialog.setTitle("Showing Ads");
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    if (rewardedAd != null)
                                        rewardedAd.show(new RewardedDismissHandler(this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    } else if (items != null && items.size() > position) {
                        Category category = items.get(position);
                        Intent intent = null;
                        // A description takes priority over subcategories, so a category with both
                        // opens DescriptionActivity. A category with neither returns early and
                        // starts nothing.
                        if (!AppUtils.isEmpty(category.description)) {
                            intent = new Intent(this, DescriptionActivity.class);
                        } else if (category.subCategories != null) {
                            intent = new Intent(this, CategoryListActivity.class);
                        } else {
                            return;
                        }

                        // The whole Category travels under the "Category" key, which both
                        // activities read back with getSerializableExtra.
                        intent.putExtra("Category", category);
                        startActivity(intent);
                    }
                } else if (items != null && items.size() > position) {
                    Category category = items.get(position);
                    Intent intent = null;
                    if (!AppUtils.isEmpty(category.description)) {
                        intent = new Intent(this, DescriptionActivity.class);
                    } else if (category.subCategories != null) {
                        intent = new Intent(this, CategoryListActivity.class);
                    } else {
                        return;
                    }

                    intent.putExtra("Category", category);
                    startActivity(intent);
                }
            } else {
                // Odd positions mirror the even branch with the roles swapped: the rewarded ad
                // first, the interstitial as fallback, and the Show handlers instead of the
                // Dismiss ones.
                if (rewardedAd != null && NetworkUtils.isNetworkAvailable(this)) {
                    if (rewardedAd.isLoaded()) {
                        new AsyncTask<Void, Void, Void>() {

                            public ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);

                            @Override
                            public void

                            onPreExecute() {

                                super.onPreExecute();

                                progressDialog.setTitle("Showing Ads");
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    if (rewardedAd != null)
                                        rewardedAd.show(new RewardedShowHandler(this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                        new AsyncTask<Void, Void, Void>() {

                            public ProgressDialog progressDialog = new ProgressDialog(CategoryListActivity.this);

                            @Override
                            public void

                            onPreExecute() {

                                super.onPreExecute();

                                progressDialog.setTitle("Showing Ads");
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                try {
                                    if (interstitialAd != null)
                                        interstitialAd.show(new InterstitialShowHandler(this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    } else if (items != null && items.size() > position) {
                        Category category = items.get(position);
                        Intent intent = null;
                        if (!AppUtils.isEmpty(category.description)) {
                            intent = new Intent(this, DescriptionActivity.class);
                        } else if (category.subCategories != null) {
                            intent = new Intent(this, CategoryListActivity.class);
                        } else {
                            return;
                        }

                        intent.putExtra("Category", category);
                        startActivity(intent);
                    }
                } else if (items != null && items.size() > position) {
                    Category category = items.get(position);
                    Intent intent = null;
                    if (!AppUtils.isEmpty(category.description)) {
                        intent = new Intent(this, DescriptionActivity.class);
                    } else if (category.subCategories != null) {
                        intent = new Intent(this, CategoryListActivity.class);
                    } else {
                        return;
                    }

                    intent.putExtra("Category", category);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ad managers before anything else, so they are already loading when the first tap
     * arrives. It then reads the extra, sets the title, starts the banner load and finally builds
     * the list from items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);

        // Both managers are created on every onCreate, so each nested list screen makes its own
        // pair.
        interstitialAd = new InterstitialAdManager(this, true, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID");
        rewardedAd = new RewardedAdManager(this, true, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID");

        // The same extra feeds both list levels: a CategoryGroup gives the top-level list and a
        // Category gives a nested one.
        if (getIntent() != null && getIntent().getSerializableExtra("Category") != null) {
            if (getIntent().getSerializableExtra("Category") instanceof CategoryGroup) {
                CategoryGroup headCategory = (CategoryGroup) getIntent().getSerializableExtra("Category");
                items = headCategory.categories;
                title = headCategory.title;
            } else if (getIntent().getSerializableExtra("Category") instanceof Category) {
                Category headCategory = (Category) getIntent().getSerializableExtra("Category");
                items = headCategory.subCategories;
                title = headCategory.title;
            }
        } else {
            // With no extra, the screen backs out at once.
            onBackPressedDispatcher.onBackPressed();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves the action bar's existing title in place.
        if (!AppUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }

        final FrameLayout container = findViewById(R.id.container);
        final ImageView imgPromo = findViewById(R.id.img_promo);
        final LinearLayout adView = findViewById(R.id.adView);

        // A banner setup failure is printed, and the list is still built below.
        try {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
            // The listener gets the container, promo image and ad view together with the ad object
            // itself.
            nativeBannerAd.setAdListener(new NativeBannerListener(this, container, imgPromo, adView, nativeBannerAd));
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final RecyclerView rvList = findViewById(R.id.rv_list);
        // A grid with span count 1 lays the rows out as a single column.
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        // Passing this as the listener routes row taps to onItemClick.
        rvList.setAdapter(new CategoryAdapter(items, R.layout.adapter_category, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        // Returning true makes the inflated share menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed();
            return true;
        } else if (id == R.id.action_share) {
            // The list screen shares an empty string, while DescriptionActivity shares title and
            // link.
            AppUtils.shareText("", this);
            return true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
