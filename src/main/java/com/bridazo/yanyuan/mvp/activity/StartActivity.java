package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.util.SPUtils;

/**
 * Splash screen: fades in for 2 seconds, then restores the saved user and opens
 * GalleryImageActivity.
 */
public class StartActivity extends BaseActivity{

    private UserInfoEntity userInfoEntity;
    boolean isok = false;

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getApplicationContext());
    }

    @Override
    protected void loadViewLayout() {
        View view = View.inflate(this, R.layout.splash, null);
        setContentView(view);
        // Opacity goes from 0.3 to 1.0 over 2000 ms; redirectTo runs only when this animation
        // ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f,1.0f);
        alphaAnimation.setDuration(2000);
        view.setAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // MyApplication set the app up before this screen opened, so it is ready once the
                // fade ends.
                isok = true;
                redirectTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * An empty "user_info" means no saved login, so no connection is attempted.
     */
    private void redirectTo() {
        String user_info = (String) SPUtils.get(this, "user_info", "");
        Log.d("StartActivity", "--onSuccess");
        if (!TextUtils.isEmpty(user_info)) {
            Gson gson = new Gson();
            userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
//            连接融云服务器
            if (!TextUtils.isEmpty(userInfoEntity.getRytoken())){
                connect(userInfoEntity.getRytoken());
            }
        }
        JPushInterface.resumePush(getApplicationContext());

        // Waits at most about 1.5 s: the loop sleeps while i is 0, 1 and 2 and breaks when i
        // reaches 3, unless isok turns true first; it runs on the thread that called redirectTo,
        // the UI thread once the fade ends, where isok is already true.
        int i=0;
        while(!isok){
            if (i>2){
                break;
            }
            try{
                Thread.sleep(500);
                i++;
            }catch (InterruptedException e)
            {
                Toast.makeText(this, "应用初始化异常", Toast.LENGTH_SHORT).show();
                // An interrupted sleep shows a toast and ends the wait at once.
                isok=true;
            }
        }
        startActivity(new Intent(this, GalleryImageActivity.class));
        finish();

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }
}
