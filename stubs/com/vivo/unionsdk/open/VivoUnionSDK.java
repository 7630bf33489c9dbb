// Stand-in for the vivo platform (login) SDK (not served): records its app id and each login
// request; no account service is reached.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
  public static String appId;
  public static int loginRequests;

  public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
    VivoUnionSDK.appId = appId;
    Log.d("VivoUnionSDK", "initSdk " + appId);
  }

  public static void login(Activity activity) {
    loginRequests++;
    Log.d("VivoUnionSDK", "login requested by " + activity.getClass().getSimpleName());
  }
}
