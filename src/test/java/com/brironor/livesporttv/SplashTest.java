/*
 * Tests how the splash screen routes on the config. Active true opens the dashboard and Active
 * false opens Fixtry. suspend true opens the store page for newpackage. When the fetch fails, the
 * copy cached under mmshikidata decides. Further tests cover text that is not JSON, having no
 * connection, and the two dashboard buttons.
 */
package com.brironor.livesporttv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends ScreenTestBase {
    /**
     * Tests make variants by replacing one quoted pair, so these substrings must stay exact.
     */
    static final String CONFIG = "{\"suspend\":\"false\",\"newpackage\":\"com.example.next\",\"Active\":\"true\"}";

    /**
     * Peeking first lets the wait finish without consuming the intent, which is then taken once.
     */
    Intent routed(Activity splash) throws InterruptedException {
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void activeConfigOpensDashboardAndIsCached() throws Exception {
        serve("config", CONFIG);
        MSutu1 splash = Robolectric.setupActivity(MSutu1.class);

        assertEquals(DBoard.class.getName(), routed(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Only a substring is checked, because the cache holds JSONObject.toString output and its
        // key order may differ from the served text.
        assertTrue(pref.getString("mmshikidata", "").contains("\"Active\":\"true\""));
    }

    @Test
    public void inactiveConfigOpensFixtry() throws Exception {
        serve("config", CONFIG.replace("\"Active\":\"true\"", "\"Active\":\"false\""));
        MSutu1 splash = Robolectric.setupActivity(MSutu1.class);

        assertEquals(Fixtry.class.getName(), routed(splash).getComponent().getClassName());
    }

    @Test
    public void suspendedConfigOpensStorePageOfNewPackage() throws Exception {
        serve("config", CONFIG.replace("\"suspend\":\"false\"", "\"suspend\":\"true\""));
        MSutu1 splash = Robolectric.setupActivity(MSutu1.class);

        Intent store = routed(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    @Test
    public void failedFetchRoutesOnCachedConfig() throws Exception {
        // No config is served, so the fetch fails and the cached inactive copy routes to Fixtry.
        pref.edit().putString("mmshikidata", CONFIG.replace("\"Active\":\"true\"", "\"Active\":\"false\"")).commit();
        MSutu1 splash = Robolectric.setupActivity(MSutu1.class);

        assertEquals(Fixtry.class.getName(), routed(splash).getComponent().getClassName());
    }

    @Test
    public void configThatIsNotJsonShowsParsingToast() throws Exception {
        // Neither the fresh answer nor the cached copy is JSON, so neither one can route.
        serve("config", "<html>maintenance</html>");
        pref.edit().putString("mmshikidata", "maintenance").commit();
        Robolectric.setupActivity(MSutu1.class);

        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Problem while parsing the data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionShowsToastAndStays() throws Exception {
        serve("config", CONFIG);
        // The server has a config, so only the connectivity check blocks routing. The toast
        // appears during setup, with no wait.
        offline();
        MSutu1 splash = Robolectric.setupActivity(MSutu1.class);

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dashboardButtonsOpenChannelsAndHighlights() {
        // This test needs no network or config, because the buttons only start activities.
        DBoard board = Robolectric.setupActivity(DBoard.class);

        board.findViewById(R.id.livebtn).performClick();
        assertEquals(MixActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        board.findViewById(R.id.highlightsbtn).performClick();
        assertEquals(Hilit.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }
}
