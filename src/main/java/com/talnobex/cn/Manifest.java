/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.talnobex.cn;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.talnobex.cn.permission.JPUSH_MESSAGE";
  }
}
