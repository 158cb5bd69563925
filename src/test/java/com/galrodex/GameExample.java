package com.galrodex;

import com.galrodex.ad.DodADHelper;
import com.norretia.sdk.ResourceUtils;
import com.norretia.sdk.TapTapLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * What the Unity game does with the plug-in, run by hand (mvn -q test -Dtest=GameExample):
 * the base class starts the launcher activity and the auth stand-in, initialises the platform and
 * sets the role; here the game asks for a reward ad and logs in, and prints what it receives.
 */
public class GameExample extends GameTestBase {

    @Test
    public void playAsTheGame() throws Exception {
        DodADHelper.getInstance().Init(activity, GO);
        DodADHelper.getInstance().ShowVideoAD(
                "{\"CodeId\":\"1001\",\"Extra\":\"reward\",\"RewardName\":\"gold\",\"RewardAmount\":\"10\"}");
        awaitGameMessage("OnMessage");

        platform.login();
        TapTapLoginActivity login = Robolectric.buildActivity(TapTapLoginActivity.class, nextStartedActivity()).setup().get();
        login.findViewById(ResourceUtils.getId(login, "taptap_login_btn")).performClick();
        awaitGameMessage("onLoginSuccess");

        for (String msg : gameMessages()) {
            System.out.println(GO + "." + msg);
        }
    }
}
