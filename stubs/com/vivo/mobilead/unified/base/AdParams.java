// Stand-in for the vivo ad SDK (not served): the request of one ad position.
package com.vivo.mobilead.unified.base;

public class AdParams {
  public String posId;

  public static class Builder {
    private final AdParams params = new AdParams();

    public Builder(String posId) {
      params.posId = posId;
    }

    public Builder setFetchTimeout(int timeout) {
      return this;
    }

    public Builder setAppTitle(String title) {
      return this;
    }

    public Builder setAppDesc(String desc) {
      return this;
    }

    public Builder setSplashOrientation(int orientation) {
      return this;
    }

    public AdParams build() {
      return params;
    }
  }
}
