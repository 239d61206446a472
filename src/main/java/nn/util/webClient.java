/*
 * Performs blocking HTTP requests with HttpURLConnection and returns the body as text. httpReq and
 * postFile set up and send the request. body then checks the status and reads the reply, and copy
 * moves bytes for both the upload and the download.
 */
package nn.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls. Both methods throw on a network error or a status other than 2xx.
 */
public class webClient {
	/**
	 * @param timeoutSec connect and read timeout in seconds
	 * @return the response body decoded as UTF-8
	 */
	public static String httpReq(String url, String method, int timeoutSec) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(method);
			// A timeoutSec of 0 sets no timeout.
			conn.setConnectTimeout(timeoutSec * 1000);
			conn.setReadTimeout(timeoutSec * 1000);
			return body(conn);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Posts the file as multipart/form-data: field "params" carries params, field "file" the file.
	 * @return the response body
	 */
	public static String postFile(String url, String filePath, String params) throws Exception {
		// The current time makes the boundary differ between calls.
		String b = "----nnwc" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
			OutputStream out = conn.getOutputStream();
			// The params part, then the header of the file part. The file bytes follow directly
			// after the blank line.
			out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n" + params + "\r\n--" + b
					+ "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + new java.io.File(filePath).getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(filePath);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			// The closing boundary ends with "--".
			out.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
			// The request body is closed before the response code is read.
			out.close();
			return body(conn);
		} finally {
			conn.disconnect();
		}
	}

	private static String body(HttpURLConnection conn) throws Exception {
		int code = conn.getResponseCode();
		// Only 200 to 299 pass: 204 / 100 = 2 passes, while 302 gives 3 and throws.
		if (code / 100 != 2) {
			throw new IOException("HTTP " + code + " " + conn.getURL());
		}
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			copy(in, bo);
			return bo.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		// This loop is shared by the upload and the download and stops when read returns -1.
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}
}
