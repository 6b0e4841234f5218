/*
 * Reads cached user, address, location and home-page objects from a FileCache by fixed keys. One
 * FileCache is created lazily on first use and shared by every getter, so later calls reuse it
 * whatever context they pass.
 */
package com.drasanix.app.utils;

import android.content.Context;

import com.common.library.utils.FileCache;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.model.entity.user.UserPro;

public class UserDataUtil {

    private static FileCache mFileCache;

    private static FileCache getmFileCache(Context context) {
        // Only the first context passed in ever reaches FileCache.get.
        if (mFileCache == null) {
            mFileCache = FileCache.get(context);
        }
        return mFileCache;
    }

    public static UserPro getUser(Context context) {
        getmFileCache(context);
        // Each getter calls getmFileCache first so the static field is set before use. The cast
        // throws ClassCastException if the key holds an object of another type.
        return (UserPro) mFileCache.getAsObject("LOGIN_USER_DATA");
    }

    public static AddressInfo getAddressInfo(Context context) {
        getmFileCache(context);
        return (AddressInfo) mFileCache.getAsObject("BD_ADDRESS_DETILE");
    }

    public static LocationData getLocationData(Context context) {
        getmFileCache(context);
        return (LocationData) mFileCache.getAsObject("BDLOCATION_DATA");
    }

    public static HomePagePro getHomePagePro(Context context) {
        getmFileCache(context);
        return (HomePagePro) mFileCache.getAsObject("HOME_PAGE_DATA");
    }

    public static HomeAddressPro getHomeAddressPro(Context context) {
        getmFileCache(context);
        return (HomeAddressPro) mFileCache.getAsObject("HOME_LIST_ADDRESS");
    }

    public static AchievementBean getAchievementBean(Context context) {
        getmFileCache(context);
        return (AchievementBean) mFileCache.getAsObject("");
    }

}
