// Stand-in for the vivo ad SDK (not served): a load fails while the SDK is not initialised or the
// position is empty; else it hands over a plain view with a skip button, reports ready and shown,
// and the time over after 5 s unless destroyed. The bid price is set only by a test (-1: no bid);
// the last win or loss notification is recorded.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
  public static int price = -1;
  public static String lastNotification;
  private final Activity activity;
  private final UnifiedVivoSplashAdListener listener;
  private final AdParams params;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable timeOver;

  public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
    this.activity = activity;
    this.listener = listener;
    this.params = params;
    timeOver = listener::onAdTimeOver;
  }

  public void loadAd() {
    if (!VivoAdManager.getInstance().inited || params.posId == null || params.posId.isEmpty()) {
      listener.onAdFailed(new VivoAdError(-1, "ad SDK not initialised or no position"));
      return;
    }
    FrameLayout view = new FrameLayout(activity);
    view.setBackgroundColor(Color.rgb(40, 90, 160));
    Button skip = new Button(activity);
    skip.setText("Skip");
    skip.setOnClickListener(v -> listener.onAdSkip());
    view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    listener.onAdReady(view);
    listener.onAdShow();
    handler.postDelayed(timeOver, 5000);
  }

  public int getPrice() {
    return price;
  }

  public void sendWinNotification(int price) {
    lastNotification = "win " + price;
    Log.d("UnifiedVivoSplashAd", lastNotification);
  }

  public void sendLossNotification(int reason, int winPrice) {
    lastNotification = "loss " + reason + " " + winPrice;
    Log.d("UnifiedVivoSplashAd", lastNotification);
  }

  public void destroy() {
    handler.removeCallbacks(timeOver);
  }
}
