/*
 * Runs SplashActivity against UnifiedVivoSplashAd, whose load fails unless the ad SDK is marked
 * inited. On success it hands back a view with a skip button and fires the time over after 5 s.
 * show marks the SDK inited and sets the bid price before building the activity. Every path that
 * ends the splash, whether time over, skip or a failed load, must finish it, leave the splash
 * pending and start MainActivity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import xnhdAPI.AdManager;

public class SplashActivityTest extends StateReset {
  private static SplashActivity show(int price) {
    VivoAdManager.getInstance().inited = true;
    UnifiedVivoSplashAd.price = price;
    return Robolectric.buildActivity(SplashActivity.class).setup().get();
  }

  private static View adView(SplashActivity splash) {
    ViewGroup content = splash.findViewById(android.R.id.content);
    // The test takes the last child of the content frame as the ad view that SplashActivity added.
    return content.getChildAt(content.getChildCount() - 1);
  }

  private static void assertLeftForTheMainScreen(SplashActivity splash) {
    assertTrue(splash.isFinishing());
    assertTrue(AdManager.needShowSplash);
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    // A second null start shows that MainActivity was started exactly once.
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test public void readyAdFillsTheScreenAtTheBottomUntilTimeOverOpensTheMainScreen() {
    SplashActivity splash = show(-1);
    View ad = adView(splash);
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
    Point size = new Point();
    splash.getWindowManager().getDefaultDisplay().getSize(size);
    assertEquals(size.x, lp.width);
    assertEquals(size.y, lp.height);
    assertEquals(Gravity.BOTTOM, lp.gravity);
    assertTrue(splash.isShow);
    // Five seconds of looper time fire the ad's time over, which must remove the ad view before
    // leaving.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(ad.getParent());
    assertLeftForTheMainScreen(splash);
  }

  /**
   * A price of 5 wins at 1 and a price of 0 wins at 0, the lower of 1 and the price; -1 means no
   * bid and sends a loss with reason 1 and win price 0.
   */
  @Test public void bidWinsAtTheLowerOfOneAndThePriceOrLoses() {
    show(5);
    assertEquals("win 1", UnifiedVivoSplashAd.lastNotification);
    show(0);
    assertEquals("win 0", UnifiedVivoSplashAd.lastNotification);
    show(-1);
    assertEquals("loss 1 0", UnifiedVivoSplashAd.lastNotification);
  }

  /**
   * The ad SDK is not marked inited here, so loadAd fails at once and isShow stays false.
   */
  @Test public void failedLoadOpensTheMainScreen() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertFalse(splash.isShow);
    assertLeftForTheMainScreen(splash);
  }

  @Test public void skipDestroysTheAdAndOpensTheMainScreen() {
    SplashActivity splash = show(-1);
    View ad = adView(splash);
    ((ViewGroup) ad).getChildAt(0).performClick();
    // Clicking child 0, the skip button, must remove the ad view at once.
    assertNull(ad.getParent());
    // Idling past 5 s also checks that the destroyed ad's time over does not start MainActivity a
    // second time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertLeftForTheMainScreen(splash);
  }

  @Test public void backAndHomeAreConsumed() {
    SplashActivity splash = show(-1);
    // Back and Home return true so the splash cannot be left by those keys; other keys such as A
    // return false.
    assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
    assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
  }
}
