/*
 * Turns a string into the lowercase hex form of its MD5 digest.
 */
package com.common.library.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密: 密码提交前转成 32 位小写十六进制串
 */
public class MD5 {

    public static String encryptMD5(String str) {
        try {
            // Encoding as UTF-8 makes non-ASCII input hash to the same bytes on every device. A
            // null string throws NullPointerException here.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a signed byte into 0..255, so byte -86 becomes 170 and is written
                // as "aa". The 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm, so the checked exception is only wrapped as an
            // unchecked one.
            throw new RuntimeException(e);
        }
    }
}
