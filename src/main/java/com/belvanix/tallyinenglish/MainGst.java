/*
 * Menu screen for the GST lessons. Five buttons each start one of the Part1 to Part5 screens and
 * then call AdHelper.showInterstitial. onCreate wires the banner, toolbar and button listeners
 * first, then the drawer toggle and navigation listener. The drawer entries and back handling
 * follow the same scheme as the home and example screens, so back closes an open drawer before it
 * can finish the activity.
 */
package com.belvanix.tallyinenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import helpers.AdHelper;

public class MainGst extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Held as a field because onNavigationItemSelected unchecks an item in its menu.
     */
    NavigationView navigationView;
    /**
     * Scratch field reused for each part button. After onCreate it refers to the part5 button.
     */
    Button button;
    public AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst);
        //for banner
        AdHelper.loadBanner(this, adBanner = findViewById(R.id.banner));

        // create toolbar - which will take the place of app bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Find our drawer view
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        //for Part1
        button = findViewById(R.id.part1);
        // Each listener is attached right after its own lookup. Moving a lookup after the next
        // setOnClickListener would wire the wrong button.
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPart1();
                    }
                });
        //for Part2
        button = findViewById(R.id.part2);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPart2();
                    }
                });
        //for Part3
        button = findViewById(R.id.part3);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPart3();
                    }
                });
        //for Part4
        button = findViewById(R.id.part4);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPart4();
                    }
                });
        //for Part5
        button = findViewById(R.id.part5);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPart5();
                    }
                });
        // The toggle ties the toolbar icon to the drawer, and syncState matches the icon to the
        // drawer's current state.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Find our navigation view
        navigationView = findViewById(R.id.nav_view);
        // Setup click events on the navigation view
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and is closed. Otherwise the default back handling
        // runs.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // Navigation drawer listener.
    @SuppressLint("IntentReset")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Each matched branch first unchecks the drawer menu item at index 1. An unknown item only
        // closes the drawer.
        if (item.getItemId() == R.id.nav_bookmark) {
            navigationView.getMenu().getItem(1).setChecked(false);
            startActivity(new Intent(MainGst.this, BookmarkActivity.class));
            AdHelper.showInterstitial(MainGst.this, true);

        } else if (item.getItemId() == R.id.item_about) {

            navigationView.getMenu().getItem(1).setChecked(false);
            Intent AboutIntent = new Intent(MainGst.this, About.class);
            startActivity(AboutIntent);
        } else if (item.getItemId() == R.id.item_share) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // Plain-text share sent through the system chooser.
            Intent intentshare = new Intent(Intent.ACTION_SEND);
            intentshare.setType("text/plain");
            intentshare.putExtra(Intent.EXTRA_SUBJECT, "Full Tally Course [With GST]");
            intentshare.putExtra(Intent.EXTRA_TEXT, "Full Tally Course [With GST] https://play.google.com/store/apps/details?id=com.example.tallyinenglish");
            startActivity(Intent.createChooser(intentshare, "Share via"));
        } else if (item.getItemId() == R.id.item_more) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // VIEW intent marked BROWSABLE, handed to any app able to show the web store address.
            Intent intentmore = new Intent();
            intentmore.setAction(Intent.ACTION_VIEW);
            intentmore.addCategory(Intent.CATEGORY_BROWSABLE);
            intentmore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"));
            startActivity(intentmore);
        }

        //close navigation drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Every selection, matched or not, is reported as handled.
        return true;
    }


    /**
     * Each openPart method starts its screen without extras and then calls showInterstitial with
     * true. They differ only in the target class.
     */
    private void openPart1() {
        Intent intent = new Intent(this, Part1.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openPart2() {
        Intent intent = new Intent(this, Part2.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openPart3() {
        Intent intent = new Intent(this, Part3.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openPart4() {
        Intent intent = new Intent(this, Part4.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openPart5() {
        Intent intent = new Intent(this, Part5.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

}
