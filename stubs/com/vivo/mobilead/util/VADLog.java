// Stand-in for the vivo ad SDK (not served): its debug log, written to logcat.
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {
  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
