package com.beltetix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server are epoch seconds or "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateFormatUtil {

    /**
     * Betting time left, createdAt plus sealMins minus now, as "mm:ss"; "" once it has run out.
     */
    public static String countdown(String createdAt, Integer sealMins) {
        long left = (toMillis(createdAt) + sealMins * 60000L - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return "";
        }
        return String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
    }

    /**
     * 日期标签，如 "05月20日"
     */
    public static String getCompetitionDate(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * 查询条件日期 "yyyy-MM-dd"
     */
    public static String getCompetitionDate2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String timetodate(String time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(toMillis(time)));
    }

    private static long toMillis(String time) {
        if (time.matches("\\d+")) {
            return Long.parseLong(time) * 1000;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
