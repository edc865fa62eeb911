/*
 * Shows a test screen whose buttons trigger GameApi ad and purchase calls. onCreate inflates the
 * layout and registers the activity as the click listener for every button. onClick then maps the
 * clicked view's id to one GameApi post call.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.piao.renyong.logic.enumeration.AdsType;
import com.piao.renyong.logic.lib.R;

import gamelib.GameApi;

public class PryUnityPlayerActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logic);


        // Each of these ids must exist in activity_logic, otherwise findViewById returns null and
        // this call throws.
        findViewById(R.id.btn_banner).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.btn_icon).setOnClickListener(this);
        findViewById(R.id.btn_intervideo).setOnClickListener(this);
        findViewById(R.id.btn_reward).setOnClickListener(this);
        findViewById(R.id.btn_native).setOnClickListener(this);
        findViewById(R.id.btn_inter).setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // An id that matches no button falls through and triggers no call. Icon and interstitial
        // video go through postShowAd with an AdsType, and the other buttons each use their own
        // dedicated call.
        if (v.getId() == R.id.btn_banner){
            GameApi.postShowBanner();
        }else  if (v.getId() == R.id.btn_pay) {
            GameApi.postBuy();
        }else if (v.getId() == R.id.btn_icon) {
            GameApi.postShowAd(AdsType.NativeIcon);
        }else if (v.getId() == R.id.btn_intervideo) {
            GameApi.postShowAd(AdsType.InterVideo);
        }else if (v.getId() == R.id.btn_reward) {
            GameApi.postShowVideo();
        }else if (v.getId() == R.id.btn_native) {
            GameApi.postShowNative();
        }else if (v.getId() == R.id.btn_inter) {
            GameApi.postShowInter();
        }
    }
}
