package xnhdAPI;

/**
 * Ad state shared with the splash; needShowSplash marks that a splash ad is still wanted.
 */
public class AdManager {
  public static boolean needShowSplash=false;
  /**
   * Left true when the splash hands over to the main screen, so initAd can show it later.
   */
  public static void setNeedShowSplash() {
    needShowSplash=true;
  }
}
