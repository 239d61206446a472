/*
 * Checks how cliBuff rebuilds length-prefixed UTF-8 frames from reads that split them or carry
 * several. frame writes a four-byte length followed by the body bytes. recv copies a slice into a
 * fresh direct buffer and passes the byte count separately. Each case asserts recv's result, then
 * getStr, then parse, in that order. As used here, recv reports a complete frame, getStr returns
 * it, and parse moves on and reports whether the next buffered frame is whole.
 */
package nn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * Frames reach cliBuff as BrCli hands them over: direct buffers, not flipped after the read.
 */
public class cliBuffTest {
	private static byte[] frame(String s) throws Exception {
		byte[] b = s.getBytes("UTF-8");
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		// ByteBuffer writes big-endian by default, so the prefix comes most significant byte
		// first: "first" gets 00 00 00 05.
		o.write(ByteBuffer.allocate(4).putInt(b.length).array());
		o.write(b);
		return o.toByteArray();
	}

	/** Feeds bytes [from, to) the way channel.read leaves a buffer. */
	private static boolean recv(cliBuff cb, byte[] b, int from, int to) {
		ByteBuffer buf = ByteBuffer.allocateDirect(1024);
		// No flip. The position ends at to - from, as after a channel read, so cliBuff has to be
		// told the count.
		buf.put(b, from, to - from);
		return cb.recv(buf, to - from);
	}

	@Test
	public void frameSplitOverSeveralReads() throws Exception {
		String msg = "<brAlive><mVal>346</mVal></brAlive>";
		byte[] f = frame(msg);
		cliBuff cb = new cliBuff();
		// Two bytes are only half the prefix. The next read, bytes 2 to 10, completes the prefix
		// plus six body bytes, which is still short of the body, so no string yet.
		assertFalse(recv(cb, f, 0, 2));
		assertFalse(recv(cb, f, 2, 10));
		assertNull(cb.getStr());
		assertTrue(recv(cb, f, 10, f.length));
		assertEquals(msg, cb.getStr());
		assertFalse(cb.parse());
	}

	@Test
	public void twoFramesInOneRead() throws Exception {
		byte[] a = frame("first"), b = frame("second");
		byte[] both = new byte[a.length + b.length + 3];
		System.arraycopy(a, 0, both, 0, a.length);
		System.arraycopy(b, 0, both, a.length, b.length);
		byte[] c = frame("third");
		// Only the first three bytes of the third frame's prefix are added, so cliBuff must keep a
		// partial length across reads.
		System.arraycopy(c, 0, both, a.length + b.length, 3);
		cliBuff cb = new cliBuff();
		assertTrue(recv(cb, both, 0, both.length));
		assertEquals("first", cb.getStr());
		assertTrue(cb.parse());
		assertEquals("second", cb.getStr());
		assertFalse(cb.parse());
		// The rest of the third frame, starting at its fourth prefix byte, completes it.
		assertTrue(recv(cb, c, 3, c.length));
		assertEquals("third", cb.getStr());
	}

	@Test
	public void koreanCharacterCutAtReadBoundary() throws Exception {
		String msg = "신규 오더가 있습니다.";
		byte[] f = frame(msg);
		cliBuff cb = new cliBuff();
		// 4 length bytes + the first two of the three bytes of '신'
		assertFalse(recv(cb, f, 0, 6));
		// The body is decoded only once it is whole; decoding each read on its own would break the
		// character split between them.
		assertTrue(recv(cb, f, 6, f.length));
		assertEquals(msg, cb.getStr());
	}
}
