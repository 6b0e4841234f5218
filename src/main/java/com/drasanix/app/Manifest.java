/*
 * Holds one permission-name constant for JPush messages in this package.
 */
package com.drasanix.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.drasanix.app.permission.JPUSH_MESSAGE";
  }
}
