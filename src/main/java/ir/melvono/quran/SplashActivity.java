/*
 * Shows the splash layout and starts a SplashCountDownTimer whose finish moves on to the next
 * screen.
 */
package ir.melvono.quran;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen. It shows the app name for a short countdown, then SplashCountDownTimer opens
 * the home list.
 */
public class SplashActivity extends Activity {
    /** Read by SplashCountDownTimer; "0" would keep the splash open. */
    String smsFlag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashCountDownTimer(this, 2000, 1000).start();
    }
}
