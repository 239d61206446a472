/*
 * Keeps a non-blocking TCP connection on its own thread to the address in
 * Global.Client.SeverInfoxx, and hands each message parsed by cliBuff and brData to
 * Main.INST.doHandle. connect() opens the channel and selector, reports success or failure to
 * Main.INST, and starts the thread. run() polls the selector until doStop sets mStop. When the
 * peer closes or a read fails, read() closes the channel and reConnect retries on this same
 * thread. writeUTF sends length-prefixed UTF-8 frames from helper threads chained in call order.
 */
package ttt.htong.mngr;

import android.os.SystemClock;
import android.util.Log;

import bn.srv.brData;

import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

import nn.ncallui.CliSrvInfo;
import nn.ncallui.WebUtil;
import nn.util.cliBuff;
import nn.util.xmlParser;

public class BrClientxx extends Thread {
	public static int READBUF_SIZE = 1024;
	// ---- field
	private SocketChannel mSc;
	private Selector mSelector;
	private cliBuff mBuff;
	private volatile boolean mStop;
	/**
	 * select() in run waits at most this many seconds, which bounds how late run notices doStop.
	 */
	private int mReadTimeout = 1; // sec
	/**
	 * Recreated by connect() and never null, so doStop() and run() can always lock it.
	 */
	private Object mLock = new Object();
	/**
	 * These are the events connect reports on success and on failure. The constructor sets the
	 * first-connect pair, reConnect switches to the reconnect pair, and nothing switches back.
	 */
	private cliEvent mCurSucEvent;
	private cliEvent mCurFailEvent;
	/** The thread of the last writeUTF; the next write waits for it. */
	private Thread mLastWrite;
	
	public BrClientxx() {
		mStop = false;
		mCurSucEvent = cliEvent.CONNECTED;
		mCurFailEvent = cliEvent.CONNFAILED;
	}
	
	/**
	 * Each close sits in its own try, so a failure on the socket does not skip the channel or the
	 * selector. Nulling the fields makes isConnected report false.
	 */
	public void close() {
		mBuff = null;
		if (mSc != null) {
			try {
				if (mSc.socket() != null) {
					mSc.socket().close();
				}
			} catch(Exception e) {
				Log.e("BrClient.close", "", e);
				Log.d("BrClient.close", "client socket close.");
			}
			try {
				mSc.close();
			} catch(Exception e) {
				Log.e("BrClient.close", "", e);
				Log.d("BrClient.close", "client channel close.");
			}
		}
		if (mSelector != null) {
			try {
				mSelector.close();
			} catch(Exception e) {
				Log.e("BrClient.close", "", e);
				Log.d("BrClient.close", "client selector close.");
			}
		}
		
		mSc = null;
		mSelector = null;
	}
	
	private void sendEvent(cliEvent event) {
		if (Main.INST != null) {
			Main.INST.handleEvent(event);
		}
	}
	
	/**
	 * close() first drops any previous channel and selector, so repeated calls replace the
	 * connection instead of adding one. SocketChannel.open(address) connects in blocking mode, and
	 * the channel is then switched to non-blocking, which register requires.
	 */
	public boolean connect() {
		boolean isc = false;
		
		close();
		try {
			mBuff = new cliBuff();
			mLock = new Object();
			mSelector = Selector.open();
			mSc = SocketChannel.open(new InetSocketAddress( 
						Global.Client.SeverInfoxx.mAddr, 
						Global.Client.SeverInfoxx.mPort));
			mSc.configureBlocking(false);
			mSc.register(mSelector, SelectionKey.OP_READ);
			isc = true;
			
			sendEvent(this.mCurSucEvent);
			
			// When connect runs from reConnect on this thread, the state is RUNNABLE, so start is
			// skipped.
			if (this.getState() != Thread.State.RUNNABLE) {
				start();
			}
		} catch(Exception e) {
			if (mSc != null) {
				try {
					mSc.close();
				} catch(Exception e2) {
				}
				mSc = null;
			}
			Log.e("BrClient.connect", e.toString());
			sendEvent(this.mCurFailEvent);
		}
		return isc;
	}
	
	private void reConnect() {
		if ((mStop == false) && (Global.Login.IsLogin == true)) {
			this.mCurSucEvent = cliEvent.RECONNECTED;
			this.mCurFailEvent = cliEvent.RECONNFAILED;
			// Does not return until a connect succeeds or doStop() is called, sleeping RetrySec
			// seconds before every attempt. The reader thread blocks here meanwhile.
			while (mStop == false) {
				this.close();
				SystemClock.sleep(Global.Client.RetrySec*1000);
				if (this.connect() == true) {
					break;
				}
			}
			Log.d("cliChannel.reConnect", "cliChannel reconnected.");
		} else {
			Log.d("cliChannel.reConnect", "cliChannel is in stop state.");
		}
	}
	
	/**
	 * Reports only whether a channel object exists, not whether the peer is reachable.
	 */
	public boolean isConnected() {
		if (mSc == null) { return false; } else { return true; }		
	}
	
