package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vivo.unionsdk.open.VivoUnionSDK;

import xnhdAPI.AdManager;

/**
 * The main screen (singleTask): logs in once the platform SDK is up, asks for consent while it is
 * missing, and runs the ad setup once the ad SDK reports success.
 */
public class MainActivity extends Activity {
  /**
   * Set in every onCreate, so it points at the latest instance; tests reset it to null.
   */
  public static MainActivity myMainActivity;
  @Override  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    myMainActivity=this;
    Log.d(Params.TAG, "MainActivity onCreate");
    // sdkInit logs in only when the main screen already exists, so a later one logs in here.
    if(Params.platFormSdkInited&&!Params.userLogined) {
      VivoUnionSDK.login(this);
      // Marked at once so a later onCreate does not request a second login.
      Params.userLogined=true;
    }
    if(!Params.getUserAgreed()) {
      // Not cancelable: the only ways out are agreeing or refusing, and refusing ends the process.
      new AlertDialog.Builder(this).setTitle("用户协议与隐私政策").
          setMessage("请阅读并同意用户协议与隐私政策后开始游戏").
          setCancelable(false).
          setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              Log.d(Params.TAG, "user agreed");
              // Stored before sdkInit, which starts Umeng and the ad SDK only once consent is
              // recorded.
              Params.setUserAgreed();
              AdApplication.myAdAPP.sdkInit();
            }
          }).
          setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              Log.d(Params.TAG, "user refused");
              AdApplication.myAdAPP.killMyself();
            }
          }).
          show();
    }
  }

  /**
   * Called from the ad SDK callback or the timer thread; shows the splash that could not show
   * before the ad SDK was ready.
   */
  public void initAd() {
    // Callers may be on the timer thread, so the flag is read and cleared on the UI thread.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        Log.d(Params.TAG, "initAd needShowSplash:"+AdManager.needShowSplash);
        if(AdManager.needShowSplash) {
          // Cleared before starting, so a second initAd (from the callback and the timer) opens
          // the splash only once.
          AdManager.needShowSplash=false;
          startActivity(new Intent(MainActivity.this,SplashActivity.class));
        }
      }
    });
  }
}
