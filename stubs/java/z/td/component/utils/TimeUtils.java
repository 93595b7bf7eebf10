// Stand-in for the component library's time helper: the refresh label time and a relative
// "x minutes ago" text for a time string.
package z.td.component.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	public static String getUpdateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
	}

	/**
	 * Text for how long ago the time was: "just now", "N minutes ago", "N hours ago", "N days ago",
	 * or the date itself from 30 days on. "" when the time does not parse in the pattern.
	 */
	public static String getDistanceTime(Context context, String time, String pattern) {
		Date date;
		try {
			date = new SimpleDateFormat(pattern, Locale.US).parse(time == null ? "" : time);
		} catch (ParseException e) {
			return "";
		}
		long distance = System.currentTimeMillis() - date.getTime();
		if (distance < MINUTE) {
			return "just now";
		} else if (distance < HOUR) {
			return distance / MINUTE + " minutes ago";
		} else if (distance < DAY) {
			return distance / HOUR + " hours ago";
		} else if (distance < 30 * DAY) {
			return distance / DAY + " days ago";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}
}