	private void closeChannel(SocketChannel sc) {
		if (sc != null) {
			try {
				sc.close();
			} catch(Exception e) {
				Log.e("cliChannel.closeChannel", e.toString());
			}
		}
	}
	
	private void handleRequest(String sdata) {
		brData data = brData.desr(sdata);
		if (data != null) {
			Main.INST.doHandle(data);
		} else {
			Log.e("BrClient.handleRequest", "Parsed data is null");
		}
	}

	private void read(SocketChannel sc) {
		try {
			ByteBuffer buf = ByteBuffer.allocateDirect(READBUF_SIZE);
			int rLen = sc.read(buf);
			// Both -1 (end of stream) and 0 bytes take the else branch and lead to a reconnect.
			if (rLen > 0) {
				// After recv reports data, getStr and parse alternate, so each string cliBuff
				// yields is dispatched until parse returns false or getStr returns null.
				if (mBuff.recv(buf, rLen) == true) {
					do {
						String s = mBuff.getStr();
						if (s == null) {
							Log.e("BrClient.read", "null buff data.");
							return;
						}
						handleRequest(s);
					} while(mBuff.parse());
				}
			} else {
				closeChannel(sc);
				Log.i("cliChannel.read", "Remote closed.");
				reConnect();
			}
		} catch(SocketException e) {
			Log.e("BrClientxxx",  "", e);
			closeChannel(sc);
			reConnect();
		} catch(Exception e) {
			Log.e("cliChannel.read",  "", e);
			closeChannel(sc);
			reConnect();
		}
	}
	
	/**
	 * Frame example: "hi" becomes 6 bytes, a big-endian int 2 (00 00 00 02) followed by the two
	 * UTF-8 bytes. synchronized keeps the read and the update of mLastWrite together, so two
	 * callers never chain to the same predecessor.
	 */
	public synchronized void writeUTF(final String str) {
		// The write runs on its own thread, which first waits for the previous write's thread, so
		// writes reach the socket whole and in call order.
		final Thread prev = mLastWrite;
		Thread th = new Thread(new Runnable() {
			public void run() {
				try {
					if (prev != null) { prev.join(); }
					byte[] b = str.getBytes("UTF-8");
					ByteBuffer buf = ByteBuffer.allocateDirect(b.length + 4);
					buf.putInt(b.length);
					buf.put(b);
					buf.flip();
					// A non-blocking write may take only part of the frame; write the rest.
					while (buf.hasRemaining()) { mSc.write(buf); }
				} catch (ClosedChannelException e) {
					// logging-out --> not an error
					if (Global.Login.Id != null) {
						Log.e("BrClient.writeUTF", e.toString());
					}
				} catch(Exception e) {
					Log.e("BrClient.writeUTF", e.toString());
				}
			}
		});
		th.start();
		mLastWrite = th;
	}
	
	/**
	 * Reads the addr, port, ver, newpkg, msg and suc elements from the XML reply at url. Any
	 * exception yields null.
	 */
	public CliSrvInfo getSrv(String url) {
		CliSrvInfo si = null;
		try {
			String s = WebUtil.get(url);
			xmlParser xp = new xmlParser(s);
			String addr = xp.getText("addr");
			int port = xp.getInt("port");
			String ver = xp.getText("ver");
			String np = xp.getText("newpkg");
			String msg = xp.getText("msg");
			String suc = xp.getText("suc");
			si = new CliSrvInfo(addr,port,ver,np,suc,msg);
		} catch(Exception e) {
			Log.e("brClient.getSrv", e.toString());
		}
		return si;
	}
	
	public void run() {
		boolean flag = false;
		while(flag == false) {
			try {
				// mStop is checked once per loop turn, so a stop set during select is seen after
				// at most mReadTimeout seconds.
				synchronized(mLock) {
					if (mStop == true) {
						flag = true;
						Log.d("cliChannel.handleIO", "stop signal.");
						break;
					}
				}
			} catch(Exception e2) {
				Log.e("cliChannel.handleIO", "Fail to check stop signal.");
			}
			try {
				mSelector.select(this.mReadTimeout*1000);
		        Iterator<SelectionKey> iter = mSelector.selectedKeys().iterator();
		        while (iter.hasNext()) {
		            SelectionKey key = iter.next();
		            if (key.isReadable()) {
		                SocketChannel sc = (SocketChannel) key.channel();
		                read(sc);
		            }
		            // Removing the handled key clears it from the selected set; otherwise the next
		            // turn would process it again.
		            iter.remove();
		        }
			} catch(Exception e) {
				Log.e("cliChannel.handleIO", e.toString());
			}
		}
		Log.d("cliChannel.handleIO", "shutdown.");
	}
	
	public void doStart() {
		mStop = false;
		start();
	}
	
	public void doStop() {
		synchronized (mLock) {			
			mStop = true;
		}
	}
	
	public void doClose() {
		try {
			doStop();
			// join waits for run to return. That can take up to mReadTimeout seconds, or longer
			// while reConnect sleeps between attempts.
			join();

			if (mSelector != null) { mSelector.close(); }
			if (mSc != null) { mSc.close(); }
		} catch(Exception e) {
			Log.e("cliChannel.doClose", e.toString());
		}
	}

}
