/*
 * Drives Key under Robolectric's WebView shadow to check which URLs it loads and how its bookmark
 * menu item writes the parallel "links" and "title" lists. It also checks how back walks the page
 * history and how BookmarkActivity reads those lists. viewer builds a Key from an intent with an
 * optional "url" extra, and shows searches a whole window for a text. Robolectric gives each test
 * fresh preferences, so each one starts with no bookmarks.
 */
package com.belvanix.tallyinenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** The page viewer with its bookmarks, and the bookmark list. */
@RunWith(RobolectricTestRunner.class)
public class KeyTest {
    private static final String LESSONS = "file:///android_asset/english/tally.html";
    private static final String PART1 = "file:///android_asset/english/part1.html";

    private static Key viewer(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Key.class);
        // Leaving the extra out exercises Key's default page, the lessons.
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(Key.class, intent).setup().get();
    }

    /** Whether the screen of the view shows the text, a message included. */
    public static boolean shows(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searching from the root view also finds text outside the content view, such as a message
        // shown over it.
        screen.getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void showsTheGivenPageWhenLoadableAndFollowsOnlyLoadableLinks() {
        assertEquals(PART1, HomeTest.page(viewer(PART1)));
        // A URL outside the asset folder, even one that climbs out with "..", is replaced by the
        // lessons page instead of being loaded.
        assertEquals(LESSONS, HomeTest.page(viewer("file:///android_asset/../shared_prefs/x.xml")));
        assertEquals(LESSONS, HomeTest.page(viewer("file:///data/data/x.html")));

        Key key = viewer(null);
        WebViewClient client = shadowOf(key.webView).getWebViewClient();
        // Returning true tells the WebView that the app handled the link. A non-asset link is
        // dropped and the lessons stay shown, while an asset link is loaded by Key itself.
        assertTrue(client.shouldOverrideUrlLoading(key.webView, "file:///sdcard/page.html"));
        assertEquals(LESSONS, HomeTest.page(key));
        assertTrue(client.shouldOverrideUrlLoading(key.webView, PART1));
        assertEquals(PART1, HomeTest.page(key));
    }

    @Test
    public void bookmarkItemAddsThenRemovesThePage() {
        Key key = viewer(PART1);
        SharedPreferences preferences = key.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        MenuItem bookmark = ((Toolbar) key.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark);
        // The hollow icon marks a page not yet bookmarked.
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(bookmark.getIcon()).getCreatedFromResId());

        // The first selection appends the current URL to "links" as a JSON array and confirms with
        // a message.
        key.onOptionsItemSelected(bookmark);
        assertTrue(shows(key.mainContent, "Bookmarked"));
        String stored = preferences.getString("links", null);
        assertEquals("[\"" + PART1 + "\"]", stored);
        // Idling lets the menu rebuild before the icon is read again; the filled icon marks a
        // bookmarked page.
        shadowOf(Looper.getMainLooper()).idle();
        bookmark = ((Toolbar) key.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark);
        assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getIcon()).getCreatedFromResId());

        // A second selection removes the link and leaves an empty JSON array rather than a missing
        // key.
        key.onOptionsItemSelected(bookmark);
        assertTrue(shows(key.mainContent, "Bookmark Removed"));
        stored = preferences.getString("links", null);
        assertEquals("[]", stored);

        // The page's title as stored untrimmed, the way the first bookmark is, goes with its link.
        preferences.edit().putString("links", "[\"" + LESSONS + "\",\"" + PART1 + "\"]")
                .putString("title", "[\"Accounting Lessons\",\"" + key.webView.getTitle() + " \"]").commit();
        // Removal drops the title at the link's index whatever its text, so the lessons keep their
        // title while PART1's title, trailing space and all, goes.
        key.onOptionsItemSelected(bookmark);
        assertEquals("[\"Accounting Lessons\"]", preferences.getString("title", null));
    }

    @Test
    public void backWalksThePageHistoryThenLeaves() {
        Key key = viewer(null);
        ShadowWebView web = shadowOf(key.webView);
        // The shadow WebView does not navigate by itself, so the history entries and page-load
        // callbacks are supplied by hand. Following the link moves key.url to PART1.
        web.pushEntryToHistory(LESSONS);
        web.performSuccessfulPageLoadClientCallbacks();
        web.getWebViewClient().shouldOverrideUrlLoading(key.webView, PART1);
        web.pushEntryToHistory(PART1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PART1, key.url);

        ViewGroup toolbar = key.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so every ImageButton in the toolbar is
        // clicked. It goes back one page instead of closing the viewer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(LESSONS, key.webView.getOriginalUrl());
        assertFalse(key.isFinishing());
        // With no earlier page left in the history, onBackPressed finishes the activity.
        key.onBackPressed();
        assertTrue(key.isFinishing());
    }

    @Test
    public void bookmarkListOpensTheViewerOnATappedPage() {
        Context context = RuntimeEnvironment.getApplication();
        // apply is enough here because the activity built next reads the in-memory preferences.
        context.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit()
                .putString("links", "[\"" + LESSONS + "\",\"" + PART1 + "\"]")
                .putString("title", "[\"Accounting Lessons\",\"GST Part 1: Basics\"]").apply();
        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.bookmark_list);
        assertEquals(2, rows.getCount());
        assertTrue(shows(rows, "GST Part 1: Basics"));

        // Row 1 must open Key on PART1, the link at the same index as the tapped title.
        shadowOf(rows).performItemClick(1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Key.class.getName(), opened.getComponent().getClassName());
        assertEquals(PART1, HomeTest.page(Robolectric.buildActivity(Key.class, opened).setup().get()));
    }

    @Test
    public void bookmarkListOpensEmptyWithNothingStored() {
        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // With no stored lists, the "[]" defaults give zero rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.bookmark_list)).getCount());
    }
}
