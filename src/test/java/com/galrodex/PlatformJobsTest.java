/*
 * Checks how the platform layer handles startup, login, logout, role reports, purchases, custom
 * data and exit, judged only by the lines each stub logs under its tag and by the messages the
 * game receives. Tests call platform methods, or DealMessage with a numeric code and a JSON body,
 * then read logs by tag or wait for a named game message. A login goes through the TapTap screen
 * and then AuthServer, which maps one TapTap access token to one channel user, so a second login
 * from the cached token must yield the same user without showing the screen.
 */
package com.galrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.galrodex.juhe.sdk.JuHeSDK;
import com.galrodex.juhe.sdk.JuHeUserAdapter;
import com.galrodex.juhe.sdk.plugin.JuHeUser;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utilities.DodBaseContext;
import com.norretia.sdk.TapTapLoginActivity;
import com.norretia.sdk.TapTapSDK;
import com.norretia.sdk.TapTapUser;
import com.tapsdk.bootstrap.TapBootstrap;

import java.lang.reflect.Field;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PlatformJobsTest extends GameTestBase {

    @Test
    public void startInitialisesChannelAndXhAndForwardsLifecycle() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(DodBaseContext.class.getName(), launch.getComponent().getClassName());
        // These lines exist right after startup, so the channel, TapBootstrap and XH inits all run
        // when the activity starts, before the game calls anything.
        assertTrue(logs("ThirdPlatform").contains("初始化成功"));
        assertTrue(logs("TapBootstrap").contains("init clientId=tgb-client-id"));
        assertTrue(logs("XHADMethod").contains("initMedial"));
        // Driving the activity through pause and stop must forward both callbacks to XH;
        // containsAll checks that both arrived, not their order.
        controller.pause().stop();
        assertTrue(logs("XHADMethod").containsAll(Arrays.asList("onPause", "onStop")));
    }

    @Test
    public void loginThroughTapTapScreenThenAgainFromCachedToken() throws Exception {
        platform.login();
        Intent screen = nextStartedActivity();
        assertEquals(TapTapLoginActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(pressTapTapLogin(screen).isFinishing());

        JSONObject first = new JSONObject(awaitGameMessage("onLoginSuccess"));
        assertEquals("10001", first.getString("appid"));
        // AuthServer builds uniqueUserId as the appID, an underscore and channelUserId, e.g.
        // 10001_ followed by the UUID derived from the access token.
        assertEquals("10001_" + first.getString("channelUserId"), first.getString("uniqueUserId"));
        assertFalse(first.getString("token").isEmpty());
        // XH must hear the login with the uniqueUserId, not the channel id.
        assertTrue(logs("XHADMethod").contains("login " + first.getString("uniqueUserId")));

        // Logs are cleared so that the second login is judged on its own.
        ShadowLog.clear();
        platform.login();
        assertNull(nextStartedActivity());
        JSONObject second = new JSONObject(awaitGameMessage("onLoginSuccess"));
        // Every TapTap session makes a new random access token, and AuthServer derives the user
        // from that token, so an equal uniqueUserId shows that the cached token, not a new
        // session, was sent.
        assertEquals(first.getString("uniqueUserId"), second.getString("uniqueUserId"));
    }

    @Test
    public void loginRejectedByAuthServerReachesNoGame() throws Exception {
        // The result JSON has no access_token, a request that AuthServer answers with 400, so only
        // the client-side failure may be logged.
        JuHeSDK.getInstance().onLoginResult("{\"mac_key\":\"no token\"}");
        awaitLog("ThirdPlatform", "仅仅是SDK客户端登录失败");
        assertTrue(gameMessages().isEmpty());
    }

    @Test
    public void failedTapTapLoginIsReported() throws Exception {
        Field config = TapBootstrap.class.getDeclaredField("config");
        config.setAccessible(true);
        // Clearing TapBootstrap's static config makes isInitialized false, so
        // TDSUser.loginWithTapTap fails with a TapError when the screen's button is pressed.
        config.set(null, null);
        platform.login();
        pressTapTapLogin(nextStartedActivity());
        awaitLog("ThirdPlatform", "仅仅是SDK客户端登录失败");
        assertTrue(gameMessages().isEmpty());
    }

    @Test
    public void switchLoginShowsLoginScreenDespiteCachedToken() {
        TapTapSDK.getInstance().saveToken("token", "mac", "union");
        // switchLogin must show the login screen even though a token is saved.
        new TapTapUser(activity).switchLogin();
        assertEquals(TapTapLoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithoutNetworkShowsNoScreen() {
        // With no active network, login must neither open the screen nor send the game anything.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        platform.login();
        assertNull(nextStartedActivity());
        assertTrue(gameMessages().isEmpty());
    }

    @Test
    public void logoutClearsCachedTokenAndTellsGame() throws Exception {
        TapTapSDK.getInstance().saveToken("token", "mac", "union");
        platform.GameToPlatformLogout();
        // The game is told PlatformToGameLogout with an empty message.
        assertEquals("", awaitGameMessage("PlatformToGameLogout"));
        assertTrue(logs("XHADMethod").contains("logout"));
        assertTrue(logs("AntiAddictionUIKit").contains("leaveGame"));
        // The screen showing again proves that logout dropped the token saved above.
        platform.login();
        assertEquals(TapTapLoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void channelOrderInfoCarriesAntiAddictionToken() throws Exception {
        TapTapSDK.getInstance().saveToken("token", "mac", "union");
        platform.login();
        awaitGameMessage("onLoginSuccess");
        JSONObject info = new JSONObject(TapTapSDK.getInstance().getChannelOrderInfo());
        // After a login from the cached token, the channel's order info must carry a non-empty
        // anti_token.
        assertFalse(info.getString("anti_token").isEmpty());
    }

    @Test
    public void roleReportsGoToChannelAndXh() {
        ShadowLog.clear();
        platform.DealMessage(11, "");
        platform.DealMessage(12, "");
        platform.DealMessage(5, "");
        String role = "submitRole {roleId=r1, roleName=Hero, roleLevel=7, serverId=3, serverName=S3, vip=2, dataType=";
        // Codes 11, 12 and 5 must give exactly three XH role reports with dataType 1, 2 and 3, in
        // that order, filled from the role info the test setup stored.
        assertEquals(Arrays.asList(role + "1}", role + "2}", role + "3}"), logs("XHADMethod"));
        // Only one of the three codes may call enterGame.
        assertEquals(Arrays.asList("enterGame"), logs("AntiAddictionUIKit"));
    }

    @Test
    public void registerIsReportedOnlyForNewAccount() {
        // authtime 1700000001 differs from createtime 1700000000, so this is an old account and no
        // register report is made; createtime is a string and authtime a number, so the comparison
        // must not depend on the JSON type.
        platform.DealMessage(20, "{\"channelname\":\"taptap\",\"authtime\":1700000001,\"createtime\":\"1700000000\"}");
        assertFalse(String.valueOf(logs("XHADMethod")).contains("register"));
        platform.DealMessage(20, "{\"channelname\":\"taptap\",\"authtime\":1700000000,\"createtime\":\"1700000000\"}");
        // Equal times mark a new account, reported with type dm, success true and a null userId.
        assertTrue(logs("XHADMethod").contains("register {registerType=dm, success=true, userId=null}"));
    }

    @Test
    public void prePurchaseIsReportedToXh() {
        // Code 18 becomes an XH pay report of type wechat: Price 6 becomes amount, GoodID and
        // GoodName become the goods fields, OrderID becomes tradeNo, and the server and role
        // fields come from the stored role info.
        platform.DealMessage(18, "{\"Price\":\"6\",\"GoodID\":\"g1\",\"GoodName\":\"Gems\",\"OrderID\":\"o-1\"}");
        assertTrue(logs("XHADMethod").contains("pay wechat {userId=null, tradeNo=o-1, amount=6, goodsType=gift, "
                + "goodsId=g1, goodsName=Gems, serverId=3, serverName=S3, roleId=r1, roleName=Hero, roleLevel=7}"));
    }

    @Test
    public void customDataGoesToChannelSpecialFunction() {
        platform.DealMessage(1000, "{\"CustomDataType\":\"SetChapterID\",\"CustomDataValue\":\"4\"}");
        // Code 1000 turns SetChapterID into the channel's special function call of that name with
        // guanqia set to the value, which this channel logs as unsupported.
        assertTrue(logs("JuHeSDK").contains("callSpecailFunc SetChapterID {guanqia=4}: not supported by this channel"));
    }

    @Test
    public void exitGoesToChannelOrElseTellsGame() throws Exception {
        // With the channel user as set up, exit reaches XH and the game gets no message.
        platform.exitGame();
        assertTrue(logs("XHADMethod").contains("exit"));
        assertTrue(gameMessages().isEmpty());

        JuHeUser.getInstance().init(new JuHeUserAdapter());
        // Once JuHeUser is given a bare JuHeUserAdapter, exit must tell the game OnPlatformExit
        // with "true" instead.
        platform.exitGame();
        assertEquals("true", awaitGameMessage("OnPlatformExit"));
    }

    @Test
    public void payWithNonNumericLevelIsCancelled() throws Exception {
        // A role level that is not a number must cancel the pay with -2 before any pay sheet
        // opens.
        PlatformInterface.SetRoleInfo(ROLE.replace("\"7\"", "\"seven\""));
        platform.doSdkPay("p1", "Gems", "desc", 1, 6f, "order-1");
        assertEquals("-2", awaitGameMessage("onPayCancel"));
        assertNull(nextStartedActivity());
    }
}
