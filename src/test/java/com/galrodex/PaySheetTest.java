/*
 * Drives the pay sheet that doSdkPay opens and checks what it shows and which wallet page its web
 * view loads. Each test starts a pay for product p1 at 6.0 with order order-42, takes the intent
 * the platform started, checks that it targets DodPayActivity and builds that activity under
 * Robolectric. Buttons are found by resource name through ResourceUtils. The private m_webView
 * field is read by reflection so that its shadow can report the last URL and headers loaded.
 */
package com.galrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norretia.sdk.ResourceUtils;
import com.norretia.sdk.pay.DodPayActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class PaySheetTest extends GameTestBase {
    /**
     * The query both wallet pages must receive for that pay; the description "60 gems" and the
     * count 1 passed to doSdkPay never appear in it.
     */
    private static final String ORDER = "?appid=10001&productid=p1&app_order_id=order-42&price=6.0&product_name=Gems";

    private DodPayActivity openPaySheet() {
        return openPaySheet("Gems");
    }

    /**
     * Each call starts a new pay, so a test gets a fresh activity every time; setup() takes it
     * through create, start and resume so its views exist before a tap.
     */
    private DodPayActivity openPaySheet(String name) {
        platform.doSdkPay("p1", name, "60 gems", 1, 6f, "order-42");
        Intent sheet = nextStartedActivity();
        assertEquals(DodPayActivity.class.getName(), sheet.getComponent().getClassName());
        return Robolectric.buildActivity(DodPayActivity.class, sheet).setup().get();
    }

    private static void tap(DodPayActivity pay, String id) {
        pay.findViewById(ResourceUtils.getId(pay, id)).performClick();
    }

    /**
     * Reflection ties this helper to the field name m_webView, so renaming that field makes every
     * test here fail with NoSuchFieldException.
     */
    private static ShadowWebView webView(DodPayActivity pay) throws Exception {
        Field field = DodPayActivity.class.getDeclaredField("m_webView");
        field.setAccessible(true);
        return shadowOf((WebView) field.get(pay));
    }

    @Test
    public void sheetShowsOrderAndLoadsWalletOrderPages() throws Exception {
        DodPayActivity pay = openPaySheet();
        assertEquals("Gems", ((TextView) pay.findViewById(ResourceUtils.getId(pay, "dod_payment_productName"))).getText());
        // The float 6f is shown as "6.0", the same text String.valueOf(6f) gives.
        assertEquals("6.0", ((TextView) pay.findViewById(ResourceUtils.getId(pay, "dod_payment_price"))).getText());
        assertEquals("¥", ((TextView) pay.findViewById(ResourceUtils.getId(pay, "dod_payment_priceUnit"))).getText());

        tap(pay, "dod_payment_bt_wx");
        assertEquals("https://pay-server.example/charge/wx/wx_create_order_h5_no_uin.php" + ORDER,
                webView(pay).getLastLoadedUrl());
        // The wallet page must be loaded with a Referer header naming the pay server's origin.
        assertEquals("https://pay-server.example", webView(pay).getLastAdditionalHttpHeaders().get("Referer"));

        // A fresh sheet is needed because a second tap on the same sheet within two seconds is
        // refused, as the test below shows.
        pay = openPaySheet();
        tap(pay, "dod_payment_bt_zfb");
        assertEquals("https://pay-server.example/charge/alipay/alipay_create_order_h5_no_uin.php" + ORDER,
                webView(pay).getLastLoadedUrl());
    }

    @Test
    public void productNameWithReservedCharactersIsEncoded() throws Exception {
        for (String button : new String[] {"dod_payment_bt_wx", "dod_payment_bt_zfb"}) {
            DodPayActivity pay = openPaySheet("Gems & Gold #1");
            tap(pay, button);
            // Space must become %20 rather than +, & must become %26 and # must become %23; left
            // raw, the & would start a new parameter and the # would cut the rest off as a
            // fragment.
            assertTrue(webView(pay).getLastLoadedUrl().endsWith("&price=6.0&product_name=Gems%20%26%20Gold%20%231"));
        }
    }

    @Test
    public void secondTapWithinTwoSecondsIsRefused() throws Exception {
        DodPayActivity pay = openPaySheet();
        tap(pay, "dod_payment_bt_wx");
        String first = webView(pay).getLastLoadedUrl();
        // This Alipay tap comes right after the WeChat one, well inside two seconds, so the web
        // view must keep the first URL and the refusal toast must be the latest one.
        tap(pay, "dod_payment_bt_zfb");
        assertEquals(first, webView(pay).getLastLoadedUrl());
        assertEquals("请求过于频繁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletRedirectsReturnMarkerAndCloseAreaCloseSheet() throws Exception {
        for (String url : new String[] {"weixin://wap/pay?prepayid=1", "alipays://platformapi/startapp?x=1"}) {
            DodPayActivity pay = openPaySheet();
            WebView view = new WebView(pay);
            // The sheet's own client is called directly with a throwaway WebView; true means the
            // sheet handled the URL itself rather than loading it.
            assertTrue(webView(pay).getWebViewClient().shouldOverrideUrlLoading(view, url));
            // A wallet scheme must be handed on as an ACTION_VIEW intent carrying the same URL,
            // and the sheet then finishes.
            Intent wallet = shadowOf(pay).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, wallet.getAction());
            assertEquals(url, wallet.getDataString());
            assertTrue(pay.isFinishing());
        }

        DodPayActivity pay = openPaySheet();
        // A URL carrying dodret=1 is also taken as the end of the pay and must close the sheet.
        assertTrue(webView(pay).getWebViewClient().shouldOverrideUrlLoading(new WebView(pay), "https://pay-server.example/done?dodret=1"));
        assertTrue(pay.isFinishing());

        pay = openPaySheet();
        tap(pay, "close_lr");
        assertTrue(pay.isFinishing());
    }
}
