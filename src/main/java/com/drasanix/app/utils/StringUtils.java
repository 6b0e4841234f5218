/*
 * Small static text helpers: dropping the last character of a place name, rounding a double
 * half-up, turning a subject code into its label, and listing recent years as strings.
 */
package com.drasanix.app.utils;

import com.common.library.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {


    public static String extractLocation(String city, String district) {
        // A district containing 县 takes priority over the city, and only its final character is
        // dropped; an empty name throws StringIndexOutOfBoundsException because substring gets an
        // end of -1.
        if (district.contains("县")) {
            //排除地区是县的
            return district.substring(0, district.length() - 1);
        }
        return city.substring(0, city.length() - 1);
    }

    public static double round(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // The BigDecimal is built from the double's decimal string, so round(2.675, 2) gives 2.68.
        // A null v throws NullPointerException on unboxing.
        BigDecimal b = BigDecimal.valueOf(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getSubType(int oldsubjectType) {
        String newsubjectType = "";
        // Codes outside 1 to 3 fall through and return the empty string.
        switch (oldsubjectType) {
            case 1:
                newsubjectType = "理科";
                break;
            case 2:
                newsubjectType = "文科";
                break;
            case 3:
                newsubjectType = "不分科";
                break;
        }
        return newsubjectType;
    }

    /**
     * 获取最近3年年份
     *
     * @return
     */
    public static List<String> getYearList() {
        List<String> yearList = new ArrayList<String>();
        int newyear = Integer.parseInt(DateUtils.getYear());
        for (int i = 0; i < 3; i++) {
            // The subtraction happens before the string concatenation, so if the current year is Y
            // the list holds Y, Y-1 and Y-2 as text, newest first.
            yearList.add(newyear - i + "");
        }
        return yearList;
    }

}
