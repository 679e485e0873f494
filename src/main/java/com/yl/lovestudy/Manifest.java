/*
 * Holds permission name strings as constants so code can use them without repeating the literal
 * text.
 */
package com.yl.lovestudy;

public final class Manifest {

  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

    public static final String MIPUSH_RECEIVE = "com.yl.lovestudy.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG = "com.yl.lovestudy.permission.RECEIVE_MSG";
  }
}
