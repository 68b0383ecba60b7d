/*
 * Tests the extra-options bottom dialog that the main activity's settings menu item opens. The
 * source buttons set a static selected index and make the shown home tab search with a
 * source-specific query, and the index stays in effect after the bottom navigation moves to the
 * movies tab. The share, rate and third link buttons start store intents, and the night switch
 * changes the app-wide default night mode. Because the index and the night mode are static, the
 * first test asserts the index starts at -1 and the last one restores the mode it changed.
 */
package com.om.fullmovie.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;
import com.om.fullmovie.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExtraBottomDialogTest extends AppTest {

    private static final String STORE = "https://play.google.com/store/";

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the settings item through the activity shadow, drains the main looper so the dialog's
     * fragment transaction commits, and then finds the dialog by its tag.
     */
    private ExtraBottomDialog open() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        return (ExtraBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("extra");
    }

    /**
     * Clicks a view inside the dialog's window and drains the main looper before any assertion
     * runs.
     */
    private void click(ExtraBottomDialog dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each pass pulls every queued request with a zero timeout, so it never blocks, and collects
     * the q values. The set persists between passes, so a query that arrived in an earlier pass
     * still counts.
     */
    private void awaitQuery(String query) throws Exception {
        Set<String> sent = new HashSet<>();
        idleUntil(() -> {
            for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                sent.add(r.getRequestUrl().queryParameter("q"));
            }
            return sent.contains(query);
        });
    }

    @Test
    public void sourceButtonsReloadTheShownHomeTab() throws Exception {
        // The index is static, so this holds only if no earlier test in the same JVM has selected
        // a source.
        assertEquals(-1, ExtraBottomDialog.getSelectedIndex());
        ExtraBottomDialog dialog = open();
        click(dialog, R.id.animated);
        awaitQuery("Latest New animated action movies");
        // The animated button sets index 2, and the tollywood button below sets 3.
        assertEquals(2, ExtraBottomDialog.getSelectedIndex());
        dialog.dismiss();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_movies);
        dialog = open();
        // Reopening the dialog must restore the checked button from the static index, even after
        // the tab change.
        assertTrue(((RadioButton) dialog.getDialog().findViewById(R.id.animated)).isChecked());
        click(dialog, R.id.tollywood);
        awaitQuery("Latest New south action movies");
        assertEquals(3, ExtraBottomDialog.getSelectedIndex());
    }

    @Test
    public void shareRateAndUChatOpenStoreLinks() {
        ExtraBottomDialog dialog = open();
        click(dialog, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent, carrying the store link as text, inside a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE + "apps/details?id=com.om.fullmovie", send.getStringExtra(Intent.EXTRA_TEXT));
        click(dialog, R.id.rate_us);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "apps/details?id=com.om.fullmovie", rate.getDataString());
        click(dialog, R.id.uChat);
        Intent uChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, uChat.getAction());
        assertEquals(STORE + "search?q=uChat&c=apps", uChat.getDataString());
    }

    @Test
    public void nightSwitchSetsDefaultNightMode() throws Exception {
        View nightSwitch = open().getDialog().findViewById(R.id.strict_mode);
        // Earlier tests' activities are never destroyed; unregistered, they are not recreated.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // The previous mode is saved and restored in finally, so later tests in the same JVM get
        // it back even if the assertion fails.
        int before = AppCompatDelegate.getDefaultNightMode();
        try {
            nightSwitch.performClick();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(before);
        }
    }
}
