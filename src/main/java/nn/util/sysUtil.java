/*
 * Copies a file in 8 KB chunks. Any failure is logged and reported as false.
 */
package nn.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File system helpers.
 */
public class sysUtil {
	/**
	 * Copies src over dst.
	 * @return true when the whole file was copied
	 */
	public static boolean copyFile(String src, String dst) {
		try {
			InputStream in = new FileInputStream(src);
			try {
				OutputStream out = new FileOutputStream(dst);
				try {
					byte[] buf = new byte[8192];
					int n;
					// read returns -1 at the end of the file, which ends the loop.
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			// A failure part-way through can leave dst partly written.
			return true;
		} catch (Exception e) {
			logUtil.w("sysUtil.copyFile", e);
			return false;
		}
	}
}
