// Stand-in for the vivo ad SDK (not served): the init settings.
package com.vivo.mobilead.model;

public class VAdConfig {
  public String mediaId;

  public static class Builder {
    private final VAdConfig config = new VAdConfig();

    public Builder setMediaId(String mediaId) {
      config.mediaId = mediaId;
      return this;
    }

    public Builder setCustomController(VCustomController controller) {
      return this;
    }

    public VAdConfig build() {
      return config;
    }
  }
}
