/*
 * Checks that an address lookup through aiService delivers a result with the expected lot number
 * and coordinates, with the stubs answering as the HTTP proxy. setUp saves the JVM's proxy
 * properties before the stubs start in proxy mode. tearDown stops the stubs and puts those values
 * back, so later tests see the proxy settings they had.
 */
package gps.htong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.Stubs;

/** aiService.jfind asks the address search server (the stub, reached as the http proxy) and hands back its hit. */
public class aiServiceTest {
	private Stubs mStubs;
	private String mHost, mPort;

	@Before
	public void setUp() throws Exception {
		// Read before the stubs start, so tearDown can put back exactly what was there, including
		// the unset case.
		mHost = System.getProperty("http.proxyHost");
		mPort = System.getProperty("http.proxyPort");
		mStubs = Stubs.start(0, 0).proxy();
	}

	@After
	public void tearDown() {
		mStubs.stop();
		restore("http.proxyHost", mHost);
		restore("http.proxyPort", mPort);
	}

	private static void restore(String key, String val) {
		// A property that was unset before must be cleared rather than set, because
		// System.setProperty throws on a null value.
		if (val == null) System.clearProperty(key);
		else System.setProperty(key, val);
	}

	@Test
	public void jfindReturnsTheAddressWithItsCoordinates() throws Exception {
		// Capacity one, since the callback adds a single item. The queue refuses null elements, so
		// a null result is stored as the string null, which the assertion message then shows.
		final BlockingQueue<Object> got = new ArrayBlockingQueue<Object>(1);
		new aiService().jfind("서울특별시", "강남구", "역삼동", "123", new itOnAiSearched() {
			public void onSearched(aiResult result) {
				got.add(result == null ? "null" : result);
			}
		});
		// The callback may come from another thread, so the test waits up to ten seconds. On
		// timeout poll gives null, which fails the instanceof check.
		Object r = got.poll(10, TimeUnit.SECONDS);
		assertTrue("no hit: " + r, r instanceof aiResult);
		aiItem it = ((aiResult) r).mItems.get(0);
		assertEquals("역삼동", it.mDong);
		assertEquals("123", it.mBunji);
		assertEquals(37.5006, it.mLat, 1e-6);
		assertEquals(127.0364, it.mLon, 1e-6);
	}
}
