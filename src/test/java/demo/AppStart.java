package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * The start, not a test: does the device's part for 20 s of the app's time. Robolectric creates
 * the Application from the manifest; this launches SplashActivity, follows each started activity
 * (MainActivity is singleTask: the running one gets the intent) and answers the consent dialog
 * with -Dconsent=agree|refuse. Run it as the README says; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test public void start() {
    // Any value other than refuse, including none, agrees.
    boolean agree = !"refuse".equals(System.getProperty("consent"));
    ActivityController<?> main = null;
    Robolectric.buildActivity(SplashActivity.class).setup();
    // One pass per second of app time; it stops early once refusing has killed the process.
    for (int second = 0; second < 20 && !ShadowProcess.wasKilled(Process.myPid()); second++) {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // The latest dialog is returned even after it closes, so only a showing one is answered.
      if (dialog != null && dialog.isShowing()) {
        System.out.println("start: consent dialog answered " + (agree ? "agree" : "refuse"));
        dialog.getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
      }
      Intent next;
      // Drains every activity started during the last second.
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        System.out.println("start: opening " + next.getComponent().getShortClassName());
        if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
          // Only the first MainActivity is built; later intents reach it through newIntent, as
          // singleTask would.
          if (main == null) main = Robolectric.buildActivity(MainActivity.class, next).setup();
          else main.newIntent(next);
        } else {
          // Any other component is taken to be SplashActivity.
          Robolectric.buildActivity(SplashActivity.class, next).setup();
        }
      }
      // Advances the clock by one second and runs the posted tasks that fall due.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    System.out.println(ShadowProcess.wasKilled(Process.myPid()) ? "start: process killed" : "start: 20 s passed");
  }
}
