package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdApplicationTest extends StateReset {
  @Test public void startReadsManifestMetaDataIntoParams() {
    assertSame(RuntimeEnvironment.getApplication(), AdApplication.myAdAPP);
    assertEquals("umeng-app-key", Params.umengKey);
    assertEquals("vivo", Params.umengChannel);
    assertEquals("platform-app-key", Params.APP_KEY);
    assertEquals("platform-app-id", Params.APP_ID);
    assertEquals("ad-media-id", Params.AD_APPID);
    assertEquals("splash-position-id", Params.splashId);
    assertEquals(1, Params.direction);
  }
}
