/*
 * Lets a splash dialog button leave the splash at once, unlike SplashCountDownTimer, which
 * navigates only at the end of its countdown and only when smsFlag is nonzero.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that goes straight to MainActivity and finishes the splash.
 */
class SplashSkipListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashSkipListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
