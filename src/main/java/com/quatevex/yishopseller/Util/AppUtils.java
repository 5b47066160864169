/*
 * Static helpers used across screens. Views are tagged with a ViewType and position so one
 * listener can serve a list. Other groups cover emptiness checks, toasts, launching intents,
 * network and version queries, the private "config" preferences, URL, price, date and amount
 * formats, Monday-based week arithmetic and dp conversion. Many methods are aliases that delegate
 * to one implementation, so changing it changes all its aliases. Apart from two constants no state
 * is kept, and each preferences call looks the file up again.
 */
package com.quatevex.yishopseller.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the screens: view tags (one click listener serves a whole list, the
 * tapped view carries its ViewType and position), empty checks, toasts, preferences and formats.
 */
public final class AppUtils {
    /**
     * Name of the single preferences file that all the save and read helpers share.
     */
    private static final String PREFERENCES = "config";
    /**
     * Prefix that toAbsoluteUrl puts before host-relative paths.
     */
    private static final String IMAGE_HOST = "http://seller.shop.example";

    /**
     * No instances are made, as every member is static.
     */
    private AppUtils() {
    }

    /* view tags */

    public static void setViewStatus(View view, ViewType viewType) {
        // Stored under its own id key, so it does not clash with the plain view tag or other keyed
        // tags.
        view.setTag(R.id.tag_view_type, viewType);
    }

    public static ViewType getViewStatus(View view) {
        // Null for an untagged view. A tag of another type throws ClassCastException.
        return (ViewType) view.getTag(R.id.tag_view_type);
    }

    public static ViewType getViewType(View view) {
        return getViewStatus(view);
    }

    public static void setViewPosition(View view, int position) {
        view.setTag(R.id.tag_view_position, position);
    }

    public static void setItemPosition(View view, int position) {
        setViewPosition(view, position);
    }

    public static void setViewCheckedPosition(View view, int position) {
        setViewPosition(view, position);
    }

    public static int getViewPosition(View view) {
        Object position = view.getTag(R.id.tag_view_position);
        // Returns -1 when the view is untagged, so callers can tell a missing position from
        // position 0.
        return position == null ? -1 : (Integer) position;
    }

    public static int getPosition(View view) {
        return getViewPosition(view);
    }

    public static int getViewParentPosition(View view) {
        // Reads the position of the parent, for a child inside a tagged row. The parent must be a
        // View or the cast throws.
        return getViewPosition((View) view.getParent());
    }

    public static void setViewEdge(View view, int isEdge) {
        view.setTag(R.id.tag_view_edge, isEdge);
    }

    /* empty checks */

    public static boolean isEmptyText(String text) {
        // Whitespace counts as text, so " " is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNullObject(Object object) {
        return object == null;
    }

