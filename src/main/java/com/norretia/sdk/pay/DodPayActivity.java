package com.norretia.sdk.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norretia.sdk.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class DodPayActivity extends Activity implements View.OnClickListener, DodPayEventListener {

    /**
     * Only the FcmInfo log in onCreate uses this tag; the WebView and URL logs use "Unity".
     */
    private static final String TAG = "DodSDK";

    /**
     * Value of msg.what that mHandler reacts to.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Order fields copied from Intent extras by initData; a missing extra leaves null, which
     * string concatenation writes as "null" in the order URL.
     */
    private String mDodAppId;
    private String mProductId;
    private String mOrderID;
    private String mPrice;
    private String mProductName;

    /**
     * Base server address: it prefixes both charge paths and is sent as the Referer for the WeChat
     * request.
     */
    private String mUrl;

    private View mView;

    /**
     * showPayError hides this panel and shows the error mask in its place.
     */
    private RelativeLayout mPayPanl;
    private RelativeLayout mErrorTips;

    private TextView mCloseBtn;
    private TextView mDetailBtn;

    private TextView mDescEdit;
    private Button wxPay;
    private Button zfbPay;
    private TextView v_productName;
    private TextView v_price;
    private TextView v_priceUnit;

    private RelativeLayout mCloserl;


    private WebView m_webView;

    /**
     * Time of the last accepted pay click, shared by both buttons, so a press on either one blocks
     * the other for BLANK_TIME.
     */
    private long clickTime = 0;

    /**
     * Minimum gap in milliseconds between accepted pay clicks.
     */
    private final int BLANK_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AbScreenUtils.hideBottomUIMenu(this);

        //根据资源ID获取响应的布局视图
        mView = LayoutInflater.from(this).inflate(ResourceUtils.getLayoutId(this, "dod_payment_layout"), null);
        setContentView(mView);
        // 刘海屏：内容延伸到短边缺口区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        mPayPanl = mView.findViewById(ResourceUtils.getId(this, "paypanl"));
        mErrorTips = mView.findViewById(ResourceUtils.getId(this, "mask_tips_bg"));
        mDescEdit = mView.findViewById(ResourceUtils.getId(this, "tips_txt"));
        mDetailBtn = mView.findViewById(ResourceUtils.getId(this, "tips_detail"));
        mDetailBtn.setOnClickListener(this);
        mCloseBtn = mView.findViewById(ResourceUtils.getId(this, "tips_close"));
        mCloseBtn.setOnClickListener(this);

        // The checkFcm value is read but not stored.
        getIntent().getIntExtra("checkFcm",0);
        Log.d(TAG,"FcmInfo: " + getIntent().getStringExtra("FcmInfo"));
        // Must run after setContentView, because it looks up views inside mView.
        initViewAndData(getIntent(), mView);
    }

    private void initData(Intent intent) {
        //获取传递过来的参数信息
        mOrderID = intent.getStringExtra(DodSDKPay.Order_Id);
        mPrice = intent.getStringExtra(DodSDKPay.Price);
        mProductName = intent.getStringExtra(DodSDKPay.ProductName);
        mProductId = intent.getStringExtra(DodSDKPay.ProductId);
        mDodAppId = intent.getStringExtra("appid");
        mUrl = intent.getStringExtra("url");
    }

    private void initViewAndData(final Intent intent, View view) {


        //获取传递过来的参数信息
        initData(intent);
        wxPay = view.findViewById(ResourceUtils.getId(this, "dod_payment_bt_wx"));
        zfbPay = view.findViewById(ResourceUtils.getId(this, "dod_payment_bt_zfb"));
        mCloserl = mView.findViewById(ResourceUtils.getId(this, "close_lr"));
        mCloserl.setOnClickListener(this);
        wxPay.setOnClickListener(this);
        zfbPay.setOnClickListener(this);
        v_productName = view.findViewById(ResourceUtils.getId(this, "dod_payment_productName"));
        v_price = view.findViewById(ResourceUtils.getId(this, "dod_payment_price"));
        v_priceUnit = view.findViewById(ResourceUtils.getId(this, "dod_payment_priceUnit"));
         // An empty or missing name or price leaves the layout's default text in place.
         if (!TextUtils.isEmpty(mProductName)) {
             v_productName.setText(mProductName);
         }
        if (!TextUtils.isEmpty(mPrice)) {
            v_price.setText(mPrice);
        }

        // The unit is always the RMB symbol, whatever the price.
        v_priceUnit.setText(DodSDKPay.RMB);


        m_webView = new WebView(this);
        m_webView.getSettings().setJavaScriptEnabled(true);

        m_webView.getSettings().setDomStorageEnabled(true);
        m_webView.getSettings().setSavePassword(false);
        m_webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        m_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("Unity", "on sdk should overid url loading " +url);

                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return true;
                } else  if (url.contains("wx.tenpay.com")) {
                    return false;
                }  else if (url.contains("mclient.alipay.com")) {
                    return false;
                }
                // Same hand-off as the WeChat case, but for Alipay app links.
                if (url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "未安装支付宝", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return true;
                } else if (url.contains("dodret=")) {
                    Log.e("Unity", "dodret=" +url);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { //证书校验失败时拒绝加载
                // Cancelling stops the page from loading when its certificate fails validation.
                handler.cancel();
            }
            @Override
            @Deprecated
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error reported through this callback closes the payment screen.
                DodPayActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Releases the WebView created in initViewAndData before the activity is torn down.
        m_webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPaySuccess(String mess) {
    }

    @Override
    public void onPayCancel(String strResId, final String mess) {
    }
    @Override
    public void onClick(View v) {
       if (v == wxPay) {
           // Math.abs also rejects clicks when the clock has moved backwards. Example: an accepted
           // click at 10000 ms, then a press at 11500 gives 1500 < 2000, so it only toasts; a
           // press at 12100 is accepted.
           if (Math.abs(System.currentTimeMillis() - clickTime) < BLANK_TIME) {
               Toast.makeText(getApplicationContext(), "请求过于频繁",Toast.LENGTH_SHORT).show();
               return;
           }
           clickTime = System.currentTimeMillis();
           wxToPayH5();
        } else if (v == zfbPay) {
           if (Math.abs(System.currentTimeMillis() - clickTime) < BLANK_TIME) {
               Toast.makeText(getApplicationContext(), "请求过于频繁",Toast.LENGTH_SHORT).show();

               return;
           }
           clickTime = System.currentTimeMillis();
           alipayH5();
        } else if (v == mCloserl) {
           // Both the close area and the error tip's close button simply finish the activity.
           this.finish();
       } else if (v == mCloseBtn) {
           this.finish();
       }
    }

    private void wxToPayH5() {
        // Builds mUrl plus the WeChat H5 order path with appid, productid, app_order_id, price and
        // product_name as query parameters. Only product_name is URI-encoded; the other values are
        // inserted as they are.
        String url = mUrl + "/charge/wx/wx_create_order_h5_no_uin.php" +
                "?appid="+mDodAppId+"&productid="+ mProductId +"&app_order_id="+mOrderID+"&price="+mPrice+"&product_name="+Uri.encode(mProductName);
        if (!TextUtils.isEmpty(url)) {
            Log.e("Unity", "url is " + url) ;
            Map<String, String> extraHeaders =  new HashMap<>();
            // The server receives the base address as Referer on this initial request only.
            extraHeaders.put("Referer", mUrl);
            m_webView.loadUrl(url, extraHeaders);
        }
    }

    private void alipayH5() {
        String url = mUrl + "/charge/alipay/alipay_create_order_h5_no_uin.php" +
                "?appid="+mDodAppId+"&productid="+ mProductId +"&app_order_id="+mOrderID+"&price="+mPrice+"&product_name="+Uri.encode(mProductName);
        // The Alipay order page is loaded with no extra headers.
        m_webView.loadUrl(url);
    }

    /**
     * Handler on the thread that creates the activity; it only acts on SDK_PAY_FLAG messages whose
     * obj is a string map.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                    }
                    break;
                }
            }
        }
    };


    //弹出提示框
    private void showPayError(final int ret, final String info) {
        if (!TextUtils.isEmpty(info)) {
            mDescEdit.setText(info);
        }
        mPayPanl.setVisibility(View.INVISIBLE);
        mErrorTips.setVisibility(View.VISIBLE);
    }

}
