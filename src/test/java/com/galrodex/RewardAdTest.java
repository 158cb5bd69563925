/*
 * Shows reward ads through DodADHelper, initialised with the test activity before each test, and
 * reads the OnMessage result sent to the game. A shown ad gives ret 0 with the request echoed in
 * msg, a request that is not valid JSON gives -2, and an error from the ad SDK gives -3.
 */
package com.galrodex;

import static org.junit.Assert.assertEquals;

import com.galrodex.ad.DodADHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class RewardAdTest extends GameTestBase {

    @Before
    public void initAds() {
        DodADHelper.getInstance().Init(activity, GO);
    }

    private static JSONObject showAd(String request) throws Exception {
        DodADHelper.getInstance().ShowVideoAD(request);
        return new JSONObject(awaitGameMessage("OnMessage"));
    }

    @Test
    public void verifiedRewardEchoesRequest() throws Exception {
        String request = "{\"CodeId\":\"1001\",\"Extra\":\"reward\",\"RewardName\":\"gold\",\"RewardAmount\":\"10\"}";
        JSONObject result = showAd(request);
        assertEquals("0", result.getString("ret"));
        assertEquals(request, result.getString("msg"));
    }

    @Test
    public void badRequestIsMinusTwo() throws Exception {
        assertEquals("-2", showAd("{\"Extra\":\"reward\"").getString("ret"));
    }

    @Test
    public void adErrorIsMinusThree() throws Exception {
        // CodeId 0 is not a positive space id, so TapAdNative answers with an error.
        String noAdSpace = "{\"CodeId\":\"0\",\"Extra\":\"reward\",\"RewardName\":\"gold\",\"RewardAmount\":\"10\"}";
        assertEquals("-3", showAd(noAdSpace).getString("ret"));
    }
}
