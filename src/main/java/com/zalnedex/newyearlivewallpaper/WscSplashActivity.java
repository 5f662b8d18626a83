/*
 * Full-screen splash screen. On API 19 and above it hides the navigation bar and hides it again
 * whenever the system bars' visibility changes. If the network is available, it shows a loading
 * animation and, after one second, opens MainActivity and finishes. Otherwise it shows an error
 * message with a retry button that runs the same check again.
 */
package com.zalnedex.newyearlivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnedex.newyearlivewallpaper.util.AdConfig;

public class WscSplashActivity extends Activity implements Runnable {

    private LottieAnimationView animationView;
    private Button retryButton;
    private String initialState = "1";
    private TextView progressText;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wscsplash);
        int sdk_int = Build.VERSION.SDK_INT;

        PackageInfo pinfo = null;
        try {
            // Reads this app's own package info to get its version name.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pinfo.versionName;



        // API 19 is the first level where this listener is used to re-hide the navigation bar.
        if (sdk_int >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            final View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Whenever the reported visibility lacks the fullscreen bit, the
                            // navigation bar is hidden again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });
        }
        animationView = findViewById(R.id.animation_view);
        progressText = findViewById(R.id.wittxt_splash_progress);
        retryButton = findViewById(R.id.btn_retry);
        if(AdConfig.isNetworkAvailable(getApplicationContext())){
            // The delayed launch is scheduled first, then the UI switches to the loading state.
            startAppDelayed();
             showLoadingUi();
        }
        else{ showError("No internet connection! Please connect your device with internet and retry.");}

        // The listener is attached in both cases, but the button is visible only after showError.
        retryButton.setOnClickListener(new RetryClickListener());
    }



    private void showLoadingUi() {

        animationView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    private void showError(String message) {

        animationView.setVisibility(View.GONE);
        progressText.setText(message);
        retryButton.setVisibility(View.VISIBLE);
    }

    private void startAppDelayed() {
        setProgressText("Starting app..");
        // MainActivity opens one second after this call.
        new Handler().postDelayed(new DelayedLaunchTask(), 1000);
    }

    private void setProgressText(String text) {
        progressText.setText(text);
    }

    @Override
    public void run() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    class DelayedLaunchTask implements Runnable {

        @Override
        public void run() {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing the splash keeps it off the back stack, so back from MainActivity does
                // not return here.
                WscSplashActivity.this.finish();




        }
    }

    class RetryClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Retry repeats the network check from onCreate, scheduling the launch again on
            // success.
            if(AdConfig.isNetworkAvailable(getApplicationContext())){
                startAppDelayed();
                 showLoadingUi();
            }
            else{showError("No internet connection! Please connect your device with internet and retry.");}

        }
    }
}
