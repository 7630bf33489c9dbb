// Stand-in for the vivo ad SDK (not served): init succeeds at once for a non-empty media id and
// fails otherwise, or with the error that only a test sets; the hot splash registration is recorded.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
  private static final VivoAdManager instance = new VivoAdManager();
  public boolean inited;
  public String hotSplashPosId;
  public String initError;

  public static VivoAdManager getInstance() {
    return instance;
  }

  public void init(Application application, VAdConfig config, VInitCallback callback) {
    inited = initError == null && config.mediaId != null && !config.mediaId.isEmpty();
    if (inited) {
      callback.suceess();
    } else {
      callback.failed(new VivoAdError(-1, initError != null ? initError : "empty media id"));
    }
  }

  public void enableHotSplash(Application application, String posId, int orientation) {
    hotSplashPosId = posId;
  }
}
