/*
 * Builds the home activity under Robolectric and checks navigation: it clicks a view, reads the
 * intent that click started, then builds the target activity from that intent to see which asset
 * page the viewer loaded. tap, open and page are shared helpers that KeyTest and QuizTest reuse;
 * drawerRow and quitDialog drive the drawer and the back-key dialog. JUnit makes a new instance
 * for each test method, so every test gets its own home.
 */
package com.belvanix.tallyinenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvanix.tallyinenglish.quiz.QuizNavigation_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The home screen, the example and GST lists, their drawer, and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * setup takes the activity through create, start and resume and makes it visible, so its views
     * exist before any click.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // getNextStartedActivity consumes the next recorded start and gives null when the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view of the given id and returns the intent it started, if any. */
    public static Intent tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }

    /** Starts the screen of a started intent, as the system would. */
    static Activity open(Intent intent) throws Exception {
        // Class.forName on the component's class name rebuilds the exact subclass the app asked
        // for, so an Example3 intent yields an Example3 that carries its own url.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    static String page(Activity viewer) {
        // The cast throws for any activity that is not a Key. The shadow reports the last URL
        // handed to the WebView to load.
        return shadowOf(((Key) viewer).webView).getLastLoadedUrl();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        // The lesson button opens the default viewer, whose page is tally.html.
        assertEquals("file:///android_asset/english/tally.html", page(open(tap(home, R.id.lesson))));
        assertEquals("file:///android_asset/english/interview.html", page(open(tap(home, R.id.interview))));
        assertEquals(QuizNavigation_Activity.class.getName(), tap(home, R.id.quiz).getComponent().getClassName());

        // The example and GST buttons open list screens. A tap inside each list opens one viewer,
        // checked here for example 3 and part 5.
        Activity examples = open(tap(home, R.id.example));
        assertEquals("file:///android_asset/english/example3.html", page(open(tap(examples, R.id.exmp3))));
        Activity gst = open(tap(home, R.id.gst));
        assertEquals("file:///android_asset/english/part5.html", page(open(tap(gst, R.id.part5))));

        // The other-language button starts a plain view intent on the store page rather than a
        // chooser.
        Intent hindi = tap(home, R.id.hindi);
        assertEquals(Intent.ACTION_VIEW, hindi.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tallyinhindi", hindi.getDataString());
    }

    /** Opens the drawer with the toolbar button and taps its row of the given position. */
    private static Intent drawerRow(Activity activity, int position) {
        // The drawer toggle has no id, so it is found by its content description, and the first
        // match is taken to be it.
        ArrayList<View> button = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(
                button, activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // A row tap must both start its target and close the drawer; drawerRow asserts both, so
        // every caller checks the close as well.
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        Intent started = tap(activity, ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(position));
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        return started;
    }

    @Test
    public void drawerEntriesDoWhatTheySay() throws Exception {
        // Drawer rows by position: 0 bookmarks, 1 about, 2 share, 3 more apps, on home and on the
        // GST list alike.
        assertEquals(BookmarkActivity.class.getName(), drawerRow(home, 0).getComponent().getClassName());
        assertEquals(About.class.getName(), drawerRow(home, 1).getComponent().getClassName());

        // Share wraps the ACTION_SEND intent in a chooser, so the text has to be read from the
        // chooser's EXTRA_INTENT.
        Intent share = drawerRow(home, 2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Full Tally Course [With GST] https://"));

        Activity gst = open(tap(home, R.id.gst));
        Intent more = drawerRow(gst, 3);
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en", more.getDataString());
        // Opening about from the GST list's drawer shows that the list carries the same working
        // drawer as home.
        assertTrue(open(drawerRow(gst, 1)).findViewById(android.R.id.content).isShown());
    }

    @Test
    public void backClosesTheListsDrawerFirst() throws Exception {
        Activity examples = open(tap(home, R.id.example));
        DrawerLayout drawer = examples.findViewById(R.id.drawer_layout);
        // On a list screen, the first back press only closes the open drawer; the second one
        // finishes the activity.
        drawer.openDrawer(android.view.Gravity.START);
        examples.onBackPressed();
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertFalse(examples.isFinishing());
        examples.onBackPressed();
        assertTrue(examples.isFinishing());
    }

    /** Presses the back key, then the given button of the quit dialog it shows. */
    private void quitDialog(int button) {
        // onKeyDown returning true means the back key was consumed to show the dialog instead of
        // finishing the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling the main looper runs the work that the button click posted before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        // With the drawer open, a full back press closes it and raises no dialog, so the quit
        // dialog appears only while the drawer is shut.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(android.view.Gravity.START);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // The negative button rates the app through a market: link and keeps home open; the
        // positive button finishes home.
        quitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("market://details?id=com.belvanix.tallyinenglish",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());
        quitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateAppFallsBackToTheStorePageWithoutAMarketApp() {
        String storePage = "https://play.google.com/store/apps/details?id=com.belvanix.tallyinenglish&hl=en";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), browser);
        // checkActivities makes startActivity throw for an intent that nothing resolves. The
        // market: link therefore fails, and home falls back to the https store page that the
        // registered browser resolves.
        shadowOf(home.getApplication()).checkActivities(true);
        quitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(storePage, shadowOf(home).getNextStartedActivity().getDataString());
    }
}
