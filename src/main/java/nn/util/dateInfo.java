/*
 * Holds a calendar day as three public ints and converts it to and from dash-separated text.
 * compare turns each day into one number so that the order of two texts can be judged with a
 * subtraction.
 */
package nn.util;

import java.util.Calendar;

/**
 * A calendar day. Month is 1-based; the text form is "yyyy-MM-dd".
 */
public class dateInfo {
	public int Year;
	public int Month;
	public int Date;

	/** Today. */
	public dateInfo() {
		Calendar c = Calendar.getInstance();
		Year = c.get(Calendar.YEAR);
		Month = c.get(Calendar.MONTH) + 1;
		Date = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Parses "yyyy-MM-dd"; text that does not parse gives today.
	 */
	public dateInfo(String s) {
		this();
		try {
			String[] p = s.trim().split("-");
			// All three fields are parsed before any is assigned, so a partly bad text leaves the
			// whole day at today instead of mixing values. Fewer than three parts also throws and
			// gives today.
			int y = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
			Year = y;
			Month = m;
			Date = d;
		} catch (Exception e) {
		}
	}

	@Override
	public String toString() {
		return String.format("%04d-%02d-%02d", Year, Month, Date);
	}

	/**
	 * @return below 0 when day a is before day b, 0 for the same day, above 0 when a is later
	 */
	public static int compare(String a, String b) {
		dateInfo x = new dateInfo(a), y = new dateInfo(b);
		// Year*10000 + Month*100 + Date orders days: month 3 day 5 against month 2 day 28 of the
		// same year gives 305 - 228 = 77, so a is later.
		return (x.Year * 10000 + x.Month * 100 + x.Date) - (y.Year * 10000 + y.Month * 100 + y.Date);
	}
}
