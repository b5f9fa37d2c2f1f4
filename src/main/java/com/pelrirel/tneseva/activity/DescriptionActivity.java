/*
 * Shows one Category's description from the "Category" extra, with its title in the action bar, a
 * site row that opens the category's link, a rate button and a native banner ad. entity is set
 * only in onCreate, and onClick and the share menu read it, so both depend on a Category having
 * arrived.
 */
package com.pelrirel.tneseva.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.pelrirel.tneseva.R;

import unnamed.Category;
import unnamed.AppUtils;
import unnamed.RateClickListener;
import unnamed.BaseActivity;

public class DescriptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Category from the intent; stays null when the extra is missing or of another type.
     */
    public Category entity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        String title = null;

        // Listeners and text are wired only when a Category arrived, so the site row's onClick can
        // only fire with entity set.
        if (getIntent() != null && getIntent().getSerializableExtra("Category") != null && getIntent().getSerializableExtra("Category") instanceof Category) {
            entity = (Category) getIntent().getSerializableExtra("Category");
            title = entity.title;

            findViewById(R.id.tv_site).setOnClickListener(this);
            findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
            ((TextView) findViewById(R.id.tv_desc)).setText(entity.description);
        } else {
            onBackPressedDispatcher.onBackPressed();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!AppUtils.isEmpty(title))
            getSupportActionBar().setTitle(title);

        // Unlike CategoryListActivity, this screen loads the native banner through AppUtils with
        // the same three views.
        AppUtils.loadNativeBannerAd(this,
                findViewById(R.id.container),
                findViewById(R.id.img_promo),
                findViewById(R.id.adView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed();
            return true;
        } else if (id == R.id.action_share) {
            // The shared text puts title and link on separate lines, followed by a trailing
            // newline.
            AppUtils.shareText(entity.title + "\n" + entity.link + "\n", this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // An empty link makes the tap do nothing; otherwise ACTION_VIEW lets the system choose an
        // app for the URI.
        if (!AppUtils.isEmpty(entity.link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.link));
            startActivity(intent);
        }
    }
}
