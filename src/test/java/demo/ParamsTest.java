/*
 * Checks how Params keeps consent and app facts: consent lives in a private file named by the key
 * and is read as a number.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;

public class ParamsTest extends StateReset {
  @Test public void consentIsKeptInAPrivateFileNamedByTheKey() throws Exception {
    Params.setUserAgreed();
    assertEquals(1, Params.getKeyLong("userAgreed"));
    // Resetting static state drops the cached read, so the true result here comes from the file.
    resetStaticState();
    assertTrue(Params.getUserAgreed());
  }

  @Test public void missingOrNonNumericConsentFileReadsMinusOneAndTheFirstReadIsCached() throws Exception {
    assertEquals(-1, Params.getKeyLong(Params.userAgreedKey));
    try (FileOutputStream out = AdApplication.myAdAPP.openFileOutput(Params.userAgreedKey, Context.MODE_PRIVATE)) {
      out.write("yes".getBytes());
    }
    assertEquals(-1, Params.getKeyLong(Params.userAgreedKey));
    // The test expects the first read to be kept, so writing 1 now leaves getUserAgreed false.
    Params.setKeyLong(Params.userAgreedKey, 1);
    assertFalse(Params.getUserAgreed());
  }

  /**
   * Before any MainActivity exists, the name still comes from the manifest.
   */
  @Test public void appNameIsReadFromTheManifestBeforeTheMainScreenExists() {
    assertEquals("demo-app-name", Params.getAppName());
  }

  @Test public void appFactsComeFromTheMainScreenAndThePackage() {
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("demo-application-id", Params.getApplicationId());
    assertEquals("demo-app-name", Params.getAppName());
    assertEquals("1.1.1", Params.getVersionName());
    assertEquals(11, Params.getVersionCode());
  }
}
