package demo;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import xnhdAPI.AdManager;

/**
 * Static state outlives a test in the shared sandbox, while Robolectric creates the Application
 * (and so runs onCreate) before each test: resetting after each test gives the next a clean start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StateReset {
  @After public void resetStaticState() throws Exception {
    // Cancels the timer so it cannot fire into the next test.
    if (AdApplication.myAdAPP.task != null) AdApplication.myAdAPP.task.cancel();
    Params.userLogined = Params.UmengInited = Params.platFormSdkInited = Params.adSdkInited = false;
    Params.userAgreed = false;
    // The field is private, so it is cleared by reflection; otherwise the consent read cached in
    // one test would carry over to the next.
    Field readed = Params.class.getDeclaredField("userAgreeKeyReaded");
    readed.setAccessible(true);
    readed.set(null, false);
    Params.applicationId = null;
    Params.appName = null;
    Params.versionName = null;
    Params.versionCode = 0;
    MainActivity.myMainActivity = null;
    AdManager.needShowSplash = false;
    VivoAdManager.getInstance().inited = false;
    VivoAdManager.getInstance().hotSplashPosId = null;
    VivoAdManager.getInstance().initError = null;
    // -1 means no bid.
    UnifiedVivoSplashAd.price = -1;
    UnifiedVivoSplashAd.lastNotification = null;
    VivoUnionSDK.appId = null;
    VivoUnionSDK.loginRequests = 0;
  }
}
