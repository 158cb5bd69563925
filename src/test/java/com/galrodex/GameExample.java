/*
 * Runs one pass: an ad request and then a TapTap login, each waited for by the game message it
 * should produce, then prints everything the game object received.
 */
package com.galrodex;

import com.galrodex.ad.DodADHelper;

import org.junit.Test;

/**
 * What the Unity game does with the plug-in, run by hand (mvn -q test -Dtest=GameExample):
 * the base class starts the launcher activity and the auth stand-in, initialises the platform and
 * sets the role; here the game asks for a reward ad and logs in, and prints what it receives.
 */
public class GameExample extends GameTestBase {

    @Test
    public void playAsTheGame() throws Exception {
        DodADHelper.getInstance().Init(activity, GO);
        // The ad parameters travel as one JSON string with CodeId, Extra, RewardName and
        // RewardAmount.
        DodADHelper.getInstance().ShowVideoAD(
                "{\"CodeId\":\"1001\",\"Extra\":\"reward\",\"RewardName\":\"gold\",\"RewardAmount\":\"10\"}");
        awaitGameMessage("OnMessage");

        platform.login();
        // login starts the TapTap login screen as an activity; the test takes that intent and
        // presses the screen's button.
        pressTapTapLogin(nextStartedActivity());
        awaitGameMessage("onLoginSuccess");

        for (String msg : gameMessages()) {
            // gameMessages dropped the object name, so adding it back prints lines like
            // GameRoot.onLoginSuccess: followed by the JSON.
            System.out.println(GO + "." + msg);
        }
    }
}
