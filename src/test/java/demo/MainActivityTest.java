/*
 * Drives MainActivity's consent dialog and its login. answerConsent clicks a button on the latest
 * dialog, then idles the main looper so that posted work such as initAd's splash start runs.
 * Refusing must kill the process, and agreeing must store consent, start both SDKs and open the
 * pending splash.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import xnhdAPI.AdManager;

public class MainActivityTest extends StateReset {
  private static void answerConsent(int button) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void refusingConsentKillsTheProcessAndStoresNothing() {
    Robolectric.buildActivity(MainActivity.class).setup();
    answerConsent(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    // -1 is what getKeyLong gives for a missing consent file, so refusing wrote nothing.
    assertEquals(-1, Params.getKeyLong(Params.userAgreedKey));
  }

  @Test public void agreeingStoresConsentStartsTheSdksAndInitAdOpensTheSplash() {
    AdManager.needShowSplash = true;
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    answerConsent(AlertDialog.BUTTON_POSITIVE);
    assertEquals(1, Params.getKeyLong(Params.userAgreedKey));
    assertTrue(Params.UmengInited);
    assertTrue(Params.adSdkInited);
    // initAd clears the pending flag before starting the splash, so a second call cannot open it
    // again.
    assertFalse(AdManager.needShowSplash);
    assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void logsInOnceThePlatformSdkIsUpAndAsksNothingAfterConsent() {
    Params.setUserAgreed();
    Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(Params.userLogined);
    assertEquals(1, VivoUnionSDK.loginRequests);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
