/*
 * Holds a single permission name as a compile-time string constant.
 */
package cn.callazo.jucat;

public final class Manifest {
  public static final class permission {
    public static final String bridge = "cn.callazo.jucat.andpermission.bridge";
  }
}
