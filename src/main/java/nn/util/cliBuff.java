/*
 * Collects raw socket reads in one growing array and hands out complete length-prefixed frames in
 * the order they arrived. recv appends a read and reports whether a frame is ready. getStr then
 * removes the first frame and shifts the rest down, so parse can be called again to drain every
 * frame carried by one read.
 */
package nn.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Receive side of the socket framing: each message is a 4-byte big-endian byte count followed by
 * that many UTF-8 bytes. Bytes are kept between reads, so a frame may be split over any number of
 * reads and one read may carry several frames. One instance per connection.
 */
public class cliBuff {
	private byte[] mData = new byte[4096];
	private int mLen = 0;

	/**
	 * Appends the first len bytes of buf. buf is taken as channel.read left it (not flipped), so
	 * the bytes are read from index 0 whatever its position is.
	 * @return true when at least one whole frame is buffered
	 */
	public boolean recv(ByteBuffer buf, int len) {
		if (mLen + len > mData.length) {
			// The array at least doubles. For example, 4000 bytes held plus a 200-byte read exceed
			// 4096, so the new size is max(8192, 4200) = 8192.
			mData = Arrays.copyOf(mData, Math.max(mData.length * 2, mLen + len));
		}
		// A duplicate is read so that the caller's position and limit stay as they were.
		ByteBuffer src = buf.duplicate();
		src.limit(len);
		src.position(0);
		src.get(mData, mLen, len);
		mLen += len;
		return parse();
	}

	/**
	 * Takes the first whole frame out of the buffer.
	 * @return its text, or null when no whole frame is buffered
	 */
	public String getStr() {
		int n = frameLen();
		if (n < 0) {
			return null;
		}
		String s = new String(mData, 4, n, StandardCharsets.UTF_8);
		mLen -= 4 + n;
		// The remaining bytes move to the front, so index 0 always holds the next frame's header.
		System.arraycopy(mData, 4 + n, mData, 0, mLen);
		return s;
	}

	/**
	 * @return true when another whole frame is buffered, so the next getStr() returns it
	 */
	public boolean parse() {
		return frameLen() >= 0;
	}

	/** Payload length of the first frame, or -1 while it is not complete. */
	private int frameLen() {
		if (mLen < 4) {
			return -1;
		}
		// Bytes 00 00 01 02 give 258. A first byte of 0x80 or above makes n negative, and that is
		// reported as incomplete.
		int n = ((mData[0] & 0xff) << 24) | ((mData[1] & 0xff) << 16) | ((mData[2] & 0xff) << 8) | (mData[3] & 0xff);
		return (n >= 0 && mLen - 4 >= n) ? n : -1;
	}
}
