/*
 * Shows course pages from the app's bundled assets in a WebView and lets the user bookmark the
 * page on screen. onCreate picks the start address: an intent "url" extra that passes isLoadable,
 * or else the bundled tally page. It then installs the WebViewClient and loads that address. The
 * client keeps the url field in step with the page being loaded and calls invalidateOptionsMenu,
 * so onCreateOptionsMenu re-reads the stored links and shows the bookmark icon filled or bordered.
 * onOptionsItemSelected toggles the current page in two parallel JSON lists, links and titles,
 * kept in the same SharedPreferences file.
 */
package com.belvanix.tallyinenglish;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import helpers.AdHelper;

public class Key extends AppCompatActivity {


    WebView webView;
    CoordinatorLayout mainContent;
/**
 * Address of the page most recently started in the WebView. onPageStarted overwrites it, and both
 * the bookmark icon check and the bookmark toggle look it up.
 */
String url= "file:///android_asset/english/tally.html";
    private ProgressBar progressBar;
    public AdView adBanner;

    private static boolean isLoadable(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            return path != null && path.startsWith("/android_asset/") && !path.contains("..");
        }
        return true;
    }

    private void configureWebView() {
        // The client takes over every navigation. Both shouldOverrideUrlLoading overloads return
        // true, so the WebView never follows a link by itself. Only addresses that pass isLoadable
        // are loaded again into this same view, and a refused link does nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the progress bar
                progressBar.setVisibility(View.GONE);

                // Update the menu
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isLoadable(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

            // Request-based overload used on API 21 and above. It applies the same isLoadable rule
            // as the String overload, to the request's URL.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String requested = request.getUrl().toString();
                    if (isLoadable(requested)) {
                        webView.loadUrl(requested);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                // Recording the address when loading starts, not when it finishes, means the
                // bookmark menu already refers to the new page while it is still loading.
                Key.this.url = url;
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback fires for a failing resource as well as for the main page, and it
                // hides the progress bar in either case.
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        //webview for local file
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first, so only a press on the first page of the session
        // leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        AdHelper.loadBanner(this,adBanner=findViewById(R.id.banner));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The toolbar arrow goes through onBackPressed as well, so it also steps back through page
        // history before leaving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Key.this.onBackPressed();
            }
        });

        // A "url" extra replaces the default start page only when it passes isLoadable. A missing
        // or refused extra keeps the bundled tally page.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String requested = getIntent().getStringExtra("url");
            if (isLoadable(requested)) {
                this.url = requested;
            }
        }
        //Initializing views
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // The client must be installed before loadUrl, so that the first page's onPageStarted
        // already records url and shows the progress bar.
        configureWebView();

        webView.loadUrl(url);
        // mainContent is the anchor for the Snackbar that onOptionsItemSelected shows.
        mainContent = findViewById(R.id.main_content);}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the Menu
        getMenuInflater().inflate(R.menu.browser, menu);

        // Get the SharedPreferences
        SharedPreferences preferences =
                getSharedPreferences("PREFERENCES_NAME",MODE_PRIVATE);

        // Get the Stored List Json
        String json = preferences.getString("links", null);

        // If json is not null
        if(json != null) {

            // Parse the stored list with Gson
            Gson gson = new Gson();
            // contains compares Strings with equals, so the icon is filled only for an exact
            // address match. An added query or fragment counts as a different page.
            ArrayList<String> history =
                    gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());

            // If the history list contains the current url
            if(history.contains(this.url)) {

                // Set the menu icon as Filled
                menu.getItem(0).setIcon(R.drawable.ic_bookmark);
            } else {

                // Else retain the border icon
                menu.getItem(0).setIcon(R.drawable.ic_bookmark_border);
            }
        } else {

            // Else retain the border icon
            menu.getItem(0).setIcon(R.drawable.ic_bookmark_border);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // If the item is action_bookmark
        if(item.getItemId() == R.id.action_bookmark) {

            // Get the SharedPreferences
            SharedPreferences preferences =
                    getSharedPreferences("PREFERENCES_NAME",MODE_PRIVATE);

            // Get the stored list json
            String jsonLinks = preferences.getString("links", null);

            // Get the stored list json
            String jsonTitle = preferences.getString("title", null);

            String toastText;

            // If either list is not stored yet
            if(jsonLinks == null || jsonTitle == null) {

                // Create Array Lists
                ArrayList<String> links = new ArrayList<>();
                ArrayList<String> title = new ArrayList<>();

                // Add current Url
                links.add(url);
                // The title is whatever the WebView reports for the page at the moment of the
                // click.
                title.add(webView.getTitle());

                // Store the List in SharedPreference
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("links", new Gson().toJson(links));
                editor.putString("title", new Gson().toJson(title));
                editor.apply();

                toastText = "Bookmarked";
            } else {

                // Parse the stored lists with Gson
                Gson gson = new Gson();
                ArrayList<String> links = gson.fromJson(jsonLinks, new TypeToken<ArrayList<String>>() {}.getType());
                ArrayList<String> title = gson.fromJson(jsonTitle, new TypeToken<ArrayList<String>>() {}.getType());

                // If the history contains the current url
                if(links.contains(url)) {

                    // Remove them from List. The title goes by the link's index, as both lists
                    // keep one entry a page in the same order; url is a String, so
                    // links.remove(Object) removes its first equal entry.
                    title.remove(links.indexOf(url));
                    links.remove(url);

                    // Store the List in SharedPreference
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("links", new Gson().toJson(links));
                    editor.putString("title", new Gson().toJson(title));
                    editor.apply();

                    toastText = "Bookmark Removed";
                } else {

                    // Add the current url to List
                    links.add(url);
                    title.add(webView.getTitle().trim());

                    // Store the List in SharedPreference
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("links", new Gson().toJson(links));
                    editor.putString("title", new Gson().toJson(title));
                    editor.apply();

                    toastText = "Bookmark Added";
                }
            }

            // Show the Snackbar
           Snackbar.make(mainContent,toastText, Snackbar.LENGTH_LONG).show();

            // Invalidate and Create options menu again
            invalidateOptionsMenu();
        }

        // The bookmark click is still passed to the superclass, and its return value is returned
        // for every item.
        return super.onOptionsItemSelected(item);
    }}
