/*
 * Shows a splash layout for about three seconds, then opens HomeActivity and closes itself.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;

import com.dalsato.pineapplebenefits.R;

public class SplashActivity extends FragmentActivity{
    private  Context context = this;


    /**
     * A background thread does the sleep so the UI thread stays free, and the finally block starts
     * HomeActivity even if the sleep is interrupted, unless the user has left the splash or it is
     * being recreated, as after a rotation, whose new instance hands over instead.
     */
    private void scheduleHomeLaunch() {
        Thread splashTread = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (!isFinishing() && !isChangingConfigurations()) {
                        Intent intent = new Intent(SplashActivity.this,HomeActivity.class);
                        // NEW_TASK with CLEAR_TOP clears any activities above an existing
                        // HomeActivity in the task, and finish() keeps the splash off the back
                        // stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        scheduleHomeLaunch();
    }
}
