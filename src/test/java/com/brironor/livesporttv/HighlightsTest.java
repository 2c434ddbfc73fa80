/*
 * Robolectric tests of the highlights screen running against the local server. They cover how the
 * list is built and ordered, the error toasts, the offline dialog, and what each link button saves
 * before opening a player. They also cover the header-aware player and the conversion of match
 * times from Karachi time to the device zone. Each test serves JSON files, starts the screen, and
 * waits on the main looper for the asynchronous answers.
 */
package com.brironor.livesporttv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HighlightsTest extends ScreenTestBase {
    /**
     * Builds one highlight entry in the server's JSON shape. links is comma-separated name;url
     * pairs, headers is JSON text embedded as a string, and other_headers is fixed to one Origin
     * header.
     */
    static String game(String team, String stream, int live, String links, String headers) {
        return "{\"league\":{\"name\":\"Cup\",\"icon\":\"\"},\"team_one\":{\"name\":\"" + team + "\",\"logo\":\"\"},"
                + "\"team_two\":{\"name\":\"Blues\",\"logo\":\"\"},\"date\":\"2026-12-16\",\"time\":\"14:30:00\","
                + "\"venue\":\"Park\",\"highlights_url\":\"" + stream + "\",\"is_live\":" + live + ",\"channel\":{\"stream\":\"\"},"
                + "\"additional_links\":\"" + links + "\",\"primary_headers\":\"" + headers + "\","
                + "\"other_headers\":\"{\\\"Origin\\\":\\\"o\\\"}\"}";
    }

    /**
     * Three games. Reds has two extra links and a Referer header. Greens is live, has no links,
     * and its URL points at this test server so the format lookup succeeds. Blacks has one extra
     * link followed by a trailing comma.
     */
    static final String DOC = "{\"ok\":true,\"response\":{\"highlights\":[" + game("Reds", "http://s/a", 0, "A;http://s/a1,B;http://s/a2", "{\\\"Referer\\\":\\\"p\\\"}")
            + "," + game("Greens", "http://localhost:8089/youtube-clip", 1, "no links", "null")
            + "," + game("Blacks", "http://s/c", 0, "A;http://s/c1,", "null") + "]}}";

    Hilit hilit;

    /**
     * Only highlights-PK is served, so the first request fails and the list must come from the
     * retry. The wait on the adapter keeps the lookup from racing the network.
     */
    View row(int position) throws Exception {
        serve("highlights-PK", DOC);
        hilit = Robolectric.setupActivity(Hilit.class);
        until(() -> hilit.adapter != null);
        ListView list = hilit.findViewById(R.id.secdulerecycler);
        // A null convertView makes the adapter inflate a fresh row, so rows can be checked without
        // layout.
        return list.getAdapter().getView(position, null, list);
    }

    String started() {
        return shadowOf(hilit).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listFromRetryShowsLiveGamesFirstEachWithItsOwnLinks() throws Exception {
        // Greens appears second in DOC but is live, so it is expected at position 0.
        View live = row(0);
        ListView list = hilit.findViewById(R.id.secdulerecycler);
        View other = list.getAdapter().getView(1, null, list);

        assertEquals(3, list.getAdapter().getCount());
        // The first 24 characters cover exactly "LIVE\nCup\nGreens vs Blues", which leaves out the
        // formatted date and venue lines.
        assertEquals("LIVE\nCup\nGreens vs Blues", ((TextView) live.findViewById(R.id.details)).getText().toString().substring(0, 24));
        // Greens has no links, so link 2 is hidden. Reds, now at position 1, has two, so link 3
        // shows.
        assertEquals(View.GONE, live.findViewById(R.id.link2).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.link3).getVisibility());
        assertEquals(View.GONE, hilit.findViewById(R.id.linlaHeaderProgress).getVisibility());
    }

    @Test
    public void bothAttemptsFailingShowToast() throws Exception {
        // No file is served, so both the first request and the retry fail.
        Robolectric.setupActivity(Hilit.class);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server side Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void documentThatDoesNotParseShowsToast() throws Exception {
        // This response is valid JSON but holds no highlights array, so parsing the games fails.
        serve("highlights", "{\"ok\":true,\"response\":{}}");
        Robolectric.setupActivity(Hilit.class);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Data parsing error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionShowsDialog() {
        // This call drops the WIFI network that setup added, so the screen's connectivity check
        // finds no connection.
        offline();
        Robolectric.setupActivity(Hilit.class);
        assertEquals("Connect to Wifi/Internet or Quit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void linkOneOnDirectStreamStoresPrimaryHeaders() throws Exception {
        // Position 1 is Reds. Link 1 saves its highlights_url and its primary headers text.
        row(1).findViewById(R.id.link1).performClick();
        assertEquals(ExoHiglights.class.getName(), started());
        assertEquals("http://s/a", pref.getString("mlinkstream", null));
        assertEquals("{\"Referer\":\"p\"}", pref.getString("mheaders", null));

        // Blacks has primary headers of null, and the test expects no mheaders entry at all rather
        // than the stored text null.
        row(2).findViewById(R.id.link1).performClick();
        assertEquals("http://s/c", pref.getString("mlinkstream", null));
        assertNull(pref.getString("mheaders", null));
    }

    @Test
    public void linkOneOnYoutubePlaysFormat22() throws Exception {
        // Format 22 must win even though format 18 comes first in the list.
        serve("youtube-clip", "{\"formats\":[{\"itag\":18,\"url\":\"http://s/18\"},{\"itag\":22,\"url\":\"http://s/22\"}]}");
        row(0).findViewById(R.id.link1).performClick();
        until(() -> shadowOf(hilit).peekNextStartedActivity() != null);
        assertEquals(Exo3.class.getName(), started());
        assertEquals("http://s/22", pref.getString("mlinkstream", null));

        // Once format 22 is gone, no player opens and a toast reports the link as broken.
        serve("youtube-clip", "{\"formats\":[{\"itag\":18,\"url\":\"http://s/18\"}]}");
        row(0).findViewById(R.id.link1).performClick();
        assertTrue(until(() -> "Link does not work".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void linksTwoAndThreeStoreOtherHeaders() throws Exception {
        row(1).findViewById(R.id.link3).performClick();
        assertEquals(ExoHiglights.class.getName(), started());
        assertEquals("http://s/a2", pref.getString("mlinkstream", null));
        assertEquals("{\"Origin\":\"o\"}", pref.getString("mheaders", null));
    }

    @Test
    public void highlightPlayerPlaysSavedStreamWithSavedHeaders() {
        // Preferences are written directly, so the player is tested without the list screen.
        pref.edit().putString("mlinkstream", "http://s/a").putString("mheaders", "{\"Referer\":\"p\"}").commit();
        VideoView video = Robolectric.setupActivity(ExoHiglights.class).findViewById(R.id.videoView);
        assertEquals(Uri.parse("http://s/a"), ReflectionHelpers.getField(video, "mUri"));
        assertTrue(video.isPlaying());
        assertEquals(Collections.singletonMap("Referer", "p"), ReflectionHelpers.getField(video, "mHeaders"));

        // The text null is not a JSON object, so headers returns null and no header map is passed.
        pref.edit().putString("mheaders", "null").commit();
        video = Robolectric.setupActivity(ExoHiglights.class).findViewById(R.id.videoView);
        assertNull(ReflectionHelpers.getField(video, "mHeaders"));
    }

    @Test
    public void datesConvertFromKarachiToDeviceZone() {
        // Setting the device zone to UTC makes the shift fixed. Karachi is UTC+5, so 14:30 becomes
        // 09:30, and 03:00 on the 16th becomes 22:00 on the 15th.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Hilit hilit = new Hilit();
        assertEquals("09:30, 16 December", hilit.localDateTime("2026-12-16 14:30:00"));
        assertEquals("15 December 2026", hilit.localDate("2026-12-16 03:00:00"));
        // Text that does not match the date-time pattern gives a string of zeros instead of
        // throwing.
        assertEquals("0000-00-00 00:00:00", hilit.localDate("16/12/2026"));
    }
}
