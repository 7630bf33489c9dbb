// Stand-in for the vivo ad SDK (not served): the splash ad's events.
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
  void onAdShow();
  void onAdReady(View view);
  void onAdFailed(VivoAdError vivoAdError);
  void onAdClick();
  void onAdSkip();
  void onAdTimeOver();
}
