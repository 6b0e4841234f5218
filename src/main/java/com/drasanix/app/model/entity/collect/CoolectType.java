/*
 * Int codes 1, 2 and 3 held as compile-time constants, so they can serve as switch labels.
 */
package com.drasanix.app.model.entity.collect;

public class CoolectType {
    public static final int COOLECT_TYPE_NEWS =1;
    public static final int COOLECT_TYPE_VOIDE =2;
    public static final int COOLECT_TYPE_BBS =3;
}
