/*
 * Connects the game's platform layer to the JuHe channel SDK and, when the manifest flag enables
 * it, to the XHAD ad/reporting SDK. initWithInstance must run first: it stores the Activity in a
 * static field, reads the flag, registers the SDK listener, and then initialises both SDKs. Login,
 * logout and payment go out to the SDK on the UI or main thread. Results come back through the
 * listener, which forwards them to PlatformInterface. DealMessage turns numbered game events into
 * role, registration and purchase reports. The Activity lifecycle methods forward each callback to
 * JuHeSDK and then to XHADMethod when the flag is set.
 */
package com.galrodex.thirdPlatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galrodex.juhe.sdk.IJuHeSDKListener;
import com.galrodex.juhe.sdk.InitResult;
import com.galrodex.juhe.sdk.JuHeSDK;
import com.galrodex.juhe.sdk.PayParams;
import com.galrodex.juhe.sdk.PayResult;
import com.galrodex.juhe.sdk.SDKParams;
import com.galrodex.juhe.sdk.UserExtraData;
import com.galrodex.juhe.sdk.plugin.JuHePay;
import com.galrodex.juhe.sdk.plugin.JuHeSpecial;
import com.galrodex.juhe.sdk.plugin.JuHeUser;
import com.galrodex.juhe.sdk.verify.UToken;
import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utils.DodLog;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import xh.ad.XHADMethod;
import xh.ad.bean.XHRegisterInfo;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

public class ThirdPlatform implements IThirdPlatform {
    private String TAG = this.getClass().getSimpleName();
    private boolean m_haveTeaSDK=false;         //TeaSDk
    private boolean m_isAdult=true; //是否成年  防沉迷
    private boolean m_haveGDT=false;            //广点通
    private boolean m_haveUC=false;             //UC
    /**
     * Gates every XHADMethod call in this class. It is set only from the manifest metadata in
     * initWithInstance, so it stays false until then.
     */
    private boolean m_haveXHAD=false;           //星汉广告
    private boolean m_haveBAIDU=false;         //百度统计
    private boolean m_haveInit=false;
    private String mAccountID;
    Timer timer;
    /**
     * Static, so the listener callbacks and posted Runnables reach the Activity stored by the
     * latest initWithInstance call. Every method that calls runOnUiThread needs initWithInstance
     * to have run first.
     */
    static Activity mContext;
    /**
     * Unique user id taken from the login token in onAuthResult. The XHAD login, registration and
     * purchase reports send it, so those reports carry null if they fire before the first
     * successful login.
     */
    private String uid;


    private String guanqia="1";



