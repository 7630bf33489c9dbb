/*
 * Process-wide static state shared by the application and its activities. It holds the config
 * strings read from meta-data, the init and login flags, and a consent flag stored as a small
 * private file. getUserAgreed reads that file once through getKeyLong and caches the result, while
 * setUserAgreed writes 1 through setKeyLong. The package-info getters cache on first use, and they
 * need AdApplication.myAdAPP or MainActivity.myMainActivity to be set before they are called.
 */
package demo;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Params {
static public boolean userLogined=false;
  public static boolean UmengInited=false;
  public static boolean platFormSdkInited=false;
  public static boolean adSdkInited=false;
    public static String APP_ID = "";
  public static String APP_KEY = "";
  public static String umengKey;
  public static String umengChannel;
  public static String TAG = "GameLog";
  public static long videoLoadSeconds=60;
  public static long interstitialAdSeconds=60;
  public static String AD_APPID="" ;
  public static String splashId;
  public static int direction=-1;// 2 横屏, 1 竖屏
  private static boolean userAgreeKeyReaded=false;
  public static boolean userAgreed=false;
  public static String userAgreedKey="userAgreed";
  /**
   * The first call reads the file: a missing or unparseable file gives -1, so consent counts as
   * false. Later calls return the cached value without touching the file.
   */
  public static boolean getUserAgreed() {
    if(userAgreeKeyReaded) return userAgreed;
      userAgreed=getKeyLong(userAgreedKey)>0;
    userAgreeKeyReaded=true;
    return userAgreed;
  }
  public static boolean setUserAgreed() {
    setKeyLong(userAgreedKey,1);
    userAgreed=true;
    return userAgreed;
  }
  /**
   * Writes the decimal text of value to a private file named by key, replacing its earlier
   * content; errors are only printed.
   */
  public static void setKeyLong(String key,long value) {
    try {

    FileOutputStream out = AdApplication.myAdAPP.openFileOutput(key,
        Context.MODE_PRIVATE);

      out.write(String.valueOf(value).getBytes());
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Reads the whole file as text and parses it as a long, e.g. a file holding "1" returns 1. An
   * absent, empty or non-numeric file returns -1.
   */
  public static long getKeyLong(String key) {
    long result=-1;
    try {
      FileInputStream in = AdApplication.myAdAPP.openFileInput(key);
      //读取文件内容:
      byte[] b=new byte[1024];
      int len=0;//每次读取到的数据的长度
      StringBuilder sb=new StringBuilder();
      //len值为-1时，表示没数据了
      while ((len=in.read(b))!=-1){
        String str=new String(b,0,len);//每次需要存入到String的数据
        sb.append(str);
      }
      in.close();
      result=Long.parseLong(sb.toString());
    }catch(Exception e) {
      e.printStackTrace();
    }
    return result ;
  }
  static public String applicationId;
static public String appName;
  /**
   * Reads the running MainActivity's own meta-data, so myMainActivity must be set. It fills
   * appName as well, which lets getAppName skip its own lookup.
   */
  public static String getApplicationId() {
      if(applicationId!=null) {
          Log.d(Params.TAG, "Application_Id:" + applicationId);
          return applicationId;
      }
      PackageManager pm = MainActivity.myMainActivity.getPackageManager();
      try {
          ComponentName componentName = MainActivity.myMainActivity.getComponentName();
          ActivityInfo activityInfo = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
          // 获取 applicationId的值
          applicationId = activityInfo.metaData.getString("Application_Id");
          appName=activityInfo.metaData.getString("appname");
      } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
      }
      Log.d(Params.TAG, "Application_Id:" + applicationId);
      return applicationId;
  }
  public static String getAppName() {
      if(appName!=null) {
          Log.d(Params.TAG, "AppName:" + appName);
          return appName;
      }
      // The launcher splash asks before the main activity exists, so the application looks it up.
      PackageManager pm = AdApplication.myAdAPP.getPackageManager();
      try {
      // Builds the MainActivity component from the application Context, so this works before any
      // activity exists; it also fills applicationId.
      ComponentName componentName = new ComponentName(AdApplication.myAdAPP, MainActivity.class);
      ActivityInfo activityInfo = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
      // 获取 appname的值
      appName = activityInfo.metaData.getString("appname");
          applicationId = activityInfo.metaData.getString("Application_Id");
    } catch (PackageManager.NameNotFoundException e) {
          Log.d(Params.TAG, "AppName NameNotFoundException");
      e.printStackTrace();
    }
      Log.d(Params.TAG, "AppName:" + appName);
      return appName;
  }
static public String versionName=null;
    static public int versionCode;
    /**
     * versionName and versionCode are filled together, so whichever getter runs first fetches
     * both.
     */
    public static String getVersionName() {
        if(versionName!=null) return versionName;
        //获取packagemanager的实例
        PackageManager packageManager = MainActivity.myMainActivity.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(MainActivity.myMainActivity.getPackageName(),0);
            versionName = packInfo.versionName;
            // From API 28 the long version code is read and cast to int, which keeps only its low
            // 32 bits.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode=(int)packInfo.getLongVersionCode();
            } else {
                versionCode = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
    public static int getVersionCode() {
        // A cached 0, or a failed earlier lookup, counts as unset, so the package query runs
        // again.
        if(versionCode>0) return versionCode;
        //获取packagemanager的实例
        PackageManager packageManager = MainActivity.myMainActivity.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(MainActivity.myMainActivity.getPackageName(),0);
            versionName = packInfo.versionName;
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode=(int)packInfo.getLongVersionCode();
            } else {
                versionCode = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
