/*
 * Formats the current moment as strings, parses date strings, and turns the gap between a Date and
 * now into Chinese relative-time text. The relative-time methods reduce both instants to whole
 * epoch seconds and compare the difference against the second-based constants, testing the
 * smallest range first so each later branch can assume the earlier ones failed. Every getter
 * builds its own Calendar or SimpleDateFormat per call, so results follow the device's default
 * time zone and locale.
 */
package com.common.library.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Durations in seconds; a month is fixed at 30 days and a year at 360 days (12 such months),
     * so month and year counts drift from real calendar lengths.
     */
    private static final long ONE_MINUTE = 60;
    private static final long ONE_HOUR = 3600;
    private static final long ONE_DAY = 86400;
    private static final long ONE_MONTH = 2592000;
    private static final long ONE_YEAR = 31104000;

    /**
     * Created once when the class loads. The getters below do not read it: each takes a new
     * instance, so they report the moment of the call.
     */
    static public Calendar calendar = Calendar.getInstance();

    /**
     * 获取默认格式的date
     * @return
     */
    public static String getDate(){
        // Each part comes from its own Calendar instance and none is zero-padded, so month 3 day 5
        // end in "-3-5"; a call right at midnight can mix parts from two moments.
        return getYear()+"-"+getMonth()+"-"+getDay();
    }

    /**
     * 获取指定格式化的date
     * @param format
     * @return
     */
    public static String getDate(String format){
        SimpleDateFormat simple = new SimpleDateFormat(format);
        return simple.format(Calendar.getInstance().getTime());
    }

    /**
     * 获取“年－月－日  时:分”
     * @return time
     */
    public static String getDateAndMinute(){
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simple.format(Calendar.getInstance().getTime());
    }

    /**
     * 获取“时:分”
     * @return time
     */
    public static String getDateAndMinutes(){
        SimpleDateFormat simple = new SimpleDateFormat("HH:mm");
        return simple.format(Calendar.getInstance().getTime());
    }

    /**
     * 获取“年－月－日 时:分:秒”
     * @return time
     */
    public static String getFullDate(){
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simple.format(Calendar.getInstance().getTime());
    }

    /**
     * 计算时间差值
     * @param date 将要计算的时间
     * @return 距今的时间描述
     */
    public static String fromToday(Date date){
        String feed = null;

        // This Calendar holds the given date, not today; the yesterday, day-before and longer
        // branches print that date's own hour and minute of day.
        Calendar _today = Calendar.getInstance();
        _today.setTime(date);
        // Dividing by 1000 truncates to whole seconds; a date later than now gives a negative
        // distance, which takes the first branch.
        long _time = date.getTime()/1000;
        long a = (new Date()).getTime()/1000;
        long distance =  a - _time;

        if( distance <= ONE_HOUR ){
            feed = distance/ONE_MINUTE+"分钟前";
        }else if( distance <= ONE_DAY ){
            // Example: 5400 s is over an hour, so 5400/3600 gives 1 hour and 5400%3600 = 1800 s
            // gives 30 minutes.
            feed = distance/ONE_HOUR+"小时"+distance%ONE_HOUR / ONE_MINUTE + "分钟前";
        }else if ( distance <= ONE_DAY+ONE_DAY ) {
            feed = "昨天"+_today.get(Calendar.HOUR_OF_DAY)+"点"+_today.get(Calendar.MINUTE)+"分";
        }else if ( distance <= ONE_DAY+ONE_DAY+ONE_DAY ) {
            feed = "前天"+_today.get(Calendar.HOUR_OF_DAY)+"点"+_today.get(Calendar.MINUTE)+"分";
        }else if ( distance > ONE_DAY+ONE_DAY+ONE_DAY && distance <= ONE_MONTH ) {
            // From over three days up to 30 days, the count is whole 86400-second blocks, e.g.
            // 400000 s gives 4 days.
            feed = distance/ONE_DAY+"天前"+_today.get(Calendar.HOUR_OF_DAY)+"点"+_today.get(Calendar.MINUTE)+"分";
        }else if (distance <= ONE_YEAR) {
            // Example: 3000000 s gives 3000000/2592000 = 1 month, and the 408000 s remainder gives
            // 4 days.
            feed = (int)(distance/ONE_MONTH)+"个月"+(int)(distance%ONE_MONTH/ONE_DAY)+"天"
                    +"前"+_today.get(Calendar.HOUR_OF_DAY)+"点"+_today.get(Calendar.MINUTE)+"分";
        }else{
            // The year count uses the 360-day year; Calendar.MONTH is zero-based, hence the added
            // one.
            feed = (int)(distance/ONE_YEAR)+"年前"+(_today.get(Calendar.MONTH)+1)+"月"+_today.get(Calendar.DAY_OF_MONTH)+"日";
        }
        return feed;
    }
    /**
     * 计算距截止时间的剩余时间
     * @param date 截止时间
     * @return 剩余时间描述
     */
    public static String fromDeadline(Date date){
        String feed = null;

        long _time = date.getTime()/1000;
        long a = (new Date()).getTime()/1000;
        // Measured as deadline minus now, the reverse of fromToday; a deadline already passed
        // gives a negative distance, which takes the first branch.
        long distance = _time - a;

        if( distance <= ONE_HOUR ){
			feed = distance/ONE_MINUTE+"分钟";
        }else if( distance <= ONE_DAY ){
			feed = distance/ONE_HOUR+"小时"+distance%ONE_HOUR / ONE_MINUTE + "分钟";

        }else {
			long day=distance/(24*60*60);
			long hour=(distance%(24*60*60)/3600);
			long minute=(distance%(60*60)/60);
			// Beyond a day only whole days are shown, e.g. 90000 s gives "1天".
			feed = day+"天";
        }
        return feed;
    }


    //将String类型转换为date
    public static Date parseDate(String dateStr, String fString) {

        // Text that does not match the pattern returns null after printing the stack trace, rather
        // than throwing.
        SimpleDateFormat sdf = new SimpleDateFormat(fString);
        Date date = null;
        try {
            Date d = sdf.parse(dateStr);
            date =  new Date(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 计算时间差值
     * @param date 将要计算的时间
     * @return toToday 多少时间前
     */
    public static String toToday(Date date){

        String feed = null;

        long _time = date.getTime()/1000;
        long a = (new Date()).getTime()/1000;
        // Unlike fromToday, every branch splits the elapsed seconds themselves, so the hour and
        // minute parts are elapsed time, not the date's clock time.
        long distance =  a - _time;

        if( distance <= ONE_HOUR ){
            feed = (distance/ONE_MINUTE)+"分钟";
        }else if( distance <= ONE_DAY ){
            feed = (distance/ONE_HOUR)+"小时"+distance%ONE_HOUR / ONE_MINUTE + "分钟";
        }else if ( distance <= ONE_DAY+ONE_DAY ) {
            // Example: 100000 s minus one day leaves 13600 s, which prints 3 in the hour slot and
            // 46 in the minute slot.
            feed = "昨天"+(((distance-ONE_DAY)/ONE_HOUR))+"点"+((distance-ONE_DAY)%ONE_HOUR / ONE_MINUTE)+"分";
        }else if ( distance <= ONE_DAY+ONE_DAY+ONE_DAY ) {
            feed = "前天"+(((distance-ONE_DAY-ONE_DAY)/ONE_HOUR))+"点"+((distance-ONE_DAY-ONE_DAY)%ONE_HOUR / ONE_MINUTE)+"分";
        }else if ( distance > ONE_DAY+ONE_DAY+ONE_DAY && distance <= ONE_MONTH ) {
            feed = (distance/ONE_DAY)+"天前"+(distance%ONE_DAY/ONE_HOUR)+"点"
                    +(distance%ONE_DAY%ONE_HOUR / ONE_MINUTE)+"分";
        }else if (distance <= ONE_YEAR) {
            // Example: 3000000 s splits into 1 month, then the 408000 s remainder into 4 days,
            // 62400 s into 17 hours and 1200 s into 20 minutes.
            feed = (int)(distance/ONE_MONTH)
                    +"个月"+(int)(distance%ONE_MONTH/ONE_DAY)+"天"
                    +(int)(distance%ONE_MONTH%ONE_DAY/ONE_HOUR)+"点"
                    +(int)(distance%ONE_MONTH%ONE_DAY%ONE_HOUR / ONE_MINUTE)+"分"
                    +"前";
        }else{
            feed = (int)(distance/ONE_YEAR)+"年前"
                    +(int)(distance%ONE_YEAR/ONE_MONTH)+"月"
                    +(int)(distance%ONE_YEAR%ONE_MONTH/ONE_DAY)+"天";
        }
        return feed;
    }

    /**
     * 获取年
     * @return
     */
    public static String getYear(){
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return year+"";
    }

    /**
     * 获取月
     * @return
     */
    public static String getMonth(){
        int month = Calendar.getInstance().get(Calendar.MONTH)+1;
        return month+"";
    }

    /**
     * 获取日
     * @return
     */
    public static String getDay(){
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+"";
    }

    /**
     * 24小时制获取时
     * @return
     */
    public static String get24Hour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+"";
    }

    /**
     * 获取分
     * @return
     */
    public static String getMinute(){
        return Calendar.getInstance().get(Calendar.MINUTE)+"";
    }

    /**
     * 获取秒
     * @return
     */
    public static String getSecond(){
        return Calendar.getInstance().get(Calendar.SECOND)+"";
    }

    /**
     * Console demo: parses two fixed strings and prints the deadline text, the relative text and
     * the current date in both formats.
     */
    public static void main(String[] args) throws ParseException {
        String deadline = "2012-12-30 12:45:59";
        Date date = new Date();
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = (Date)simple.parse(deadline);
        System.out.println(fromDeadline(date));
        String before = "2012-12-12 0:0:59";
        date = (Date)simple.parse(before);
        System.out.println(fromToday(date));
        System.out.println(getFullDate());
        System.out.println(getDate());
    }

    // 比较两天日期大小的函数
    public static boolean CompareDate(String myDate1, String myDate2) {
        boolean f = true;
        // Both strings must match this full date-time pattern; each outcome also prints a line to
        // standard output.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(myDate1));
            c2.setTime(df.parse(myDate2));
        } catch (ParseException e) {
            System.err.println("格式不正确");
            return false;
        }
        // If a string fails to parse, false is returned.
        // The result is true when equal or when myDate1 is later.
        int result = c1.compareTo(c2);
        if (result == 0)
            System.out.println("c1相等c2");
        else if (result < 0) {
            System.out.println("c1小于c2");
            f = false;
        } else
            System.out.println("c1大于c2");
        return f;
    }
    @SuppressLint("SimpleDateFormat")
    public static String getWeek(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String week = sdf.format(d);
        return week;
    }
    public static boolean compareDateBy(String d) {
        // Null or empty input returns false, as does text not in yyyy-MM-dd form.
        if (TextUtils.isEmpty(d)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        String today;
        cal.add(Calendar.DATE, 7);
        String preMonday = d;
        Date date = null;
        Date day = null;
        try {
            cal.setTime(sdf.parse(d));
            today = sdf.format(new Date()); // 当前日期
            // Formatting now and parsing it back drops the time of day, so both values sit at
            // midnight and their difference is close to whole days.
            day = sdf.parse(today);
            date = sdf.parse(preMonday);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Division truncates toward zero and the difference keeps its sign: 10 days ahead gives 10
        // and returns false, while today or any past date gives zero or less and returns true.
        long between_days = (date.getTime() - day.getTime()) / (1000 * 3600 * 24);
        if (between_days <= 7) {
            return true;
        } else {
            return false;
        }
    }
}
