// Stand-in for the game library's ad and billing calls (gamelib.GameApi).
// It shows no ad and takes no money: each call only logs, under the tag
// "GameApi", what was asked. A purchase always answers unpaid.
package gamelib;

import android.util.Log;

import com.piao.renyong.logic.enumeration.AdsType;

public class GameApi {

    private static final String TAG = "GameApi";

    public static void postShowBanner() {
        Log.i(TAG, "show banner");
    }

    public static void postBuy() {
        Log.i(TAG, "buy: not paid");
    }

    public static void postShowAd(AdsType type) {
        Log.i(TAG, "show ad " + type);
    }

    public static void postShowVideo() {
        Log.i(TAG, "show reward video");
    }

    public static void postShowNative() {
        Log.i(TAG, "show native");
    }

    public static void postShowInter() {
        Log.i(TAG, "show interstitial");
    }
}
