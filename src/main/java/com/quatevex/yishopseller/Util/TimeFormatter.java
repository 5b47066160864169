/*
 * Formats a Unix time given in seconds as local date and time text. Multiplying by 1000 converts
 * it to the milliseconds Date expects, so 90 becomes 90000 ms.
 */
package com.quatevex.yishopseller.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    /**
     * @param time 时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time * 1000);
        sdf.format(date);
        return sdf.format(date);
    }
}
