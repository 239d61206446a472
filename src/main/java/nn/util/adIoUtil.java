/*
 * Keeps a counter in a text file, which is read and then rewritten on every call.
 */
package nn.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Small file helpers.
 */
public class adIoUtil {
	/**
	 * Persistent counter: returns the number stored in the file (0 when the file is missing or
	 * unreadable) and stores the next one. The value is never negative.
	 */
	public static synchronized int readNIncFile(String path) throws Exception {
		// Any read or parse error, including an empty file where readLine gives null, leaves n at
		// 0.
		int n = 0;
		try {
			BufferedReader r = new BufferedReader(new FileReader(path));
			try {
				n = Integer.parseInt(r.readLine().trim());
			} finally {
				r.close();
			}
		} catch (Exception e) {
		}
		// A negative stored value starts over at 0.
		if (n < 0) {
			n = 0;
		}
		FileWriter w = new FileWriter(path);
		try {
			// At Integer.MAX_VALUE the next stored value wraps to 0 rather than overflowing to a
			// negative number.
			w.write(String.valueOf(n == Integer.MAX_VALUE ? 0 : n + 1));
		} finally {
			w.close();
		}
		return n;
	}
}
