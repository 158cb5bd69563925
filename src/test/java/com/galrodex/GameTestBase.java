package com.galrodex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galrodex.juhe.sdk.JuHeSDK;
import com.galrodex.juhe.server.AuthServer;
import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utilities.DodBaseContext;
import com.norretia.sdk.ResourceUtils;
import com.norretia.sdk.TapTapLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: starts the launcher activity and the auth stand-in, initialises
 * the platform and sets the role. What the game receives is read from the Unity stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * The name passed to Init, and the prefix every UnityPlayer log line carries.
     */
    protected static final String GO = "GameRoot";
    protected static final String ROLE = "{\"RoleID\":\"r1\",\"RoleName\":\"Hero\",\"Level\":\"7\",\"AreaID\":\"3\","
            + "\"AreaName\":\"S3\",\"VipLv\":\"2\",\"FightVal\":\"900\",\"GameGoldBalance\":\"50\"}";
    protected ActivityController<DodBaseContext> controller;
    protected DodBaseContext activity;
    protected IThirdPlatform platform;

    @Before
    public void startGame() throws Exception {
        // setup() takes the activity through create, start and resume, so
        // DodBaseContext.getContext is set before Init.
        controller = Robolectric.buildActivity(DodBaseContext.class).setup();
        activity = controller.get();
        PlatformInterface.Init(activity, GO);
        // Reads the URL from JuHeSDK's params, so JuHeSDK must have loaded its config during Init.
        AuthServer.start(JuHeSDK.getInstance().getSDKParams().getString("JUHE_AUTH_URL"));
        PlatformInterface.SetRoleInfo(ROLE);
        platform = PlatformInterface.getPlatform();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    //what the game object received, each as "Method: message"
    protected static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        for (String msg : logs("UnityPlayer")) {
            // Strips the object name and dot: GameRoot.OnMessage: ok becomes OnMessage: ok.
            messages.add(msg.substring(GO.length() + 1));
        }
        return messages;
    }

    //runs the main looper until a log of tag starts with prefix, and returns the rest of it
    protected static String awaitLog(String tag, String prefix) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give a background thread roughly five seconds.
        for (int i = 0; i < 500; i++) {
            // Runs tasks posted to the main thread, such as onAuthResult from the verify thread.
            shadowOf(Looper.getMainLooper()).idle();
            for (String msg : logs(tag)) {
                if (msg.startsWith(prefix)) {
                    // Returns the first match in the whole log, so a message from earlier in the
                    // test also counts.
                    return msg.substring(prefix.length());
                }
            }
            Thread.sleep(10);
        }
        fail("no " + tag + " log " + prefix + ", only " + logs(tag));
        // fail throws, so this return is never reached.
        return null;
    }

    //runs the main looper until the game receives method, and returns the message
    protected static String awaitGameMessage(String method) throws InterruptedException {
        return awaitLog("UnityPlayer", GO + "." + method + ": ");
    }

    //opens the TapTap login screen that screen starts and presses its button
    protected static TapTapLoginActivity pressTapTapLogin(Intent screen) {
        // The intent the main activity started becomes the login activity's intent.
        TapTapLoginActivity login = Robolectric.buildActivity(TapTapLoginActivity.class, screen).setup().get();
        // The button id is found by name; with no such id getIdentifier gives 0.
        login.findViewById(ResourceUtils.getId(login, "taptap_login_btn")).performClick();
        return login;
    }

    protected Intent nextStartedActivity() {
        // Takes the intent off Robolectric's queue, so each call returns the next one, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
