/*
 * Checks that the application reads its settings from manifest meta-data when it starts. It starts
 * only the platform SDK until consent is stored, and starts Umeng and the ad SDK just once after
 * consent. Results are read back from the SDK classes' public fields, VivoUnionSDK's login counter
 * and ShadowLog lines. Robolectric has already run the Application's onCreate before each test
 * body, and StateReset clears the static flags afterwards.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import xnhdAPI.AdManager;

public class AdApplicationTest extends StateReset {
  /**
   * Robolectric creates the Application before the test instance, so myAdAPP already points at it
   * here; the first test checks that it is the very object Robolectric made.
   */
  private final AdApplication app = AdApplication.myAdAPP;

  /**
   * Counts the log entries under Params.TAG whose message equals msg exactly, so a test can prove
   * a step ran once, e.g. 1 after two sdkInit calls.
   */
  private static long logged(String msg) {
    return ShadowLog.getLogsForTag(Params.TAG).stream().filter(l -> l.msg.equals(msg)).count();
  }

  @Test public void startReadsManifestMetaDataIntoParams() {
    assertSame(RuntimeEnvironment.getApplication(), app);
    assertEquals("umeng-app-key", Params.umengKey);
    assertEquals("vivo", Params.umengChannel);
    assertEquals("platform-app-key", Params.APP_KEY);
    assertEquals("platform-app-id", Params.APP_ID);
    assertEquals("ad-media-id", Params.AD_APPID);
    assertEquals("splash-position-id", Params.splashId);
    // With the manifest as built, direction is 1; the next test shows that a landscape screen mode
    // gives 2.
    assertEquals(1, Params.direction);
  }

  @Test public void landscapeScreenModeGivesDirection2() {
    Application context = RuntimeEnvironment.getApplication();
    // The meta-data is changed on the package info that the shadow package manager serves, so
    // onCreate has to run again to reread it.
    shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
        .applicationInfo.metaData.putString("screenMode", "landscape");
    app.onCreate();
    assertEquals(2, Params.direction);
  }

  /**
   * Without stored consent only the platform SDK starts: Umeng and the ad SDK stay off and no hot
   * splash position is registered.
   */
  @Test public void withoutConsentOnlyThePlatformSdkStarts() {
    assertTrue(Params.platFormSdkInited);
    assertEquals("platform-app-id", VivoUnionSDK.appId);
    assertFalse(Params.UmengInited);
    assertFalse(Params.adSdkInited);
    assertNull(VivoAdManager.getInstance().hotSplashPosId);
  }

  @Test public void consentStartsUmengAndTheAdSdkOnce() {
    Params.setUserAgreed();
    app.sdkInit();
    assertTrue(Params.UmengInited);
    assertTrue(UMConfigure.getInitStatus());
    assertTrue(Params.adSdkInited);
    assertEquals("splash-position-id", VivoAdManager.getInstance().hotSplashPosId);
    // Clearing what the SDKs recorded lets the second round prove that neither init runs again:
    // both values stay null and the Umeng finish line is logged once.
    VivoUnionSDK.appId = null;
    VivoAdManager.getInstance().hotSplashPosId = null;
    app.sdkInit();
    app.initUmengSDK();
    assertNull(VivoUnionSDK.appId);
    assertNull(VivoAdManager.getInstance().hotSplashPosId);
    assertEquals(1, logged("initUmengSDK finished"));
  }

  @Test public void emptyAdAppIdKeepsTheAdSdkOff() {
    // An empty media id makes VivoAdManager.init report failure, so Umeng still starts but the ad
    // SDK stays uninitialised.
    Params.AD_APPID = "";
    Params.setUserAgreed();
    app.sdkInit();
    assertTrue(Params.UmengInited);
    assertFalse(VivoAdManager.getInstance().inited);
  }

  @Test public void adSdkFailureLeavesItOffAndCallsNoInitAd() {
    // A main screen exists and a splash is pending, so a wrong initAd call would start
    // SplashActivity; no started activity and no timer task prove it was not called.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AdManager.needShowSplash = true;
    VivoAdManager.getInstance().initError = "no network";
    Params.setUserAgreed();
    app.sdkInit();
    assertFalse(Params.adSdkInited);
    assertNull(app.task);
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test public void platformSdkLogsInWhenTheMainScreenExists() {
    // With the platform flag cleared, MainActivity.onCreate skips login, so sdkInit has to log in
    // through the existing main screen with exactly one request.
    Params.platFormSdkInited = false;
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(0, VivoUnionSDK.loginRequests);
    app.sdkInit();
    assertEquals(1, VivoUnionSDK.loginRequests);
    assertTrue(Params.userLogined);
  }

  @Test public void withoutTheMainScreenInitAdRunsAfterTheDelayOnce() throws Exception {
    Params.setUserAgreed();
    // No main screen exists yet, so sdkInit leaves a timer task instead of calling initAd, and
    // that task has not fired when checked.
    app.sdkInit();
    assertNotNull(app.task);
    assertEquals(0, logged("createTaskInitAd"));
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AdManager.needShowSplash = true;
    // Counting the task from sdkInit, three delays are asked for, yet only one createTaskInitAd
    // run may show in the log.
    app.delayTaskInitAd(50);
    app.delayTaskInitAd(100);
    Thread.sleep(500);
    // initAd posts its work to the main looper, which Robolectric holds until idled, so the splash
    // start becomes visible only after this.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, logged("createTaskInitAd"));
    assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }
}
