// Stand-in for the vivo ad SDK (not served): the app's answers on what the SDK may use.
package com.vivo.mobilead.model;

public abstract class VCustomController {
  public abstract boolean isCanUsePhoneState();
  public abstract String getImei();
  public abstract boolean isCanUseLocation();
  public abstract VLocation getLocation();
  public abstract boolean isCanUseWriteExternal();
  public abstract boolean isCanUseWifiState();
}
