/*
 * Checks whether the last path segment of a URL ends in a given file extension, ignoring any query
 * string.
 */
package com.drasanix.app.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    final static Pattern pattern = Pattern.compile("\\S*[?]\\S*");

    /**
     * 根据链接地址判断后缀名
     *
     * @param url 地址
     * @param type 后缀名
     * @return true or false 是否是目标类型
     */
    public static boolean parseSuffix(String url, String type) {
        boolean flag = false;
        String newtype;
        String[] spUrl;
        String onUrl;
        String[] spEndUrl;
        String[] spDot;
        Matcher matcher = pattern.matcher(url);

        spUrl = url.toString().split("/");
        onUrl = spUrl[spUrl.length - 1];

        // The pattern finds a '?' anywhere in the url; the last segment is then cut at its first
        // '?', so "a/b/file.pdf?x=1" yields "pdf".
        if (matcher.find()) {
            spEndUrl = onUrl.split("\\?");
            spDot = spEndUrl[0].split("\\.");
        } else {
            spDot = onUrl.split("\\.");
        }
        // 没有后缀名时按空处理
        newtype = spDot.length > 1 ? spDot[spDot.length - 1] : "";
        if (!TextUtils.isEmpty(newtype)) {
            // The comparison is exact and case-sensitive, and type is expected without the dot.
            flag = newtype.equals(type);
        }
        return flag;
    }

}
