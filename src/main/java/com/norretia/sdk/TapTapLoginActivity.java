/*
 * Shows the TapTap login screen that TapTapSDK.login() opens when no token is cached. Its one
 * button starts TapTapSDK.TapTapLogin() and closes the screen at once, so the outcome reaches the
 * game only through that method's callbacks.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class TapTapLoginActivity extends Activity implements View.OnClickListener{

    private View mView;
    private Button taptapBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //  加载登录布局文件
        mView = LayoutInflater.from(this).inflate(ResourceUtils.getLayoutId(this, "taptap_login"), null);
        super.onCreate(savedInstanceState);
        setContentView(mView);

        // The button id is found by name at run time, so the taptap_login layout must contain
        // taptap_login_btn or the next line fails.
        taptapBtn = mView.findViewById(getResources().getIdentifier("taptap_login_btn","id",getPackageName()));
        taptapBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
        if(v == taptapBtn){
            TapTapSDK.getInstance().TapTapLogin();
            finish();
        }
    }
}
