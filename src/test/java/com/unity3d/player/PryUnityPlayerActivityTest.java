/*
 * Launches the package's launcher activity under Robolectric and clicks each of its seven buttons
 * in turn. It checks that every click adds exactly one message under the GameApi log tag and that
 * the message names the expected request.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.piao.renyong.logic.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PryUnityPlayerActivityTest {

    @Test
    public void eachButtonAsksGameApiForItsRequest() {
        // The launch intent comes from the app's manifest, so the next assertion checks that
        // PryUnityPlayerActivity is the launcher activity.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.piao.renyong.logic.lib");
        assertEquals(PryUnityPlayerActivity.class.getName(), start.getComponent().getClassName());
        PryUnityPlayerActivity activity = Robolectric.buildActivity(PryUnityPlayerActivity.class, start).setup().get();

        // buttons and requests are parallel arrays: clicking buttons[i] must log requests[i].
        int[] buttons = {R.id.btn_banner, R.id.btn_pay, R.id.btn_icon, R.id.btn_intervideo,
                R.id.btn_reward, R.id.btn_native, R.id.btn_inter};
        String[] requests = {"show banner", "buy: not paid", "show ad NativeIcon", "show ad InterVideo",
                "show reward video", "show native", "show interstitial"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GameApi");
            // ShadowLog keeps every entry, so after click i exactly i + 1 entries must exist. This
            // fails if setup logged under this tag or if any button sends no request or more than
            // one.
            assertEquals(i + 1, logs.size());
            assertEquals(requests[i], logs.get(i).msg);
        }
    }
}
