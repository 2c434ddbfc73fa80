/*
 * Acts as the start screen. It initialises the Mobile Ads SDK and calls utile.myCal. If a network
 * is connected, it asks utile.initt for configuration text. processdata reads that text as JSON
 * and then either calls utile.installNewApp or opens DBoard or Fixtry and finishes. When the
 * callback reports "fail", the text stored under "mmshikidata" in "LiveSpPref" is used instead.
 */
package com.brironor.livesporttv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brironor.livesporttv.model.MMCallback;
import com.brironor.mutoil.utile;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public	class MSutu1  extends AppCompatActivity {

    SharedPreferences sharedPref ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();

        } catch (NullPointerException e) {
        }

        setContentView(R.layout.splash);
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        utile.myCal(this);

        if(utile.haveNetworkConnection(this)){
            utile.initt(this, new MMCallback() {
                @Override
                public void oncomplete(String mgs) {
                    // Any message other than "fail" (case ignored) is parsed as JSON. A failure
                    // with no stored text leaves the splash showing, with no further action.
                    if(!mgs.equalsIgnoreCase("fail")){
                        processdata(mgs);

                    }else{
                        sharedPref = getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE);
                        String jdata = sharedPref.getString("mmshikidata", null);
                        if(jdata != null && jdata.length() > 0){
                            processdata(jdata);
                        }
                    }

                }
            });

        }else{

            // When offline, only a toast is shown; no routing happens and the splash remains.
            Toast.makeText(MSutu1.this, "No Internet Connection" ,Toast.LENGTH_SHORT).show();
        }


    }
    public void processdata(String mdata){

        try {
            JSONObject job = new JSONObject(mdata);

            // The order of checks matters. "suspend" is checked first, and "Active" is read only
            // when suspend is not "true". A missing key throws JSONException and shows the toast.
            // An "Active" value other than true or false leaves this screen open.
            if (job.getString("suspend").equalsIgnoreCase("true")){
                utile.installNewApp(this,job.getString("newpackage"));
            }else if(job.getString("Active").equalsIgnoreCase("true")){
                Intent intent = new Intent(this,DBoard.class);
                startActivity(intent);
                finish();

            }else if(job.getString("Active").equalsIgnoreCase("false")){

                Intent intent = new Intent(this,Fixtry.class);
                startActivity(intent);
                finish();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(MSutu1.this, "Problem while parsing the data" ,Toast.LENGTH_SHORT).show();
        }



    }


}
