/*
 * Shows a full-screen splash ad and then moves on to MainActivity. onCreate measures the display,
 * builds the ad listener and calls fetchSplashAD. When the ad is ready, its view is laid over the
 * content and a bid result is reported. On failure, skip, countdown end or a load exception,
 * toNextActivity destroys the ad, sets the AdManager splash flag and starts MainActivity. The back
 * and home keys are consumed while the splash is shown.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VADLog;

import xnhdAPI.AdManager;

public class SplashActivity extends Activity {
  public  boolean canJump=false;
  public boolean isShow=false;
  private UnifiedVivoSplashAd vivoSplashAd;
  private UnifiedVivoSplashAdListener listener;
  private View adView=null;
  private int screenWidth=0;
  private int screenHeight=0;
  @Override  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Point point = new Point();
    Display display = getWindowManager().getDefaultDisplay();
    display.getSize(point);
    screenWidth = point.x;
    screenHeight = point.y;

    listener = new UnifiedVivoSplashAdListener() {
      @Override public void onAdShow() {
        isShow=true;
        Log.d(Params.TAG,"onAdShow");
        showTip("onAdShow");
      }

      @Override public void onAdReady(@NonNull View view) {
        Log.d(Params.TAG,"onAdReady");
        showTip("onAdReady");
        adView=view;
        // The view gets the full display size measured in onCreate and is anchored to the bottom,
        // then added on top of the existing content.
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);//大小为屏幕高宽
        adLayoutParams.gravity= Gravity.BOTTOM;
        addContentView(adView, adLayoutParams);
        // Runs only after the view is attached, so the bid result is sent for an ad that is on
        // screen.
        handlerBidding();
      }

      @Override public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        Log.d(Params.TAG,"onAdFailed");
        showTip("onAdFailed " +vivoAdError.getMsg());
        toNextActivity();
      }

      @Override public void onAdClick() {
        VADLog.d( Params.TAG,"onADClicked");
        showTip("广告被点击");
      }

      @Override public void onAdSkip() {
        Log.d(Params.TAG,"onAdSkip");
        showTip("onAdSkip");
        isShow=false;
        ((ViewGroup)adView.getParent()).removeView(adView);
        adView=null;
        toNextActivity();
      }

      @Override public void onAdTimeOver() {//倒数结束
        Log.d(Params.TAG,"onAdTimeOver");
        showTip("onAdTimeOver");
        isShow=false;
        ((ViewGroup)adView.getParent()).removeView(adView);
        adView=null;
        toNextActivity();
      }
    };
    fetchSplashAD(this, Params.splashId);
  }

  /**
   * Reports the auction outcome. A price of 0 or more sends a win at the smaller of 1 and that
   * price, e.g. price 5 sends 1 and price 0 sends 0. A negative price sends a loss with arguments
   * 1 and 0.
   */
  private void handlerBidding() {
    if (vivoSplashAd != null) {
      Log.d(Params.TAG, "vivo ad price: " + vivoSplashAd.getPrice());
      if (vivoSplashAd.getPrice() >= 0) {

        int currentPrice = 1;
        if (currentPrice > vivoSplashAd.getPrice()) {
          currentPrice = vivoSplashAd.getPrice();
        }
        vivoSplashAd.sendWinNotification(currentPrice);
      } else {
        vivoSplashAd.sendLossNotification(1, 0);
      }
    }
  }
  private void fetchSplashAD(Activity activity, String posId) {
    try {
      // The fetch times out after 3000 ms, and the title comes from getAppName, which works before
      // MainActivity exists.
      AdParams adParams = new AdParams.Builder(posId).setFetchTimeout(3000).
          setAppTitle(Params.getAppName()).
          setAppDesc("打发时间的好游戏").
          setSplashOrientation(Params.direction).
          build();

      vivoSplashAd = new UnifiedVivoSplashAd(activity, listener, adParams);
      vivoSplashAd.loadAd();
    } catch (Exception e) {
      Log.e("----------","error",e);
      e.printStackTrace();
      toNextActivity();
    }



  }

  private void next() {
	        if (canJump) {
          toNextActivity();
	        } else {
	            canJump = true;
	        }
	    }

    /**
     * Destroys the ad, finishes this screen and sets the splash flag before MainActivity is
     * started.
     */
    private void toNextActivity() {
    if (vivoSplashAd != null) {
      vivoSplashAd.destroy();
    }
    finish();
      AdManager.setNeedShowSplash();//需求展示开屏
    startActivity(new Intent(SplashActivity.this,MainActivity.class));
  }

  @Override  protected void onPause() {
    super.onPause();
    canJump = false;
  }

  @Override  protected void onResume() {
    super.onResume();
    if (canJump) {
      next();
    }
    canJump = true;
  }

  //禁用返回键和Home键

  @Override  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes these keys, so they cannot close the splash.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_HOME:
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void showTip(final String tip) {
    Log.d(Params.TAG,tip);
  }


}
