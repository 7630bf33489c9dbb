/*
 * Sets up the app's SDKs when the process starts. onCreate reads the manifest meta-data into
 * Params, pre-initialises the analytics SDK, then calls sdkInit. sdkInit does the full analytics
 * init only after the user has agreed. It then initialises the platform SDK, logging in if
 * MainActivity already exists, and finally calls adSdkInit. The ad SDK's success callback hands
 * off to MainActivity.initAd, or schedules a delayed retry on a shared Timer when no main activity
 * exists yet. Flags in Params let repeated calls skip steps that have already finished.
 */
package demo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Timer;
import java.util.TimerTask;

public class AdApplication extends Application {
    /**
     * Set in onCreate; the Params file helpers and getAppName reach the Context through it, so
     * they only work after onCreate has run.
     */
    public static AdApplication myAdAPP;
    Timer timer = new Timer();
    /**
     * Holds the single pending retry, so delayTaskInitAd can cancel it before scheduling another.
     */
    TimerTask task=null;
public  void showSplash() {
}
    @Override public void onCreate() {

        super.onCreate();
        myAdAPP=this;
        Log.d(Params.TAG, "AppCreate");
        try {
            // Keys are read from the application element's meta-data, so they must be declared
            // there rather than on an activity.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            Params.umengKey=appInfo.metaData.getString("umeng1");
            Params.umengChannel=appInfo.metaData.getString("umengChannel");
            Log.d(Params.TAG, "SBUmeng key>>>>>>"+Params.umengKey+", channel >>> "+Params.umengChannel);
            Log.d(Params.TAG, "userAgreed:"+Params.getUserAgreed());
            // preInit runs whether or not the user has agreed; the full UMConfigure.init waits for
            // getUserAgreed inside sdkInit.
            UMConfigure.preInit(this, Params.umengKey, Params.umengChannel);

            Params.APP_KEY=appInfo.metaData.getString("bbke");
            Params.APP_ID=appInfo.metaData.getString("aaid");
            // drop the leading character of the meta-data value
            Params.APP_ID=Params.APP_ID.substring(1);

            Params.AD_APPID=appInfo.metaData.getString("AdAppId");
            Log.d(Params.TAG, "AppCreate,AD_APPID:"+Params.AD_APPID);
            Log.d(Params.TAG, "AppCreate,APP_ID:"+Params.APP_ID);
            Params.splashId=appInfo.metaData.getString("splash");
            String screenMode=appInfo.metaData.getString("screenMode");
            // Any value other than exactly "landscape", including a different letter case, selects
            // 1.
            if(screenMode.equals("landscape")) Params.direction= 2;
            else Params.direction= 1;

            // Must run after every Params field above is filled, because sdkInit and adSdkInit
            // read APP_ID, AD_APPID, splashId and direction.
            sdkInit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initUmengSDK() {
        Log.d(Params.TAG, "initUmengSDK:"+Params.UmengInited);
        // Makes the full analytics init happen at most once per process.
        if(Params.UmengInited) return;
        UMConfigure.init(this, Params.umengKey, Params.umengChannel, UMConfigure.DEVICE_TYPE_PHONE,
                null);
        Params.UmengInited=true;
        Log.d(Params.TAG, "initUmengSDK finished");
    }

    public void adSdkInit() {
        if(Params.adSdkInited) return;
        // Without recorded consent, or with an empty AD_APPID, it returns without setting
        // adSdkInited, so a later call can still initialise.
        if((!Params.getUserAgreed())||(Params.AD_APPID.length()<=0)) return;
            try{
                Log.d(Params.TAG, "VivoAdManager.getInstance().init:"+Params.AD_APPID);
                // The controller lets the SDK use phone state, location, external storage writes
                // and Wi-Fi state, but supplies null for the IMEI and the location.
                VAdConfig config = new VAdConfig.Builder().setMediaId(Params.AD_APPID).
                        setCustomController(new VCustomController() {
                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public String getImei() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }

                            @Override
                            public VLocation getLocation() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return true;
                            }
                        }).
                        build();
                VivoAdManager.getInstance().init(this, config, new VInitCallback() {

                    @Override
                    public void suceess() {
                        Log.d(Params.TAG, "VivoAdManager.getInstance().init suceess");
                        VOpenLog.d("SDKInit", "suceess");//SDK初始化成功回调
                        // The flag is set here in the asynchronous callback, not when init
                        // returns.
                        Params.adSdkInited=true;
                        // If MainActivity has not been created yet, initAd is retried once, 5000
                        // ms later, through delayTaskInitAd.
                        if(MainActivity.myMainActivity!=null)
                            MainActivity.myMainActivity.initAd();
                        else
                            delayTaskInitAd(5000);


                    }

                    @Override
                    public void failed(@NonNull VivoAdError vivoAdError) {
                        Log.d(Params.TAG, "VivoAdManager.getInstance().init failed:"+vivoAdError.toString());
                        VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());//SDK初始化失败回调
                    }
                });
                // Hot splash is enabled right after init is requested, using the splashId and
                // direction filled in onCreate.
                VivoAdManager.getInstance().enableHotSplash(this,Params.splashId,Params.direction);
                Log.d(Params.TAG, "AppCreate,VivoAdManager finished...");
            }catch (Exception e) {
                Log.d(Params.TAG, "Exception:"+e.getStackTrace());
            }

    }
    public void sdkInit() {
        // Returns early only when both the platform and ad SDKs are done; analytics init has its
        // own guard in initUmengSDK.
        if(Params.platFormSdkInited&&Params.adSdkInited) {
            Log.d(Params.TAG, "sdkInited=true,adSdkInited=true!!!");
            return;
        }
        Log.d(Params.TAG, "userAgreed:"+Params.getUserAgreed());
        if(Params.getUserAgreed())
        {
          initUmengSDK();
        }
        else
            Log.d(Params.TAG, "UMConfigure.Init undo");

        Log.d(Params.TAG, "initSdk userAgreed:"+Params.getUserAgreed());
        try {
            if(!Params.platFormSdkInited){
            Log.d(Params.TAG, "VivoUnionSDK.initSdk:"+Params.APP_ID);
            VivoConfigInfo mConfigInfo=new VivoConfigInfo();
            mConfigInfo.setPassPrivacy(true);
            VivoUnionSDK.initSdk(this, Params.APP_ID, false,mConfigInfo);// 初始化SDK
            Params.platFormSdkInited=true;
            // Login needs an activity. When MainActivity does not exist yet, userLogined stays
            // false, and because platFormSdkInited is already set, a later sdkInit call never
            // reaches this block again.
            if(!Params.userLogined&&Params.platFormSdkInited) {
                if (MainActivity.myMainActivity != null) {
                    VivoUnionSDK.login(MainActivity.myMainActivity);
                    Params.userLogined = true;
                }
            }
        }
            Log.d(Params.TAG, "initSdk 2");

        }catch (Exception e) {
            Log.d(Params.TAG, "Exception:"+e.getStackTrace());
        }

        // Runs even when the platform init above threw, since that exception is caught and only
        // logged.
        adSdkInit();
    }
    public void killMyself() {
        // Ends the process at once, without finishing any activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
  /**
   * If MainActivity is still null when the task fires, nothing happens and no further retry is
   * scheduled.
   */
  public void delayTaskInitAd(int time) {
      class MyTask extends TimerTask {
          @Override public void run() {
              Log.d(Params.TAG, "createTaskInitAd");
              if(MainActivity.myMainActivity!=null)
                MainActivity.myMainActivity.initAd();
          }
      }
      Log.d(Params.TAG, "delayTaskInitAd");
      // Cancelling the earlier task keeps at most one retry pending, e.g. two quick calls result
      // in a single initAd.
      if(task!=null)   task.cancel();
      task = new MyTask();
      // java.util.Timer runs the task on its own background thread, so initAd is called off the UI
      // thread.
      timer.schedule(task, time);
  }
}
