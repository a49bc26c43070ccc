/*
 * Collects stateless static helpers for an Android app: joining strings, Unix time in seconds,
 * dp/px conversion from the system display density, regex search, package version lookup, a
 * best-effort device identifier, age from a birth date, screen width, random mid-range colours and
 * status-bar height. Each helper reads what it needs from the Context, the system Resources or the
 * clock when it is called. The version, device-id and status-bar lookups catch failures and return
 * a fallback value (0, empty string, a random id or -1).
 */
package com.bridazo.yanyuan.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsUtil {


    /**
     * Joins elements with commas and no spaces, so [a, b] becomes "a,b". An empty list gives ""
     * and a null list gives null.
     */
    public static  String listToString(List<String> list){
        if(list==null){
            return null;
        }
        StringBuilder result=new StringBuilder();
        // The flag turns true after the first element is appended, so only later elements get a
        // leading comma.
        boolean first=false;
        for(String string:list){
            if(first){
                result.append(",");
            }else
            first=true;
            result.append(string);
        }

       return  result.toString();
    }

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
    /**
     * px转换为dp
     */
    public static int px2dip(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer: 45 px
        // at density 2.0 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转换为px
     */
    public static float dip2px(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The float is returned without a cast, so 10 dp at density 3.0 yields 30.5.
        return (dipValue * scale + 0.5f);
    }

    /**
     * find() succeeds on any matching substring, so "b" matches "abc". The pattern is compiled on
     * every call, and an invalid regex throws PatternSyntaxException.
     */
    public static boolean isMatchered(String regex, CharSequence input) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        if (m.find()) {// 部分匹配即可
            return true;
        } else {
            return false;
        }
    }




    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package lookup fails. getVerName likewise stays empty.
        int versionCode = 0;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVerName(Context ctx) {
        String version = "";
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取设备唯一标识符
     */
    public static String getDeviceId(Context ctx) {
        // Every result is "a", then a tag naming its source (id, imei, wifi or sn), then the
        // value.
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            // 先取IMEI
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String str = "";

            // Without READ_PHONE_STATE, neither the IMEI nor the SIM serial is read and a fresh
            // random UUID is returned. That id differs on each call unless the caller stores it.
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                sb.append("id");
                sb.append(UUID.randomUUID().toString());
                return sb.toString();
            }

            str = tm.getDeviceId();
            if (!TextUtils.isEmpty(str)) {
                sb.append("imei");
                sb.append(str);
                return sb.toString();
            }

            // 取不到IMEI再取Wifi的Mac地址
            WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            str = info.getMacAddress();
            if (!TextUtils.isEmpty(str)) {
                sb.append("wifi");
                sb.append(str);
                return sb.toString();
            }
            // 实在取不到再取sim卡串号
            str = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(str)) {
                sb.append("sn");
                sb.append(str);
                return sb.toString();
            }
            // 还实在取不到，只能用随机的UUID
            str = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(str)) {
                sb.append("id");
                sb.append(str);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id");
            sb.append(UUID.randomUUID().toString());
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * 获取年龄
     *
     * @param birthDay 生日
     * @return 年龄
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        // The current year, month and day must be read before setTime overwrites the same Calendar
        // with the birth date.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // The year difference is reduced by one if this year's birthday has not arrived yet.
        // Example: now is the 10th of a month and the birth was on the 15th of that month 24 years
        // earlier, so 24 - 1 = 23.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * 获取屏幕的dip宽度
     */
    public static int getAndroiodScreenProperty(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        float density = dm.density;
        // Gives the width in whole dp, truncated: 1080 px at density 3.0 gives 360.
        return (int) (screenWidth / density);
    }

    /**
     * 获取屏幕px宽度
     */
    public static int getAndroiodScreenPropertyPxWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 生成漂亮的颜色
     */
    public static int generateBeautifulColor() {
        final int minimum = 50;
        final int range = 150;

        Random r = new Random();
        // nextInt(150) yields 0 to 149, so each channel lies in 50 to 199, which avoids very dark
        // and very light components.
        int rdelta = r.nextInt(range) + minimum;
        int gdelta = r.nextInt(range) + minimum;
        int bdelta = r.nextInt(range) + minimum;
        return Color.rgb(rdelta, gdelta, bdelta);
    }
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            // Reads, by reflection, the resource id stored in the platform's internal
            // status_bar_height field, then resolves it to pixels through this context. Any
            // reflection or lookup failure leaves -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
