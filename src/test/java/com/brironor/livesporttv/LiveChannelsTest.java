/*
 * Tests the live channel grid. They check which entries the cached config yields before and after
 * the league start date, the path taken when the config has no channels, and how a tapped
 * channel's category picks both the preference key and the player. The config and the date are
 * written into preferences, so building the grid needs no fetch. Only category 2 calls the
 * network, to fetch a token.
 */
package com.brironor.livesporttv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.newsbooks.home.ui.ExoMediaPlayerHTTPActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LiveChannelsTest extends ScreenTestBase {
    /**
     * Each entry is name:::url:::category. size counts the link entries and tempsize counts the
     * tlink entries used before the league starts.
     */
    static final String CONFIG = "{\"leaguestart\":\"2026-06-01\",\"size\":\"5\",\"tempsize\":\"1\","
            + "\"link1\":\"One:::http://s/1:::1\",\"link2\":\"Two:::http://s/2:::2\",\"link3\":\"Three:::http://s/3:::3\","
            + "\"link4\":\"Four:::http://s/4:::4\",\"link5\":\"Five:::http://s/5:::5\",\"tlink1\":\"Preview:::http://s/t:::3\"}";

    GridView grid(String today) {
        // mycal is written directly in place of utile.myCal, so the date comparison uses a fixed
        // day.
        pref.edit().putString("mmshikidata", CONFIG).putString("mycal", today).commit();
        return Robolectric.setupActivity(MixActivity.class).findViewById(R.id.gridView1);
    }

    String started(GridView grid) {
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridShowsLinksOnceLeagueStartedElseTemporaryLinks() {
        // The same day as leaguestart counts as started, because the check is "not before".
        GridView grid = grid("2026-06-01");
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("One", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());

        // One day earlier switches the grid to the single temporary link.
        grid = grid("2026-05-31");
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Preview", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
    }

    @Test
    public void configWithoutChannelsShowsToastAndFinishes() {
        // An empty config object carries none of the channel fields.
        pref.edit().putString("mmshikidata", "{}").commit();
        MixActivity mix = Robolectric.setupActivity(MixActivity.class);

        assertEquals("Problem with the server", ShadowToast.getTextOfLatestToast());
        assertTrue(mix.isFinishing());
    }

    @Test
    public void clickStoresStreamAndOpensPlayerOfCategory() {
        GridView grid = grid("2026-06-01");
        // Each case lists a position, a preference key and the expected player. Position 1,
        // category 2, is left to the token tests because it needs the network.
        Object[][] cases = {{0, "channelID", ExoMediaPlayerHTTPActivity.class}, {2, "chanelstreamlink", Exo2.class},
                {3, "mlinkstream", Exo4.class}, {4, "mhdeaerstream", Exo5.class}};
        for (Object[] c : cases) {
            int position = (Integer) c[0];
            grid.performItemClick(null, position, position);
            assertEquals(((Class<?>) c[2]).getName(), started(grid));
            assertEquals("http://s/" + (position + 1), pref.getString((String) c[1], null));
        }
    }

    @Test
    public void categoryTwoAppendsFetchedToken() throws Exception {
        serve("token", "{\"extra\":\"?t=abc\"}");
        GridView grid = grid("2026-06-01");
        grid.performItemClick(null, 1, 1);

        until(() -> shadowOf((Activity) grid.getContext()).peekNextStartedActivity() != null);
        assertEquals(Exo2.class.getName(), started(grid));
        assertEquals("http://s/2?t=abc", pref.getString("chanelstreamlink", null));
    }

    @Test
    public void categoryTwoWithoutTokenShowsToast() throws Exception {
        // No token file is served, so the fetch reports fail and no player starts.
        GridView grid = grid("2026-06-01");
        grid.performItemClick(null, 1, 1);

        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server not responding", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) grid.getContext()).getNextStartedActivity());
    }
}
