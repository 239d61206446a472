/*
 * Integer division drops the remainder; negative input rounds toward zero.
 */
package nn.util;

/**
 * Time formatting.
 */
public class timeUtil {
	/**
	 * Whole minutes of an elapsed time as text, e.g. 725 seconds gives "12".
	 */
	public static String toMin(int seconds) {
		return String.valueOf(seconds / 60);
	}
}
