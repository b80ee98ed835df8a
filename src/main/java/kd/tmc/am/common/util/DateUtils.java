/*
 * Formats a date as text with the given pattern, building a new SimpleDateFormat on every call.
 */
package kd.tmc.am.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatString(Date date, String forPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(forPattern);
        return sdf.format(date);
    }
}
