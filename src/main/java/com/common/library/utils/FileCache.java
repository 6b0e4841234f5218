/*
 * Keeps Serializable objects on disk, one file per key, under a FileCache folder in the app cache
 * directory. put writes a key's file and getAsObject reads it back. No state is held in memory, so
 * every instance sees what the others have written. Errors are printed and swallowed: a failed put
 * leaves no sign, and a failed read looks the same as a missing key.
 */
package com.common.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存: 每个 key 一个文件, 存在应用缓存目录的 FileCache 文件夹下, 内容是序列化的对象.
 * 文件名取 key 的 hashCode, 所以空 key "" 也能用. 跨页面、跨重启都能读回.
 */
public class FileCache {

    private final File mCacheDir;

    private FileCache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * 同一个目录, 所以各处拿到的实例读写的是同一批文件
     */
    public static FileCache get(Context context) {
        // A new instance is built on each call, but they all point at the same folder.
        return new FileCache(new File(context.getCacheDir(), "FileCache"));
    }

    private File getFile(String key) {
        // The file name is the key's hash code in decimal, so "a" maps to file "97", and equal
        // keys always reach the same file.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存对象, 覆盖同 key 的旧值
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            // The folder may not exist before the first write. When it already exists, mkdirs
            // simply returns false.
            mCacheDir.mkdirs();
            // FileOutputStream truncates any existing file, which is how a new value replaces the
            // old one.
            out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取对象, 没有缓存或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        File file = getFile(key);
        // A missing key returns null at once, without opening a stream.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller casts the result, and the stored class must still be loadable when the
            // object is read back.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return getFile(key).delete();
    }
}
