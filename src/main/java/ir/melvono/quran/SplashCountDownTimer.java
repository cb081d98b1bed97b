/*
 * Splash countdown that does nothing on each tick. When it ends it opens MainActivity and finishes
 * the splash, but only when the activity's smsFlag is nonzero; with zero, the timer ends without
 * navigating.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        if (Integer.valueOf(this.activity.smsFlag).intValue() != 0) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
