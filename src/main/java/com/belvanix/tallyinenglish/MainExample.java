/*
 * Menu screen for the worked examples. Six buttons each start one of the Example1 to Example6
 * screens and then call AdHelper.showInterstitial. onCreate does all the wiring once, in this
 * order: banner, toolbar, button listeners, then the drawer toggle and navigation listener. The
 * drawer entries and back handling follow the same scheme as the home screen, so back closes an
 * open drawer before it can finish the activity.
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

public class MainExample extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field so that onNavigationItemSelected can reach its menu.
     */
    NavigationView navigationView;
    /**
     * Scratch field reused for every button lookup. After onCreate it refers to the exmp6 button.
     */
    Button button;
    public AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        //for banner
        AdHelper.loadBanner(this,adBanner=findViewById(R.id.banner));

        // create toolbar - which will take the place of app bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Find our drawer view
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        //for exmp1
        button = findViewById(R.id.exmp1);
        // Each lookup must come right before its setOnClickListener. Swapping them would attach
        // the listener to the previously found button.
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample1();
                    }
                });
        //for exmp2
         button = findViewById(R.id.exmp2);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample2();
                    }
                });
        //for exmp3
         button = findViewById(R.id.exmp3);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample3();
                    }
                });
        //for exmp4
        button = findViewById(R.id.exmp4);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample4();
                    }
                });
         //for exmp5
        button = findViewById(R.id.exmp5);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample5();
                    }
                });
        //for exmp6
        button = findViewById(R.id.exmp6);
        button.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExample6();
                }
            });
        // Links the toolbar's navigation icon to the drawer. syncState sets the icon to match the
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
        // Looks the drawer up again. An open drawer absorbs the press, and only a closed one lets
        // the activity go back.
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

        // Each matched branch unchecks the drawer menu item at index 1 before acting. Unmatched
        // items fall through to closing the drawer.
        if (item.getItemId() == R.id.nav_bookmark) {
            navigationView.getMenu().getItem(1).setChecked(false);
            startActivity(new Intent(MainExample.this, BookmarkActivity.class));
            AdHelper.showInterstitial(MainExample.this, true);

        } else if (item.getItemId() == R.id.item_about) {

            navigationView.getMenu().getItem(1).setChecked(false);
            Intent AboutIntent = new Intent(MainExample.this, About.class);
            startActivity(AboutIntent);
        } else if (item.getItemId() == R.id.item_share) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // The chooser is shown on every share, so the user picks the target app each time.
            Intent intentshare = new Intent(Intent.ACTION_SEND);
            intentshare.setType("text/plain");
            intentshare.putExtra(Intent.EXTRA_SUBJECT, "Full Tally Course [With GST]");
            intentshare.putExtra(Intent.EXTRA_TEXT, "Full Tally Course [With GST] https://play.google.com/store/apps/details?id=com.example.tallyinenglish");
            startActivity(Intent.createChooser(intentshare, "Share via"));
        } else if (item.getItemId() == R.id.item_more) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // A VIEW intent marked BROWSABLE, so any app able to show the web store address can
            // take it.
            Intent intentmore = new Intent();
            intentmore.setAction(Intent.ACTION_VIEW);
            intentmore.addCategory(Intent.CATEGORY_BROWSABLE);
            intentmore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"));
            startActivity(intentmore);
        }

        //close navigation drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // true is returned for every item, so the drawer treats each selection as handled.
        return true;
    }


    /**
     * Each open method starts its screen with no extras and then calls showInterstitial with true.
     * The six methods differ only in the target class.
     */
    private void openExample1(){
        Intent intent = new Intent(this, Example1.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }
    private void openExample2(){
        Intent intent = new Intent(this, Example2.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openExample3(){
        Intent intent = new Intent(this,Example3.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }
    private void openExample4(){
        Intent intent = new Intent(this,Example4.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openExample5(){
        Intent intent = new Intent(this,Example5.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }

    private void openExample6(){
        Intent intent = new Intent(this,Example6.class);
        startActivity(intent);
        AdHelper.showInterstitial(this, true);

    }


}