    @Override
    public void initWithInstance(Activity context, Bundle bundle) {
        Log.i(DodLog.TAG, getChannelName() + "on init ThirdPlatform");
        // Clears the previous Activity before validating the new one. A null argument therefore
        // leaves mContext null and throws.
        mContext = null;
        if(context != null && context instanceof Activity)
            mContext = context;
        else
            throw new RuntimeException("init on ThirdPlatform should be Activity");

        // Daemon timer, so it will not keep the process alive on its own.
        timer = new Timer(true);
        ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getBoolean returns false when the key is absent, so XHAD stays disabled
            // unless the manifest declares haveXHAD as true.
            m_haveXHAD=appInfo.metaData.getBoolean("haveXHAD");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Registered before JuHeSDK.init so that callbacks produced during initialisation have a
        // receiver.
        JuHeSDK.getInstance().setSDKListener(new IJuHeSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                // The int codes are only logged here. 1 and 2 are init success and failure, 4 and
                // 5 are client-side login outcomes, and any other code is ignored.
                JuHeSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 1:
                                Log.d(TAG, "初始化成功");
                                break;
                            case 2:
                                Log.d(TAG, "初始化失败");
                                break;
                            case 4:
                                Log.d(TAG, "仅仅是SDK客户端登录成功");
                                break;
                            case 5:
                                Log.d(TAG, "仅仅是SDK客户端登录失败");
                                break;
                        }
                    }
                });
            }

            @Override
            public void onLoginResult(String result) {
                Log.e("JuHeSDK", "onLoginResult :" + result);
            }

            @Override
            public void onSwitchAccount() {
                Log.e("JuHeSDK", "onSwitchAccount ");
            }

            @Override
            public void onSwitchAccount(String result) {
                Log.e("JuHeSDK", "onSwitchAccount :" + result);
            }

            @Override
            public void onLogout() {
                Log.e("JuHeSDK", "onLogout");

                // The game is told about the logout first on the UI thread, then XHAD is logged
                // out if enabled.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "个人中心退出帐号成功");
                        PlatformInterface.PlatformToGameLogout();
                        if (m_haveXHAD) {
                            XHADMethod.getInstance().logout(mContext);
                        }
                    }
                });
            }

            //这里是登陆成功之后的标记
            @Override
            public void onAuthResult(UToken uToken) {
                Log.e("JuHeSDK", "onAuthResult uToken :" + uToken.getToken());
                Log.e("JuHeSDK", "onAuthResult ChannelUserId :" + uToken.getChannelUserId());

                //登陆成功之后把结果以Json对象传给游戏
                JSONObject args = new JSONObject();
                // Stored before the JSON is built, so uid is set even if a put below throws.
                uid=uToken.getUniqueUserId();
                try {
                    args.put("token", uToken.getToken());
                    args.put("appid", JuHeSDK.getInstance().getAppID());
                    args.put("uniqueUserId",uToken.getUniqueUserId());
                    args.put("channelUserId",uToken.getChannelUserId());
                    PlatformInterface.onLoginSuccess(args);

                    // Runs only after onLoginSuccess returns without a JSONException, so a failed
                    // put skips both the game notification and the XHAD login.
                    if(m_haveXHAD){
                        XHADMethod.getInstance().login(mContext,uid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPayResult(final PayResult payResult) {
                // The pay result is only logged here. The game is not notified from this callback.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "客户端收到支付回调" + payResult.toString());
                    }
                });
            }

            @Override
            public void onInitResult(final InitResult initResult) {

            }
        });

        // init runs before onCreate, and the XHAD setup below runs after both.
        JuHeSDK.getInstance().init(mContext);
        JuHeSDK.getInstance().onCreate();

        // oncreateInit is called before initMedial.
        if (m_haveXHAD) {
            XHADMethod.getInstance().oncreateInit(mContext);
            //广告sdk初始化操作
            XHADMethod.getInstance().initMedial(mContext);
        }
    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public boolean quickLogin() {
        return false;
    }

    //初始化sdk
    @Override
    public void initThirdSdk() {
        Log.i(DodLog.TAG, getChannelName() + "on init third sdk");
    }

    @Override
    public String getSdkCountryInfo() {
        return null;
    }

    @Override
    public int login() {
        Log.i(DodLog.TAG, getChannelName() + " login");
        // The SDK login is posted to the UI thread. Success arrives later through onAuthResult.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JuHeUser.getInstance().login();
            }
        });

        // Returns 1 at once, before the posted login has run, so the value does not reflect the
        // login outcome.
        return 1;
    }

    @Override
    public void GameToPlatformLogout() {
        // When the channel does not report logout support, nothing happens and the game gets no
        // callback from here.
        if (JuHeUser.getInstance().isSupport("logout")) {
            JuHeSDK.getInstance().runOnMainThread (new Runnable() {
                @Override
                public void run() {
                    JuHeUser.getInstance().logout();
                }
            });
        }
    }

    @Override
    public boolean supportSwitchAccount() {
        // Returns whatever showAccountCenter reports. The call itself is made each time this is
        // queried.
        return JuHeUser.getInstance().showAccountCenter();
    }

    @Override
    public void doSdkPay(final String payCode, final String name, final String desc, final int amount, final float price, final String payID) {
        Log.i(DodLog.TAG, getChannelName() + " pay");
        // The order is built and submitted on the UI thread, so the caller returns before any
        // failure is reported.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Two failure codes separate where an error happened. A parse or getter error
                    // while building parameters reaches the outer catch as -2, for example a level
                    // string "abc" failing Integer.parseInt. An exception thrown by pay itself
                    // gives -1. The price is sent as String.valueOf(float), so 6 becomes "6.0",
                    // and payID is used both as the order id and as the extension echoed to the
                    // game server.
                    PayParams payParams = new PayParams();
                    //游戏内部的角色名称
                    payParams.setRoleName(PlatformInterface.getRoleName());

                    //游戏内部的角色ID
                    payParams.setRoleId(PlatformInterface.getRoleID());

                    //购买数量
                    payParams.setBuyNum(amount);

                    //当前游戏角色的等级
                    payParams.setRoleLevel(Integer.parseInt(PlatformInterface.getLevel()));

                    //当前游戏所在的区服名称
                    payParams.setServerName(PlatformInterface.getAreaName());

                    //当前游戏所在的区服ID
                    payParams.setServerId(PlatformInterface.getAreaID());

                    //支付道具名称(显示)
                    payParams.setProductName(name);

                    //支付道具描述(显示)
                    payParams.setProductDesc(desc);

                    //计费点名称(对应渠道的计费点)
                    payParams.setProductId(payCode);

                    //支付价格
                    payParams.setPrice(String.valueOf(price));

                    //购买倍率
                    payParams.setCoinNum(1);

                    //此字段回调给游戏服
                    payParams.setExtension(payID);


                    //设置本次订单号
                    payParams.setOrderID(payID);
                    //VIP等级
                    payParams.setVip(PlatformInterface.getVipLv());

                    // 调起支付
                    try {
                        JuHePay.getInstance().pay(payParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only an exception thrown synchronously by pay is caught here. Failures
                        // reported later through onPayResult are not turned into onPayCancel.
                        PlatformInterface.onPayCancel(-1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    PlatformInterface.onPayCancel(-2);
                }
            }
        });

    }

    @Override
    public void onStart() {
        // Each lifecycle method below forwards to JuHeSDK first and then to XHADMethod when the
        // flag is set. The host Activity must call them from its matching callbacks.
        JuHeSDK.getInstance().onStart();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onStart(mContext);
        }
    }

    @Override
    public void onStop() {
        JuHeSDK.getInstance().onStop();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onStop(mContext);
        }
    }

    @Override
    public void onDestroy() {
        JuHeSDK.getInstance().onDestroy();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onDestroy(mContext);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        JuHeSDK.getInstance().onResume();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onResume(mContext);
        }

    }

    @Override
    public void onPause() {
        JuHeSDK.getInstance().onPause();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onPause(mContext);
        }

    }

    @Override
    public void onRestart() {
        JuHeSDK.getInstance().onRestart();
        if(m_haveXHAD) {
            XHADMethod.getInstance().onRestart(mContext);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(DodLog.TAG, getChannelName() + "onNewIntent");
        JuHeSDK.getInstance().onNewIntent(intent);
        if(m_haveXHAD) {
            XHADMethod.getInstance().onNewIntent(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(DodLog.TAG, getChannelName() + "onActivityResult");
        JuHeSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
        if(m_haveXHAD) {
            XHADMethod.getInstance().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Log.i(DodLog.TAG, getChannelName() + "on save instance state");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Log.i(DodLog.TAG, getChannelName() + " on configuration");

        // Passes the Application held by JuHeSDK rather than mContext.
        JuHeSDK.getInstance().onAppConfigurationChanged(JuHeSDK.getInstance().getApplication(), configuration);
        if(m_haveXHAD) {
            XHADMethod.getInstance().onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JuHeSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(m_haveXHAD) {
            XHADMethod.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void DealMessage(int nMessage, String retMessage) {
        Log.i(DodLog.TAG, getChannelName() + " DealMessage type:" + nMessage);
        // Unlisted message types fall to default and do nothing. Placing default before cases 20
        // and 18 does not change the matching, because each case ends with break.
        switch (nMessage) {
            case 11://创建角色
                // The JuHe extra-data report always goes out first. The XHAD role report follows
                // only when the flag is set, using type 1 for create, 2 for enter and 3 for
                // level-up.
                SumbitSdkExtData("create");
                if(m_haveXHAD) {
                    this.submitRole(1);
                }
                break;
            case 12://进入游戏
                SumbitSdkExtData("enter");
                if(m_haveXHAD) {
                    this.submitRole(2);
                }
                break;
            case 5://角色升级
                // An empty or null level skips only the XHAD report. SumbitSdkExtData still runs
                // with that value.
                String strLevel=PlatformInterface.getLevel();
                SumbitSdkExtData("levelup");
                if(m_haveXHAD && !TextUtils.isEmpty(strLevel)) {
                    this.submitRole(3);
                }
                break;
            case 1000://特殊处理
                JSONObject jobj;
                try {
                    // A malformed retMessage throws JSONException, which is caught below, so the
                    // event is dropped after a stack trace.
                    jobj = new JSONObject(retMessage);
                    String CustomValue="";
                    // Missing keys leave both values as "", so neither type comparison below
                    // matches and nothing is sent. For example,
                    // {"CustomDataType":"SetChapterID","CustomDataValue":"7"} sends guanqia=7
                    // under the function name SetChapterID.
                    if(jobj.has("CustomDataValue")) {
                        CustomValue=jobj.getString("CustomDataValue");
                    }
                    String CustomType="";
                    if(jobj.has("CustomDataType")) {
                        CustomType=jobj.getString("CustomDataType");
                    }
                    Log.e(TAG,"CustomDataValue: "+CustomValue+",CustomDataType : "+CustomType);

                    // Sends the current level, the custom value as hero_level and the fight value,
                    // under the function name CustomDataValue.
                    if(CustomType.equals("XXChapterReport")){
                        //当前主线关卡
                        SDKParams param = new SDKParams();
                        param.put("level", PlatformInterface.getLevel());
                        //章节Id
                        param.put("hero_level", CustomValue);
                        //主角战斗力
                        param.put("power", PlatformInterface.getFightVal());
                        JuHeSpecial.getInstance().callSpecailFunc(mContext, "CustomDataValue", param);
                    }

                    if(CustomType.equals("SetChapterID")){
                        SDKParams param = new SDKParams();
                        param.put("guanqia",CustomValue);
                        JuHeSpecial.getInstance().callSpecailFunc(mContext,"SetChapterID",param);
                    }

                    if(CustomType.equals("ShowKeFuView")){
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
            case 20: //注册
            {
                // Registration is reported only through XHAD, so with the flag off this block
                // parses retMessage and then does nothing with it.
                if((m_haveTeaSDK||m_haveGDT||m_haveBAIDU||m_haveXHAD)) {
                    Boolean bnew=false;
                    try {
                        JSONObject json = new JSONObject(retMessage);

                        json.getString("channelname");
                        // The account counts as new only when authtime equals createtime as
                        // integers, for example authtime 120 with createtime "120". A non-numeric
                        // createtime throws NumberFormatException, which the JSONException catch
                        // below does not handle, so it propagates out of DealMessage.
                        int authtime=json.getInt("authtime");
                        String ctime=json.getString("createtime");
                        int createtime=Integer.parseInt(ctime);
                        if(authtime==createtime) {
                            bnew=true;
                        }

                        if(bnew) {

                            if(m_haveXHAD) {
                                XHRegisterInfo regInfo=new XHRegisterInfo();
                                regInfo.setRegisterType("dm");
                                regInfo.setSuccess(true);
                                regInfo.setUserId(uid);
                                XHADMethod.getInstance().register(mContext,regInfo);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 18://游戏客户端向平台发出预设事件 购买之前
            {
                if(m_haveXHAD) {
                    Log.d(TAG, "DealMessage: ----------------------");
                    try {
                        String strRoleID=PlatformInterface.getRoleID();
                        String strRoleName=PlatformInterface.getRoleName();
                        // Assigned rather than declared because strLevel was declared under case
                        // 5, and every case shares one switch block scope. Case 18 still has to
                        // give it a value before using it.
                        strLevel=PlatformInterface.getLevel();
                        String strServerID=PlatformInterface.getAreaID();
                        String strServerName=PlatformInterface.getAreaName();

                        // Any missing key or other exception in this block is swallowed, so the
                        // purchase report is skipped without notice. Price stays a string and is
                        // passed through unchanged as the amount.
                        JSONObject json = new JSONObject(retMessage);
                        String GoodPrice=json.getString("Price");
                        String GoodID=json.getString("GoodID");
                        String GoodName=json.getString("GoodName");
                        String mOrderID=json.getString("OrderID");

                        XHPayInfo payInfo=new XHPayInfo();
                        payInfo.setUserId(uid);
                        payInfo.setTradeNo(mOrderID);
                        payInfo.setAmount(GoodPrice);
                        payInfo.setGoodsType("gift");
                        payInfo.setGoodsId(GoodID);
                        payInfo.setGoodsName(GoodName);

                        payInfo.setServerId(strServerID);
                        payInfo.setServerName(strServerName);
                        payInfo.setRoleId(strRoleID);
                        payInfo.setRoleName(strRoleName);
                        payInfo.setRoleLevel(strLevel);

                        // The goods type is fixed as gift and the channel argument as wechat,
                        // whatever the game sends.
                        XHADMethod.getInstance().pay(payInfo,"wechat");
                    } catch (Exception e) {
                        //上报失败时忽略
                    }
                }
            }
            break;


        }
    }


    /**
     * Every field comes from current PlatformInterface getters when this runs. The area id and
     * gold balance go through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException out of DealMessage before anything is submitted.
     */
    private void SumbitSdkExtData(String type) {
        String roleID = PlatformInterface.getRoleID();
        UserExtraData acData = new UserExtraData();
        //传 “enter”：进入游戏  “create”：角色创建  “levelup”：升级
        acData.setDataType(type);
        acData.setRoleID(roleID);
        acData.setRoleName(PlatformInterface.getRoleName());
        acData.setRoleLevel(PlatformInterface.getLevel());
        acData.setServerID(Integer.parseInt(PlatformInterface.getAreaID()));
        acData.setServerName(PlatformInterface.getAreaName());
        acData.setMoneyNum(Integer.parseInt(PlatformInterface.getGameGoldBalance()));
        JuHeUser.getInstance().submitExtraData(acData);
    }

    //星汉的上传角色接口
    public void submitRole(int type){
        // Reads the current role from PlatformInterface each time. The level and VIP strings must
        // parse as integers, or NumberFormatException escapes before submitRole is called. The
        // type argument is passed through as the data type, and DealMessage uses 1, 2 or 3.
        String roleID = PlatformInterface.getRoleID();
        String roleName = PlatformInterface.getRoleName();
        String roleLevel =PlatformInterface.getLevel();
        String gameZoneID =PlatformInterface.getAreaID();
        String gameZoneName = PlatformInterface.getAreaName();
        String vipLv =PlatformInterface.getVipLv();


        XHRoleData roleData = new XHRoleData();
        roleData.setRoleId(roleID);
        roleData.setRoleName(roleName);
        roleData.setRoleLevel(Integer.parseInt(roleLevel));
        roleData.setServerId(gameZoneID);
        roleData.setServerName(gameZoneName);
        roleData.setVip(Integer.parseInt(vipLv));
        roleData.setDataType(type);
        XHADMethod.getInstance().submitRole(roleData);
    }

    //退出游戏
    @Override
    public int exitGame() {
        DodLog.i(DodLog.TAG, getChannelName() + " exitGame");
        // When the channel supports exit, the JuHe exit is called first, then the XHAD exit if
        // enabled. The game is not told to exit from this branch.
        if(JuHeUser.getInstance().isSupport("exit")){
            JuHeUser.getInstance().exit();
            if(m_haveXHAD) {
                XHADMethod.getInstance().exit();
            }
        } else {
            //渠道没有退出接口时直接通知游戏退出
            PlatformInterface.OnPlatformExit(true);
        }
        // Returns 1 in both branches.
        return 1;
    }


    @Override
    public void preventIndulge(){


    }

    private void initGDTSdk() {

    }

    @Override
    public String getChannelName() {
        // Also used as the prefix of this class's DodLog.TAG log lines.
        return "juhesdk";
    }

    @Override
    public void reqSpringGameFBAct(int i,boolean aBoolean) {

    }

}
