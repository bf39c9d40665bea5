/*
 * Home screen of the course. Six buttons open the lesson, example, GST, quiz and interview
 * screens, or an external store page through openHindiApp. A navigation drawer offers bookmarks,
 * about, share and more-apps entries. The drawer, the back button and the back key share one rule:
 * an open drawer is closed first. With the drawer shut, the back key raises a quit dialog that can
 * finish the activity or open this app's store listing. The bookmark entry and openInterview also
 * call AdHelper.showInterstitial right after starting their activity.
 */
package com.belvanix.tallyinenglish;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.belvanix.tallyinenglish.quiz.QuizNavigation_Activity;

import helpers.AdHelper;
import helpers.FirebaseHelper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field because onNavigationItemSelected reaches back into its menu.
     */
    NavigationView navigationView;
    /**
     * Scratch field reused for each button lookup in onCreate. Each listener is attached before
     * the next lookup overwrites it, and after onCreate the field refers to the interview button.
     */
    Button button;
    public AdView adBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //for banner
        AdHelper.loadBanner(this,adBanner=findViewById(R.id.banner));

        // Created and initialised before any view is wired. Only this local reference holds it
        // here.
        final FirebaseHelper firebase = new FirebaseHelper(MainActivity.this);
        firebase.init();



        // create toolbar - which will take the place of app bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Find our drawer view
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        //lesson
        button = findViewById(R.id.lesson);
        // Each listener only calls a private open method, so what a button starts is defined in
        // one place below.
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLesson();
                    }
                });

        //Example
        button = findViewById(R.id.example);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExample();
                    }
                });
        //gst
        button = findViewById(R.id.gst);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGst();
                    }
                });
        //hindi
        button = findViewById(R.id.hindi);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openHindiApp();
                    }
                });

        //quiz
        button = findViewById(R.id.quiz);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openQuiz();
                    }
                });
        //interview
        button = findViewById(R.id.interview);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openInterview();
                    }
                });

        // Setup drawer view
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
        // The drawer is looked up again here rather than kept from onCreate. When it is open, the
        // press only closes it.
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

        // Every matched branch first unchecks the drawer menu's item at index 1. An item that no
        // branch matches goes straight to closing the drawer.
        if (item.getItemId() == R.id.nav_bookmark) {
            navigationView.getMenu().getItem(1).setChecked(false);
            startActivity(new Intent(MainActivity.this, BookmarkActivity.class));
            AdHelper.showInterstitial(MainActivity.this, true);

        } else if (item.getItemId() == R.id.item_about) {

            navigationView.getMenu().getItem(1).setChecked(false);
            Intent AboutIntent = new Intent(MainActivity.this, About.class);
            startActivity(AboutIntent);
        } else if (item.getItemId() == R.id.item_share) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // Share sends a plain-text subject and body through the system chooser, so the user
            // picks the target app each time.
            Intent intentshare = new Intent(Intent.ACTION_SEND);
            intentshare.setType("text/plain");
            intentshare.putExtra(Intent.EXTRA_SUBJECT, "Full Tally Course [With GST]");
            intentshare.putExtra(Intent.EXTRA_TEXT, "Full Tally Course [With GST] https://play.google.com/store/apps/details?id=com.example.tallyinenglish");
            startActivity(Intent.createChooser(intentshare, "Share via"));
        } else if (item.getItemId() == R.id.item_more) {
            navigationView.getMenu().getItem(1).setChecked(false);
            // VIEW with the BROWSABLE category lets the platform hand the web address to any app
            // that can show such a link.
            Intent intentmore = new Intent();
            intentmore.setAction(Intent.ACTION_VIEW);
            intentmore.addCategory(Intent.CATEGORY_BROWSABLE);
            intentmore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"));
            startActivity(intentmore);
        }

        //close navigation drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks every item as handled, including one that no branch matched.
        return true;
    }

    // Lesson pages
    private void openLesson() {
        // None of the screens started from here receives extras, so each opens in its default
        // state.
        Intent intent = new Intent(this, MainLesson.class);
        startActivity(intent);

    }

  //Example Pages
    private void openExample() {
        Intent intent = new Intent(this, MainExample.class);
        startActivity(intent);

    }

    //GST Pages
    private void openGst() {
        Intent intent = new Intent(this,  MainGst.class);
        startActivity(intent);

    }

    //Quiz pages
    private void openQuiz() {
        Intent intent = new Intent(this, QuizNavigation_Activity.class);
        startActivity(intent);

    }

    //Interview
    private void openInterview() {
        Intent intent = new Intent(this, Interview.class);
        startActivity(intent);
        // As with the bookmark entry, the interstitial call comes after startActivity.
        AdHelper.showInterstitial(this, true);

    }

    //hindi
    private void openHindiApp(){
        // Built the same way as the more-apps entry: a VIEW intent marked BROWSABLE, aimed at a
        // web store address.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.tallyinhindi"));
        startActivity(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer shut, the back key is consumed here and shows a quit dialog instead of
        // the default back handling. With the drawer open it falls through to super, whose back
        // handling reaches onBackPressed, which closes the drawer. Any other key falls through too.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            // Ok finishes this activity. The other button leaves it running and opens the rating
            // page instead.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.start);
            builder.setMessage("Are You Sure You Want To Quit?");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    finish();

                }
            });
            builder.setNegativeButton("RateApp", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // getPackageName makes both addresses point at this app's own listing,
                    // whatever package it is built under.
                    final String appwebPackageName = getPackageName();
                    // The market: address is tried first. If no app handles it,
                    // ActivityNotFoundException drops to the equivalent web address.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appwebPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appwebPackageName + "&hl=en")));
                    }

                }
            });

            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }}
