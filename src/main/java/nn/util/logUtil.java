/*
 * Appends timestamped lines to one file under the app's files dir, with every write going through
 * the synchronized write. init only sets the two paths; until it runs, write returns at once.
 * Before each append the file is checked, and above MAX_SIZE trim keeps only its newer half. The
 * exception overloads also create a separate marker file, which errExists tests and clear deletes
 * together with the log.
 */
package nn.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File log in the app's files dir. Every method may be called from any thread, never throws, and
 * does nothing before init. The file is kept under MAX_SIZE by dropping its older half. Only the
 * exception overloads mark the log as holding an error (see errExists).
 */
public class logUtil {
	/** Path of the log file, null before init. */
	public static String mPath = null;

	/**
	 * 131072 bytes; the check runs before the append, so the file can pass this size by one line.
	 */
	private static final int MAX_SIZE = 128 * 1024;
	/** Marker file that exists while the log holds an error. */
	private static String mErrPath = null;

	public static synchronized void init(Context ctx) {
		try {
			// On failure both paths stay null, and every later write is skipped.
			String dir = ctx.getFilesDir().getAbsolutePath();
			mPath = dir + "/errlog";
			mErrPath = dir + "/errlog.err";
		} catch (Throwable t) {
		}
	}

	public static void w(String msg) {
		write(msg, false);
	}

	public static void w(String where, Exception e) {
		write(where + ": " + trace(e), true);
	}

	public static void w(Exception e) {
		write(trace(e), true);
	}

	/**
	 * @return true when an exception was logged since the last clear
	 */
	public static synchronized boolean errExists() {
		try {
			return mErrPath != null && new File(mErrPath).exists();
		} catch (Throwable t) {
			return false;
		}
	}

	public static void writeSysInfo(Context ctx) {
		String ver = null;
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			ver = pi.versionName + " (" + pi.versionCode + ")";
		} catch (Throwable t) {
		}
		write("sysinfo model:" + Build.MANUFACTURER + " " + Build.MODEL + ", android:" + Build.VERSION.RELEASE
				+ " (sdk " + Build.VERSION.SDK_INT + "), app:" + ver, false);
	}

	/** Empties the log and drops the error mark. */
	public static synchronized void clear() {
		try {
			if (mPath != null) {
				new File(mPath).delete();
				// mErrPath is set together with mPath in init, so it is not null here.
				new File(mErrPath).delete();
			}
		} catch (Throwable t) {
		}
	}

	private static String trace(Exception e) {
		try {
			StringWriter sw = new StringWriter();
			// printStackTrace also writes the chained causes.
			e.printStackTrace(new PrintWriter(sw));
			return sw.toString();
		} catch (Throwable t) {
			return String.valueOf(e);
		}
	}

	private static synchronized void write(String msg, boolean err) {
		if (mPath == null) {
			return;
		}
		try {
			File f = new File(mPath);
			if (f.length() > MAX_SIZE) {
				trim(f);
			}
			// A fixed Locale.US keeps the timestamp digits ASCII on any device.
			String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + msg + "\n";
			// The true flag appends instead of overwriting.
			FileOutputStream out = new FileOutputStream(f, true);
			try {
				out.write(line.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			if (err) {
				// createNewFile leaves an existing marker as it is.
				new File(mErrPath).createNewFile();
			}
		} catch (Throwable t) {
		}
	}

	/** Keeps the newer half of the file. */
	private static void trim(File f) throws Exception {
		RandomAccessFile raf = new RandomAccessFile(f, "rw");
		try {
			long len = raf.length();
			byte[] tail = new byte[(int) (len / 2)];
			// The cut falls at the byte midpoint, so the first kept line may start part-way
			// through.
			raf.seek(len - tail.length);
			raf.readFully(tail);
			raf.seek(0);
			raf.write(tail);
			// This drops the old bytes left after the moved tail.
			raf.setLength(tail.length);
		} finally {
			raf.close();
		}
	}
}
