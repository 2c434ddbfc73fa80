/*
 * Shows a grid of channels read from the JSON text stored under "mmshikidata", and opens a player
 * for the one tapped. inmtill.leaguestarted picks the key set: "size" with "link1" to "linkN", or
 * "tempsize" with "tlink1" to "tlinkN". Each entry is split on ":::" into three parts passed to
 * LiveChanel. A tap shows an interstitial, then passData uses the channel's category, "1" to "5",
 * to choose a preference key and player activity. Preferences are committed before each activity
 * starts.
 */
package com.brironor.livesporttv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brironor.livesporttv.adpter.GridviewChanelAdapterNewLive;
import com.brironor.livesporttv.model.LiveChanel;
import com.brironor.livesporttv.model.MMCallback;
import com.brironor.mutoil.utile;
import com.newsbooks.home.ui.ExoMediaPlayerHTTPActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MixActivity extends AppCompatActivity {

	private GridView gridView;
	GridviewChanelAdapterNewLive channelAdapter;
	public int myposition = 0;
	SharedPreferences mysharedPref;
	MyAdmob adobj;
	SharedPreferences.Editor editor;
	ProgressBar simpleProgressBar ;
	JSONObject jobj;
	LinearLayout progressBar;
	ArrayList<LiveChanel> channels;
	MyFBAd loadfbinterst;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getSupportActionBar().hide();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (NullPointerException e) {

		}
		setContentView(R.layout.grid_channel2);
		adobj = new MyAdmob();
		adobj.LoadInterstial(this);
		loadfbinterst = new MyFBAd();
		loadfbinterst.intialise(this);


		mysharedPref = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
		editor = mysharedPref.edit();


		gridView = findViewById(R.id.gridView1);
		simpleProgressBar = findViewById(R.id.simpleProgressBar);

		// Get GridView object from xml
		gridView = findViewById(R.id.gridView1);
		progressBar = findViewById(R.id.linlaHeaderProgress);
		progressBar.setVisibility(View.GONE);

		mysharedPref = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
		String data = mysharedPref.getString("mmshikidata", null);



		channels = new ArrayList<>();

		// each channel entry holds three fields separated by ":::"

		try {
			jobj = new JSONObject(data);
			if (jobj != null) {
				if(inmtill.leaguestarted(MixActivity.this)) {

					String csize = jobj.getString("size");
					if (csize != null && csize.length() > 0) {
						// The count must be a decimal integer string; "3" gives three loop passes.
						int sizenum = Integer.parseInt(csize);
						for (int i = 0; i < sizenum; i++) {

							// Keys are 1-based, so size "3" reads link1, link2 and link3. A
							// missing key throws and ends the loop, but channels already added are
							// kept and still shown.
							String dataget = jobj.getString("link" + (i + 1));

							if (dataget != null && dataget.length() > 0) {
								String links[] = dataget.split(":::");
								// Each entry must hold at least three parts. "a:::b:::c" gives a,
								// b and c; any parts beyond the third are ignored.
								channels.add(new LiveChanel(links[0], links[1], links[2]));
							}

						}

					}

				}else{
					String csize = jobj.getString("tempsize");
					if (csize != null && csize.length() > 0) {
						int sizenum = Integer.parseInt(csize);
						for (int i = 0; i < sizenum; i++) {

							String dataget = jobj.getString("tlink" + (i + 1));

							if (dataget != null && dataget.length() > 0) {
								String links[] = dataget.split(":::");
								channels.add(new LiveChanel(links[0], links[1], links[2]));
							}

						}

					}

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// An empty list, whether from a parse failure or a count of zero, shows a toast and closes
		// the screen.
		if (channels.size() > 0) {
			channelAdapter = new GridviewChanelAdapterNewLive(this, channels);

			gridView.setAdapter(channelAdapter);

		} else {
			Toast.makeText(this, "Problem with the server", Toast.LENGTH_SHORT).show();
			finish();
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				myposition = position;

				// The AdMob interstitial is preferred. Otherwise the Facebook one is shown if
				// loaded, or loaded for a later tap. Navigation follows either way.
				if (adobj.isloadedInter(MixActivity.this)) {

					adobj.showInters(MixActivity.this);
				} else {
					loadfbinterst.loadFBInterst();
				}

				passData(position);


			}
		});

	}

	/**
	 * position comes from the grid, which holds exactly these channels, so it indexes the list
	 * directly. A category outside "1" to "5" does nothing.
	 */
	void passData(int position) {
		if (channels.size() > 0) {
			if (channels.get(position).getCategory().equalsIgnoreCase("1")) {
				editor.putString("channelID", channels.get(position).getUrl());
				editor.commit();


				// Category "1" stores the URL as "channelID" and opens the player only when a
				// network is connected; otherwise nothing visible happens.
				if (utile.haveNetworkConnection(this)) {
					Intent intent = new Intent(MixActivity.this, ExoMediaPlayerHTTPActivity.class);
					startActivity(intent);

				}


			} else if (channels.get(position).getCategory().equalsIgnoreCase("2")) {

				progressBar.setVisibility(View.VISIBLE);
				// The progress view is shown for the duration of this asynchronous call. On
				// success, the callback text passed through inmtill.getIntExtra is appended to the
				// channel URL, stored as "chanelstreamlink", and Exo2 is opened.
				utile.initt5thop(this, new MMCallback() {
					@Override
					public void oncomplete(String mgs) {
						progressBar.setVisibility(View.GONE);
						if (!mgs.equalsIgnoreCase("fail")) {

							String streamLink = channels.get(position).getUrl() + inmtill.getIntExtra(mgs);
							editor.putString("chanelstreamlink", streamLink);
							editor.commit();
							Intent i = new Intent(MixActivity.this, Exo2.class);
							startActivity(i);

						} else {
							Toast.makeText(MixActivity.this, "Server not responding", Toast.LENGTH_SHORT).show();

						}

					}
				});


			} else if (channels.get(position).getCategory().equalsIgnoreCase("3")) {

				// Category "3" stores the URL unchanged under the same key as category "2" and
				// opens the same player.
				editor.putString("chanelstreamlink", channels.get(position).getUrl());
				editor.commit();
				Intent intent = new Intent(MixActivity.this, Exo2.class);
				startActivity(intent);



			}else if (channels.get(position).getCategory().equalsIgnoreCase("4")) {

				// Categories "4" and "5" each use their own key and player: "mlinkstream" for Exo4
				// and "mhdeaerstream" for Exo5.
				editor.putString("mlinkstream", channels.get(position).getUrl());
				editor.commit();
				Intent intent = new Intent(MixActivity.this, Exo4.class);
				startActivity(intent);



			}else if (channels.get(position).getCategory().equalsIgnoreCase("5")) {

				editor.putString("mhdeaerstream", channels.get(position).getUrl());
				editor.commit();
				Intent intent = new Intent(MixActivity.this, Exo5.class);
				startActivity(intent);

			}

		} else {
			Toast.makeText(MixActivity.this, "channel can not be loaded", Toast.LENGTH_SHORT).show();
		}

	}


}
