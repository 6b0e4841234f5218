/*
 * Parses JSON page lists, converts between timestamp strings and Date, and saves, reads, checks
 * and deletes cached JSON files. The string-to-time methods share one rule: a 'T' becomes a space
 * and 'Z' becomes +0000 before parsing with a minute-precision pattern. saveJson and readJson
 * catch their I/O exceptions and print the trace rather than throwing.
 */
package com.common.library.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析操作类
 */
public class JsonUtil {

	public static List<String> paseUser(String jsonString) {
		// Null input gives null; malformed JSON or a missing value.innerPage.pages path gives the
		// entries collected so far, possibly an empty list.
		if (jsonString == null)
			return null;
		List<String> list = new ArrayList<String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			JSONObject jsonObjViule = jsonObject.getJSONObject("value");
			JSONObject jsonObjViule2 = jsonObjViule.getJSONObject("innerPage");

			JSONArray jsonArray = jsonObjViule2.getJSONArray("pages");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// Each page object is rewrapped on its own, so a page {"a":1} becomes the string
				// {"value":{"a":1}}.
				list.add("{\"value\":"+jsonObj.toString()+"}");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 将字符串转化成时间
	 * 
	 * @param jsonTime
	 * @return
	 */
	public static Date JsonTimeToDate(String jsonTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if (jsonTime.contains("T")) {
			jsonTime = jsonTime.replace('T', ' ');
		}
		if (jsonTime.contains("Z")) {
			jsonTime = jsonTime.replace("Z", "+0000");
		}
		Date date = null;
		try {
			// SimpleDateFormat.parse(String) stops after the pattern and ignores the rest, so
			// seconds and any zone offset are dropped and the time is read in the default zone;
			// failure returns null.
			date = sdf.parse(jsonTime);
		} catch (ParseException ex) {
			Log.e("parse error", "JsonTimeToDate转换时间错误：" + jsonTime);
		}
		return date;
	}

	/**
	 * 将时间转换为字符串
	 * 
	 * @param date
	 * @return
	 */
	public static String DateToJsonTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
		TimeZone t = TimeZone.getTimeZone("UTC");
		sdf.setTimeZone(t);
		String nowTime = sdf.format(date);
		int sub0=3;
		// The cut widths 3 and 3 depend on the exact length of the zone text written for 'z'.
		String sub = nowTime.substring(0, nowTime.length() - sub0);// 日期时间部分
		int sub12=3;
		String sub2 = nowTime.substring(nowTime.length() - sub12, nowTime.length()); // 获取时区
		nowTime = sub + sub2;
		nowTime = nowTime.replaceAll("UTC", "+00:00");
		return nowTime;
	}

	/**
	 * 将"2011-03-18T14:04:16+08:00"转换成 "2011-03-18 14:04"
	 * 
	 * @param jsonTime
	 * @return
	 */
	public static String GetShortTime(String jsonTime) {
		String retTime = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if (jsonTime.contains("T")) {
			jsonTime = jsonTime.replace('T', ' ');
		}
		if (jsonTime.contains("Z")) {
			jsonTime = jsonTime.replace("Z", "+0000");
		}
		Date date = null;
		try {
			date = sdf.parse(jsonTime);
			Date nowDate = new Date();
			// Date.getYear counts from 1900 on both sides, so only equal calendar years in the
			// default zone take the short month-day form.
			if (date.getYear() == nowDate.getYear()) {
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
				retTime = sdf2.format(date);
			} else
				retTime = sdf.format(sdf.parse(jsonTime));
		} catch (ParseException ex) {
			Log.e("parse error", "转换时间错误：" + jsonTime);
			// Parse failure returns null, not the empty initial value.
			retTime = null;
		}
		return retTime;
	}

	/***
	 * 保存json 至缓存目录
	 * @param resultJson
	 * @param jsoname
	 * @param activity
	 * @return
	 */
	public static boolean saveJson(String resultJson,String jsoname,Context activity) {
		// json存放路径 默认在缓存文件夹下
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Returns false without writing unless external storage reports mounted; an existing
			// file is replaced.
			File file = new File(activity.getCacheDir()
					+ ConstantsLib.APP_CACHE_PATH +jsoname);
			if (file.exists()) {
				file.delete();
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			PrintStream stream = null;
			try {
				stream = new PrintStream(new FileOutputStream(file));
				stream.print(resultJson);
				// PrintStream reports write errors through checkError rather than exceptions, so
				// true only means the file could be opened.
				return true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}
		return false;
	}

	/***
	 * 从文件读取 json
	 * @param path
	 * @return
	 */
	public static String readJson(String path) {
		File file = new File(path);
		BufferedReader reader = null;
		StringBuffer data = new StringBuffer();
		try {
			reader = new BufferedReader(new FileReader(file));
			String temp;
			while ((temp = reader.readLine()) != null) {
				// readLine strips line terminators, so the returned text has all lines joined with
				// no separators; a missing file gives an empty string.
				data.append(temp);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data.toString();
	}

	/***
	 * 判断文件是否存在
	 * @param path
	 * @return
	 */
	public static boolean getFile(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * 删除单个文件
	 * @param sPath 文件路径
	 * @return 文件存在时返回true
	 */
	public static boolean deleteFile(String sPath) {
		boolean flag = false;
		File file = new File(sPath);
		// 文件存在则进行删除
		if (file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}
}
