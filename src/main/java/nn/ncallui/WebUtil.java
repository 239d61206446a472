/*
 * Wraps webClient.httpReq with a fixed GET method and a shared timeout, so callers pass only the
 * URL.
 */
package nn.ncallui;

import nn.util.webClient;

/**
 * HTTP helpers for the call client.
 */
public class WebUtil {
	/** Seconds to wait for the connection and for the answer. */
	public static final int TIMEOUT = 15;

	/**
	 * HTTP GET. Throws on a network error or a status other than 2xx.
	 * @return the response body
	 */
	public static String get(String url) throws Exception {
		return webClient.httpReq(url, "GET", TIMEOUT);
	}
}
