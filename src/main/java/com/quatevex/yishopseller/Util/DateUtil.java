/*
 * Date helpers built on SimpleDateFormat and Calendar in the default locale and time zone. Parsing
 * and formatting swallow every exception and return null, so callers must check results. parseDate
 * with a null DatePattern tries every DatePattern, then lets pickClosestTimestamp choose one of
 * the successful readings. formatRelative uses getYear, getMonth, getDayOfMonth and parseDate to
 * find the start of today, then picks a time-only, yesterday or full format.
 */
package com.quatevex.yishopseller.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtil {

    /**
     * Creates a new formatter on each call. An invalid pattern throws IllegalArgumentException,
     * which the public callers catch.
     */
    private static SimpleDateFormat createFormat(String pattern) throws RuntimeException {
        return new SimpleDateFormat(pattern);
    }

    private static int getField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Returns null for a null date instead of throwing; the Date passed in is not modified.
     */
    private static Date addField(Date date, int field, int value) {
        Date retDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, value);
            retDate = calendar.getTime();
        }
        return retDate;
    }

    /**
     * Chooses one timestamp among several parses of the same text. A single entry is returned as
     * is; with several, pairwise absolute differences are computed and the closest pair wins.
     * Example: [1000, 1300, 5000] gives differences 300, 4000 and 3700, so the pair (1000, 1300)
     * is used and 1300 is returned. An empty or null list, or a picked value of 0, yields null.
     */
    private static Date pickClosestTimestamp(List<Long> timestampList) {
        long pickedTimestamp = 0;

        Map<Long, long[]> timestampDiffAndSrcMap = new HashMap<Long, long[]>();

        List<Long> timestampDiffList = new ArrayList<Long>(); //时间戳差值列表

        if (timestampList != null && timestampList.size() > 0) {
            if (timestampList.size() > 1) {
                for (int i = 0; i < timestampList.size(); i++) {
                    for (int j = i + 1; j < timestampList.size(); j++) { //计算得出时间戳两两之间的差值
                        long timestampDiff = Math.abs(timestampList.get(i) - timestampList.get(j));
                        timestampDiffList.add(timestampDiff);
                        // Keyed by difference, so when two pairs share the same difference the
                        // later pair overwrites the earlier one and is the one used.
                        timestampDiffAndSrcMap.put(timestampDiff, new long[]{timestampList.get(i), timestampList.get(j)});
                    }
                }
                long minTimestampDiff = -1;
                if (!timestampDiffList.isEmpty()) {
                    minTimestampDiff = timestampDiffList.get(0);
                }

                // Pairwise comparison that leaves minTimestampDiff at the smallest difference in
                // the list.
                for (int i = 0; i < timestampDiffList.size(); i++) {
                    for (int j = i + 1; j < timestampDiffList.size(); j++) {
                        if (timestampDiffList.get(i) > timestampDiffList.get(j)) {
                            minTimestampDiff = Math.min(minTimestampDiff, timestampDiffList.get(j));
                        } else {
                            minTimestampDiff = Math.min(minTimestampDiff, timestampDiffList.get(i));
                        }

                    }
                }

                if (minTimestampDiff != -1) {
                    long[] usedTimestampArr = timestampDiffAndSrcMap.get(minTimestampDiff);

                    // Three or more timestamps: the later of the closest pair is taken. Exactly
                    // two: the later one is taken when their gap is under the fixed threshold,
                    // otherwise whichever lies nearer to the current time.
                    if (timestampDiffList.size() > 1) {
                        pickedTimestamp = Math.max(usedTimestampArr[0], usedTimestampArr[1]);
                    } else if (timestampDiffList.size() == 1) {
                        if (Math.abs(usedTimestampArr[0] - usedTimestampArr[1]) < 100000000000L) {
                            pickedTimestamp = Math.max(usedTimestampArr[0], usedTimestampArr[1]);
                        } else {
                            long now = new Date().getTime();
                            if (Math.abs(usedTimestampArr[0] - now) > Math.abs(usedTimestampArr[1] - now)) {
                                pickedTimestamp = usedTimestampArr[1];
                            } else {
                                pickedTimestamp = usedTimestampArr[0];
                            }
                        }
                    }

                }
            } else {
                pickedTimestamp = timestampList.get(0);
            }
        }
        if (pickedTimestamp == 0) {
            return null;
        } else {
            return new Date(pickedTimestamp);
        }


    }

    /**
     * 将字符串的日期转为为日期。
     *
     * @param source  需要转换的字符串。
     * @param pattern 试图解析的格式。
     * @return 解析得到的日期，
     * 解析失败时，返回null。
     */
    public static Date parseDate(String source, String pattern) {
        Date date = null;
        if (source != null) {
            try {
                SimpleDateFormat dateFormat = createFormat(pattern);
                date = dateFormat.parse(source);
            } catch (Exception e) {
                //不做处理，解析失败，则返回null.
            }
        }
        return date;
    }

    /**
     * 将字符串的日期转为为日期。
     *
     * @param source  需要转换的字符串。
     * @param pattern 试图解析的格式。
     * @return 解析得到的日期，
     * 解析失败时，返回null。
     */
    public static Date parseDate(String source, DatePattern pattern) {
        Date date = null;
        // Every successful parse is collected and patterns that fail contribute nothing; if none
        // succeed, the result is null.
        if (pattern == null) {
            List<Long> timestampList = new ArrayList<Long>();
            for (DatePattern inPattern : DatePattern.values()) {
                Date inDate = parseDate(source, inPattern.getPattern());
                if (inDate != null) {
                    timestampList.add(inDate.getTime());
                }
            }

            date = pickClosestTimestamp(timestampList);


        } else {
            date = parseDate(source, pattern.getPattern());
        }
        return date;
    }

    /**
     * 格式化日期。
     *
     * @param date    需要格式化的日期。
     * @param pattern 需要格式化成的格式。
     * @return 返回格式化后的日期，格式化失败返回null。
     */
    public static String formatDate(Date date, String pattern) {
        String dateString = null;
        // A null date returns null, and a formatting failure such as a bad pattern is also
        // reported as null.
        if (date != null) {
            try {
                SimpleDateFormat dateFormat = createFormat(pattern);
                dateString = dateFormat.format(date);
            } catch (Exception e) {
                //不做处理，解析失败，则返回null.
            }
        }
        return dateString;
    }

    /**
     * 格式化日期。
     *
     * @param date    需要格式化的日期。
     * @param pattern 需要格式化成的格式。
     * @return 返回格式化后的日期，格式化失败返回null。
     */
    public static String formatDate(Date date, DatePattern pattern) {
        String dateString = null;
        // A null pattern returns null without formatting.
        if (pattern != null) {
            dateString = formatDate(date, pattern.getPattern());
        }
        return dateString;
    }


    /**
     * 添加指定天数。
     *
     * @param date      基于的日期。
     * @param amount    需要添加的天数。
     * @return 返回一个新的日期( 基于date )，天数是 date 与 amount 之和。
     */
    public static Date addDays(Date date, int amount) {
        // Negative amounts move backwards, and Calendar rolls over month and year boundaries:
        // adding 1 to Jan 31 gives Feb 1.
        return addField(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * Calendar months are 0-based (January is 0), which is why formatRelative adds 1.
     */
    public static int getMonth(Date date) {
        return getField(date, Calendar.MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Takes milliseconds. Anything from the start of today onward, including future times, shows
     * only hours and minutes. Anything from the start of yesterday shows "昨天" plus the time, and
     * older values show the full date and time.
     */
    public static String formatRelative(long timestamp) {
        String formatteDate = null;
        Date now = new Date();
        // Formatting today's date as year-month-day text and parsing it back drops the time of
        // day, giving the start of the current day.
        Date dayStartDate = parseDate(String.format("%d-%02d-%02d", getYear(now), getMonth(now) + 1, getDayOfMonth(now)), DatePattern.YYYY_MM_DD);
        if (dayStartDate.getTime() <= timestamp) {
            formatteDate = formatDate(new Date(timestamp), DatePattern.HH_MM);
        } else if (timestamp >= addDays(dayStartDate, -1).getTime()) {
            formatteDate = "昨天" + " " + formatDate(new Date(timestamp), DatePattern.HH_MM);
        } else {
            formatteDate = formatDate(new Date(timestamp), DatePattern.YYYY_MM_DD_HH_MM);
        }
        return formatteDate;
    }


}
