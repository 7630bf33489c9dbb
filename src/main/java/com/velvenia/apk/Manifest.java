/*
 * Declares one permission-name constant scoped under the application's package.
 */
package com.velvenia.apk;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.velvenia.apkwzqdzz.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