    /**
     * Null, or an empty text, collection, map, array or bundle.
     */
    public static boolean isEmpty(Object object) {
        // Types are checked in this order. Any other object, including a number or a primitive
        // array such as int[], counts as non-empty.
        if (object == null) {
            return true;
        } else if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        } else if (object instanceof Object[]) {
            return ((Object[]) object).length == 0;
        } else if (object instanceof Bundle) {
            return ((Bundle) object).isEmpty();
        }
        return false;
    }

    public static boolean isEmptyObject(Object object) {
        return isEmpty(object);
    }

    public static boolean isEmptyModel(Object object) {
        return isEmpty(object);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmptyList(list);
    }

    /**
     * A mobile number (11 digits from 13) or a landline with its area code, dashes allowed.
     */
    public static boolean isValidPhone(String phone) {
        // Trimmed first, and matches() needs the whole string to fit. The first form is a 1, then
        // a digit from 3 to 9, then nine digits. The second is 0 plus 2 or 3 digits, then 3 or 4
        // digits, then 4 digits, each dash optional.
        return phone != null && phone.trim().matches("1[3-9]\\d{9}|0\\d{2,3}-?\\d{3,4}-?\\d{4}");
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyBundle(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }

    public static boolean isBundleNull(Bundle bundle) {
        return isEmptyBundle(bundle);
    }

    public static boolean isIndexPastSize(int position, List<?> list) {
        // Throws on a null list. A position equal to size also counts as past it.
        return position >= list.size();
    }

    public static boolean containsEmoji(String text) {
        // Checks each char, so a character outside the BMP is caught by its surrogate halves, and
        // OTHER_SYMBOL also catches BMP symbols like ©. A null text throws.
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /* messages */

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(String message) {
        // Uses the application context, for callers that hold no Activity.
        showToast(AppContext.getApplication(), message);
    }

    /* intents */

    /**
     * False when nothing can handle the intent.
     */
    public static boolean startIntent(Context context, Intent intent) {
        // Checked first because startActivity throws ActivityNotFoundException when no activity
        // handles the intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean openUrlWithParams(Context context, String url, Map<String, String> params) {
        // Query parameters already in url are kept, and each entry is appended encoded. For
        // example, url?a=1 with b = "x y" becomes url?a=1&b=x%20y.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return startIntent(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission. The result of startIntent is dropped.
        startIntent(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token tells the input method which window's keyboard to hide. The view should
        // be attached to a window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which reads as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /* preferences */

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putPreference(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static String getPreference(Context context, String key) {
        // A missing key reads as "" rather than null.
        return preferences(context).getString(key, "");
    }

    public static String getSharedString(Context context, String key) {
        return getPreference(context, key);
    }

    public static String getConfigValue(Context context, String key) {
        return getPreference(context, key);
    }

    public static String readString(Context context, String key) {
        return getPreference(context, key);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    public static boolean readBoolean(Context context, String key) {
        // A missing key reads as false.
        return preferences(context).getBoolean(key, false);
    }

    public static boolean isFlagEnabled(Context context, String key) {
        return readBoolean(context, key);
    }

    public static boolean getBooleanFlag(Context context, String key) {
        return readBoolean(context, key);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return readBoolean(context, key);
    }

    /* formats */

    /**
     * A path the server gives relative to its host becomes a full URL.
     */
    public static String toAbsoluteUrl(String path) {
        // Null, empty and already absolute URLs are returned unchanged.
        if (isEmptyText(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // A slash is added only when missing, so "img/a.jpg" and "/img/a.jpg" both get exactly one
        // slash after the host.
        return IMAGE_HOST + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String getImageUrl(String path) {
        return toAbsoluteUrl(path);
    }

    /**
     * Two decimals; text that is no number stays as it is.
     */
    public static String formatPrice(String price) {
        try {
            // Any failure, including null (NullPointerException) or "abc", returns the input
            // unchanged.
            return formatPrice(Double.parseDouble(price));
        } catch (Exception e) {
            return price;
        }
    }

    public static String formatPrice(double price) {
        // For example 3 gives 3.00 and 12.5 gives 12.50. DecimalFormat rounds half-even by
        // default.
        return new DecimalFormat("0.00").format(price);
    }

    public static String orZero(String text) {
        // Null or empty text becomes "0"; anything else passes through.
        return isEmptyText(text) ? "0" : text;
    }

    /**
     * A time in seconds since 1970, as the server sends it.
     */
    public static String formatDateTime(String seconds) {
        try {
            // Seconds are multiplied by 1000 for Date. Locale.CHINA sets only the format symbols;
            // the time zone is the device default. A null or non-numeric text throws
            // NumberFormatException and is returned unchanged.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String formatDateDot(long seconds) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String padTwoDigits(long value) {
        // For example 7 gives "07" and 12 gives "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String padLeft(String text, String pad, int length) {
        StringBuilder builder = new StringBuilder(text);
        // Prepends whole copies of pad until the length is reached, e.g. ("5", "0", 3) gives
        // "005". With a pad of several chars the result can run past length.
        while (builder.length() < length) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }

    /**
     * Amounts from ten thousand on are shown in 万.
     */
    public static String formatWanAmount(double amount) {
        if (amount >= 10000) {
            // 0.## drops trailing zeros. For example 12345 gives 1.23万, 20000 gives 2万 and 9999.5
            // gives 9999.5.
            return new DecimalFormat("0.##").format(amount / 10000) + "万";
        }
        return new DecimalFormat("0.##").format(amount);
    }

    public static String join(List<String> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // No separator goes before the first item. An empty list gives "", and a null list
            // throws.
            builder.append(i == 0 ? "" : separator).append(items.get(i));
        }
        return builder.toString();
    }

    public static String joinList(List<String> items, String separator) {
        return join(items, separator);
    }

    public static String joinWithSeparator(List<String> items, String separator) {
        return join(items, separator);
    }

    /* weeks: Monday to Sunday, week 1 holds 1 January, every week kept inside its year */

    public static int getWeekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds the weekdays before 1 January so weeks break on Mondays. If 1 January is a
        // Wednesday the offset is 2, so it is in week 1. Sunday 5 January gives (4+2)/7+1 = 1, and
        // Monday 6 January gives (5+2)/7+1 = 2.
        return (calendar.get(Calendar.DAY_OF_YEAR) - 1 + firstWeekOffset(calendar.get(Calendar.YEAR))) / 7 + 1;
    }

    public static Date getWeekStart(int year, int weekIndex) {
        Calendar calendar = new java.util.GregorianCalendar(year, Calendar.JANUARY, 1);
        // Here weekIndex counts from 0. With offset 2, index 0 lands on 30 December and is clamped
        // below to 1 January. Index 1 lands on 6 January, which getWeekOfYear numbers as week 2.
        calendar.add(Calendar.DATE, weekIndex * 7 - firstWeekOffset(year));
        // Cuts the first week at 1 January so it never starts in the previous year.
        if (calendar.get(Calendar.YEAR) < year) {
            calendar.set(year, Calendar.JANUARY, 1);
        }
        return calendar.getTime();
    }

    public static Date getWeekEnd(int year, int weekIndex) {
        Calendar calendar = new java.util.GregorianCalendar(year, Calendar.JANUARY, 1, 23, 59, 59);
        // Sunday of the same week at 23:59:59. For example, index 0 with offset 2 moves 4 days to
        // 5 January.
        calendar.add(Calendar.DATE, weekIndex * 7 - firstWeekOffset(year) + 6);
        if (calendar.get(Calendar.YEAR) > year) {
            // Cuts the last week at 31 December. This set call leaves the 23:59:59 time as it was.
            calendar.set(year, Calendar.DECEMBER, 31);
        }
        return calendar.getTime();
    }

    private static int firstWeekOffset(int year) {
        int dayOfWeek = new java.util.GregorianCalendar(year, Calendar.JANUARY, 1).get(Calendar.DAY_OF_WEEK);
        // Days from the preceding Monday to 1 January: 0 for Monday, 6 for Sunday. DAY_OF_WEEK
        // runs from Sunday = 1 to Saturday = 7, hence the +7 and the modulo, e.g. Sunday gives
        // (1-2+7)%7 = 6.
        return (dayOfWeek - Calendar.MONDAY + 7) % 7;
    }

    /* screen */

    public static int dpToPx(Context context, float dp) {
        // The cast truncates, e.g. 1.5dp at density 1.5 is 2.25px and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Filtering is on, for smoother results when scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
