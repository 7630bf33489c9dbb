// Stand-in for the vivo platform (login) SDK (not served): its init settings.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
  public boolean passPrivacy;

  public void setPassPrivacy(boolean passPrivacy) {
    this.passPrivacy = passPrivacy;
  }
}
