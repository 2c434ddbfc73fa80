/*
 * Shows a list of match highlights fetched from a server and opens a player for the one the user
 * taps. onCreate sets up the screen and the two ad objects. If a Wi-Fi or mobile network is
 * connected it calls fetchGames; otherwise it shows a dialog. fetchGames posts with country "US",
 * and on error checkagain repeats the post with "PK". Either success hands the JSON to
 * processmydata, which builds Game rows, puts live games first and calls setAdapter. Tap handlers
 * pass the chosen stream and headers to the player activities through the "LiveSpPref" shared
 * preferences, committed before each activity starts.
 */
package com.brironor.livesporttv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.brironor.livesporttv.adpter.RecyclerViewHighLightsAdapter;
import com.brironor.livesporttv.model.Game;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hilit extends AppCompatActivity {
    private RecyclerView recyclerview;
    public  ArrayList<Game> matchList = new ArrayList<>();
    RecyclerViewHighLightsAdapter adapter;
    MyAdmob adobj;
    MyFBAd loadfbinterst;
    SharedPreferences mysharedPref;
    SharedPreferences.Editor editor;
    LinearLayout progressbar,lin;
    /**
     * Set while a YouTube extraction runs, so repeated Link 1 taps do not start a second one. It
     * is cleared on both outcomes of the extraction and on any non-YouTube Link 1 tap.
     */
    boolean youtubLinkclick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            // If getSupportActionBar() returns null, the NullPointerException is swallowed so the
            // layout still loads. The keep-screen-on flag below is then not set, because the block
            // stops at the failing call.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (NullPointerException e) {
        }


        setContentView(R.layout.highlights);

        recyclerview = findViewById(R.id.secdulerecycler);
        progressbar = findViewById(R.id.linlaHeaderProgress);
        // The progress view stays visible until processmydata finishes parsing or a request error
        // hides it.
        progressbar.setVisibility(View.VISIBLE);

        // A single editor is shared by all tap handlers. Each handler commits before starting an
        // activity, so the values are stored when the next screen opens.
        mysharedPref = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        editor = mysharedPref.edit();

        adobj = new MyAdmob();
        adobj.LoadInterstial(this);
        loadfbinterst = new MyFBAd();
        loadfbinterst.intialise(this);

        // Without a network no request is made, and the list stays empty behind the dialog.
        if(haveNetworkConnection()){

            fetchGames();
        }else {
            showDialog();
        }

    }
    public void fetchGames(){
        // The endpoint comes from a string resource. A failure of this first request is not shown
        // to the user; it falls through to checkagain.
        AndroidNetworking.post(getResources().getString(R.string.ffhigh))
                .addBodyParameter("country_restriction", "US")
                .setTag("Games")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                processmydata(response);
            }
            @Override
            public void onError(ANError error) {
                progressbar.setVisibility(View.GONE);

                checkagain();
            }
        });
    }
    /**
     * The second and last attempt: the same request with country "PK". Its error only hides the
     * progress view and shows a toast, so there is no further retry.
     */
    public void checkagain(){

        progressbar.setVisibility(View.VISIBLE);
        AndroidNetworking.post(getResources().getString(R.string.ffhigh))
                .addBodyParameter("country_restriction", "PK")
                .setTag("Games")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                processmydata(response);
            }
            @Override
            public void onError(ANError error) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(Hilit.this,  "Server side Error",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Turns the server JSON into Game rows. A null response, or one whose "ok" is false, returns
     * without hiding the progress view. Any missing key or wrong type throws JSONException: the
     * progress view is hidden and a toast shown. Rows added before the failure stay in matchList,
     * but setAdapter is not reached.
     */
    public void processmydata(JSONObject ob1)
    {
        JSONObject row = null;

        if(ob1==null)
        {
            return;
        }
        JSONObject res = null;

        try {
            if (ob1.getBoolean("ok")) {
                res = ob1.getJSONObject("response");
                JSONArray homes = res.getJSONArray("highlights");
                String leauename, leauelogo,
                        teamone, teamonelogo,
                        teamtwo, teamtwologo, date,
                        venue, stream ,addlinks,prheaders,otherheead;
                boolean isliv = false;

                // Each element of "highlights" becomes one Game appended to matchList. The list is
                // not cleared here, so every call adds to what is already there.
                for (int i = 0; i < homes.length(); i++) {
                    JSONObject matchdata = homes.getJSONObject(i);
                    String linkone = "";
                    String linktwo = "";
                    addlinks = matchdata.getString("additional_links");
                    leauename = matchdata.getJSONObject("league").getString("name");
                    leauelogo = matchdata.getJSONObject("league").getString("icon");
                    teamone = matchdata.getJSONObject("team_one").getString("name");
                    teamtwo = matchdata.getJSONObject("team_two").getString("name");
                    teamonelogo = matchdata.getJSONObject("team_one").getString("logo");
                    teamtwologo = matchdata.getJSONObject("team_two").getString("logo");
                    // Date and time are joined with a space, and the result must match the
                    // "yyyy-MM-dd HH:mm:ss" pattern that localDate and localDateTime parse.
                    // Otherwise both labels become the fallback text.
                    date = localDate(matchdata.getString("date")+" "+matchdata.getString("time"));
                    String time = localDateTime(matchdata.getString("date")+" "+matchdata.getString("time"));
                    venue = matchdata.getString("venue");
                    stream = matchdata.getString("highlights_url");

                    // Only the integer 1 counts as live; any other number gives false.
                    if(matchdata.getInt("is_live")==1){
                        isliv = true;
                    }else {
                        isliv = false;
                    }
                    row = matchdata.getJSONObject("channel");
                    row.getString("stream").trim();
                    // A JSON null reads back as the text "null", so that text means no links. The
                    // value is a comma list of "label;url" entries. "A;u1,B;u2" gives linkone "u1"
                    // and linktwo "u2". Only the first two entries are used, and a url of 4
                    // characters or fewer, or an entry without ";", gives no link.
                    if(!addlinks.equals("null")) {
                        // A whole value of 5 characters or fewer gives no links, whatever its
                        // form.
                        if(addlinks.length() > 5) {
                            if (addlinks.contains(",")) {
                                String[] divided = addlinks.split(",");
                                String firstEntry = divided[0];
                                // With a trailing comma, as in "A;u1,", split drops the empty last
                                // part. divided then has one entry, and the second url is empty.
                                String secondEntry = divided.length > 1 ? divided[1] : "";
                                // The -1 limit keeps trailing empty parts, so "A;" yields an empty
                                // url instead of an index error. Text after a second ";" is
                                // dropped: "A;u;x" gives "u".
                                String firstUrl = firstEntry.contains(";") ? firstEntry.split(";", -1)[1] : "";
                                String secondUrl = secondEntry.contains(";") ? secondEntry.split(";", -1)[1] : "";

                                // Length is checked before trimming, so padding counts: " ab  "
                                // has length 5, passes, and stores "ab".
                                if(firstUrl.length()>4){

                                    linkone =  firstUrl.trim();
                                }
                                if(secondUrl.length()>4){
                                    linktwo =  secondUrl.trim();

                                }
                            } else {
                                   // With no comma the whole value is one entry. No url length
                                   // check is made here, so "Ab;xyz" passes the length test above
                                   // and gives linkone "xyz".
                                   linkone = addlinks.contains(";") ? addlinks.split(";", -1)[1].trim() : "";

                            }
                        }
                    }
                    // Header strings are kept exactly as read, so a JSON null arrives as the text
                    // "null". The Link 1 handler checks for that text.
                    prheaders =  matchdata.getString("primary_headers");
                    otherheead =   matchdata.getString("other_headers");

                    // Argument order must match the Game constructor. "Link 2" and "Link 3" are
                    // fixed strings, the same for every row.
                    Game game = new Game(leauename,leauelogo,teamone,teamtwo,teamonelogo,teamtwologo,date,time,venue,stream,linkone,linktwo,"Link 2","Link 3",prheaders,otherheead,isliv);

                    matchList.add(game);
                }
                progressbar.setVisibility(View.GONE);
                // Comparing second to first reverses the natural order, so live games (true) sort
                // first.
                // Collections.sort is stable, so server order holds within each group.
                Collections.sort(matchList, new Comparator<Game>() {
                    public int compare(Game first, Game second) {

                        return Boolean.compare(second.isLive(), first.isLive());

                    }
                });

                // Reached only when "ok" is true and every row parsed without error.
                setAdapter(matchList);


            }

        } catch (JSONException e) {
            progressbar.setVisibility(View.GONE);
            Toast.makeText(Hilit.this,  "Data parsing error",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
    /**
     * Builds the adapter over dtt and wires its three link callbacks. Each callback tries an AdMob
     * interstitial first and falls back to the Facebook one. Each then stores a stream URL, and
     * for Links 2 and 3 the other headers, in preferences before opening a player.
     */
    public void  setAdapter(ArrayList<Game> dtt){

        adapter = new RecyclerViewHighLightsAdapter(Hilit.this, dtt);
        adapter.setOnItemClickListener(new RecyclerViewHighLightsAdapter.OnItemClick() {
            @Override
            public void OnLink1Click(Game matchobj) {
                 if(adobj.isloadedInter(Hilit.this)) {
                     adobj.showInters(Hilit.this);

                 }else{
                     loadfbinterst.loadFBInterst();
                 }

                   String stremlink = matchobj.getMatchStream();

                // Any URL containing "youtu", which covers youtube.com and youtu.be forms, is
                // first resolved to a file URL by YouTubeExtractor. Every other URL goes straight
                // to ExoHiglights.
                if (stremlink.contains("youtu")) {

                    // A tap while an extraction is running is ignored without feedback.
                    if(!youtubLinkclick) {
                        youtubLinkclick = true;
                        // Extraction runs asynchronously, and onExtractionComplete is called with
                        // the available formats, or null on failure.
                        new YouTubeExtractor(Hilit.this) {

                            @Override
                            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                                // Only the format keyed 22 is used. Its URL is saved as "mlinkstream"
                                // for Exo3. Without it the link does not work.
                                if (ytFiles != null && ytFiles.get(22) != null) {
                                    String mainlink = ytFiles.get(22).getUrl();
                                    editor.putString("mlinkstream", mainlink);
                                    editor.commit();
                                    Intent ints = new Intent(Hilit.this, Exo3.class);
                                    startActivity(ints);
                                    youtubLinkclick = false;

                                } else {
                                    youtubLinkclick = false;

                                    Toast.makeText(Hilit.this, "Link does not work", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }.extract(stremlink, true, true);
                    }

                } else {
                    youtubLinkclick = false;

                    // "mheaders" is written only when primary headers are not the text "null".
                    // Otherwise it is cleared, so no earlier stream's headers reach ExoHiglights.
                    if (!matchobj.getPrimaryHeaders().equalsIgnoreCase("null")) {
                        if (matchobj.getPrimaryHeaders() != null) {
                            editor.putString("mheaders", matchobj.getPrimaryHeaders());

                        }

                    } else {
                        editor.remove("mheaders");
                    }
                    // Written in both branches. commit writes synchronously, so ExoHiglights can
                    // read the URL and headers as soon as it starts.
                    editor.putString("mlinkstream", matchobj.getMatchStream());
                    editor.commit();
                    Intent intent = new Intent(Hilit.this, ExoHiglights.class);
                    startActivity(intent);


                }



            }
             // Stores the first additional link together with the other headers, then opens
             // ExoHiglights. Here "mheaders" is written even when its text is "null". If parsing
             // found no first link, the stored URL is empty.
             @Override
            public void OnLink2Click(Game matchobj) {

                 editor.putString("mlinkstream", matchobj.getAdditionLink1());
                 editor.putString("mheaders", matchobj.getOtherHeaders());
                 editor.commit();

                 if(adobj.isloadedInter(Hilit.this)) {
                     adobj.showInters(Hilit.this);

                 }else{
                     loadfbinterst.loadFBInterst();
                 }



                 Intent ints = new Intent(Hilit.this,ExoHiglights.class);
                 startActivity(ints);
            }

            // Same flow as Link 2, but uses the second additional link, which is empty when fewer
            // than two entries qualified.
            @Override
            public void OnLink3Click(Game matchobj) {


                editor.putString("mlinkstream", matchobj.getAdditionLink2());
                editor.putString("mheaders", matchobj.getOtherHeaders());
                editor.commit();
                loadfbinterst.loadFBInterst();
                if(adobj.isloadedInter(Hilit.this)) {
                    adobj.showInters(Hilit.this);

                }else{
                    loadfbinterst.loadFBInterst();
                }
                Intent ints = new Intent(Hilit.this,ExoHiglights.class);
                startActivity(ints);


            }

        });


        // A vertical linear list. The adapter is set after its listener, so the first tap already
        // has handlers.
        recyclerview.setLayoutManager(new LinearLayoutManager(Hilit.this));
        recyclerview.setAdapter(adapter);


    }
    /**
     * Parses the text as "yyyy-MM-dd HH:mm:ss" in Asia/Karachi time and formats it in the device
     * time zone as "d MMMM yyyy", with month names in the default locale. Karachi is five hours
     * ahead of UTC, so 01:00 there shows on a UTC device as the previous day. A parse failure
     * returns the fallback text instead of throwing.
     */
    public String localDate(String vdate) {

        try {

            SimpleDateFormat sourceFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sourceFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
            Date parsed2 = sourceFormat2.parse(vdate); //json date is a string
            // NOW set this time to serverDateFormat which will have the current TimeZone


            SimpleDateFormat serverDateFormat = new SimpleDateFormat("d MMMM yyyy");


            serverDateFormat.setTimeZone(TimeZone.getDefault());
            return serverDateFormat.format(parsed2);
        } catch (Exception e) {
        }


        // The fallback is shown as-is in the list row; it is not in the "d MMMM yyyy" form.
        return "0000-00-00 00:00:00";
    }
    /**
     * Same conversion as localDate, but the output is "HH:mm, d MMMM". For example, 18:00 Karachi
     * time on a UTC device gives "13:00," followed by the day and month name.
     */
    public String localDateTime(String vdate) {

        try {

            SimpleDateFormat sourceFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sourceFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
            Date parsed2 = sourceFormat2.parse(vdate); //json date is a string
            // NOW set this time to serverDateFormat which will have the current TimeZone

            SimpleDateFormat serverDateFormat = new SimpleDateFormat("HH:mm, d MMMM");


            serverDateFormat.setTimeZone(TimeZone.getDefault());
            return serverDateFormat.format(parsed2);
        } catch (Exception e) {
        }


        return "0000-00-00 00:00:00";
    }
    /**
     * Not cancelable, so the user must choose. Settings opens the Wi-Fi settings screen;
     * fetchGames is not called from this dialog. Quit finishes the activity.
     */
    private void showDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(Hilit.this);
        builder.setMessage("Connect to Wifi/Internet or Quit")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(wifi);
                    }
                })
                .setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();



    }
    @Override
    public void onPause(){
        super.onPause();



    }
    /**
     * Returns true if any network whose type name is "WIFI" or "MOBILE" (case ignored) reports
     * connected. Networks with other type names do not count.
     */
    private boolean haveNetworkConnection() {
        ConnectivityManager conMngr = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfoAll = conMngr.getAllNetworkInfo();

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        for (NetworkInfo ni : netInfoAll) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")){
                if (ni.isConnected()){
                    haveConnectedWifi = true;

                }
            }

            if (ni.getTypeName().equalsIgnoreCase("MOBILE")){
                if (ni.isConnected()){
                    haveConnectedMobile = true;

                }
            }

        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
