/*
 * Keeps one TCP connection to a server on a non-blocking SocketChannel, which a single thread
 * reads in a loop on a Selector. Each string that cliBuff assembles from incoming bytes goes to
 * handleRequest, which passes data to the ServiceHandler and records keep-alive replies.
 * checkServerConnect runs after every select, sends alive probes, and calls reConnect when a reply
 * is missing or wrong. Writes go out on short-lived threads as length-prefixed UTF-8 frames.
 * connect closes any earlier connection before it opens a new one and starts the read thread, and
 * setSH must come first, because every connect result is reported through the handler.
 */
package ttt.htong.mngr.service;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import bn.srv.bnAlive;
import bn.srv.bnType;
import bn.srv.brAlive;
import bn.srv.brData;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import nn.ncallui.WebUtil;
import nn.util.cliBuff;
import nn.util.logUtil;
import nn.util.xmlParser;
import nn.web.srvInfOffice;

import ttt.htong.mngr.BrSrvInfo;
import ttt.htong.mngr.Global;
import ttt.htong.mngr.cliEvent;

public class BrCli
{

    /**
     * Capacity of the direct buffer that each read call allocates, so one read takes at most this
     * many bytes and a longer message arrives over several reads.
     */
    public static int READBUF_SIZE = 1024;

    private SocketChannel mSc;
    private Selector mSelector;
    private cliBuff mBuff;
    /**
     * Seconds the selector waits per loop; the read thread sets it to 3 when it starts, which
     * gives select a limit of 3000 ms.
     */
    private int mReadTimeout = 1;

    private Object mLock = new Object();
    /**
     * 0 lets the read loop run; close sets 1 to end it, and connect and setAutoMode set it back to
     * 0. The retry thread tests it only once, on entry.
     */
    private AtomicInteger mStop = new AtomicInteger();

    /**
     * Events sent after a successful or failed connect; the retry thread switches them to
     * RECONNECTED and RECONNFAILED, and nothing here switches them back.
     */
    private cliEvent mCurSucEvent = cliEvent.CONNECTED;
    private cliEvent mCurFailEvent = cliEvent.CONNFAILED;

    private BrSrvInfo mSrvInfo = null;

    private ServiceHandler mSH = null;
    
    /**
     * Path under the app's files directory, passed to getPort on every connect; it stays null when
     * the constructor gets no context or getFilesDir fails.
     */
    private String mSeqPath = null;

    private Thread mRun = null;

    /**
     * The retry thread of reConnect, or null. Only one runs at a time, and a close() from any other
     * thread ends it.
     */
    private volatile Thread mRetry = null;
    
    /**
     * Value of the outstanding alive probe; 0 means no probe is pending.
     */
    private int mLastCheck = 0;
    /**
     * Value from the latest alive reply; a probe counts as answered when this equals mLastCheck +
     * 1.
     */
    private long mRecvCheck = 0;
    /**
     * Whole seconds, from System.nanoTime, of the last probe-state reset or probe send.
     */
    private long mLastCheckTime = 0;

    public BrCli(Context ctx)
    {
        mCurSucEvent = cliEvent.CONNECTED;
        mCurFailEvent = cliEvent.CONNFAILED;
        
        checkSeqPath(ctx);
    }

    public void setSH(ServiceHandler sh)
    {
        mSH = sh;
    }

    /**
     * Ends a retry thread other than the caller and stops the read thread, waiting for each, before
     * closing the channel and selector, so the loop never selects on a closed selector. Don't call
     * this from the read thread, because join would then wait on itself.
     */
    public void close()
    {
        try
        {
            // First, so that a connect of the retries cannot clear the stop flag set below.
            Thread retry = mRetry;
            if (retry != null && retry != Thread.currentThread())
            {
                mRetry = null;
                retry.join();
            }

            mStop.set(1);
            Log.d("BrCli.close", "Stop set");

            // Waits for the read loop to see the flag, which happens at the latest when its select
            // times out, up to 3 seconds later.
            if (mRun != null && mRun.isAlive())
                mRun.join();

            // Dropped only after the read thread has ended, since read uses it.
            mBuff = null;

            if (mSc != null)
            {
                try
                {
                    // The socket and the channel are closed in separate try blocks, so a failure
                    // on one still lets the other and the selector close.
                    if (mSc.socket() != null)
                        mSc.socket().close();
                }
                catch (Exception e)
                {
                    Log.e("BrCli.close", "", e);
                    logUtil.w("BrCli.close", e);
                }

                try
                {
                    mSc.close();
                }
                catch (Exception e)
                {
                    Log.e("BrCli.close", "", e);
                    logUtil.w("BrCli.close", e);
                }
            }

            if (mSelector != null)
            {
                try
                {
                    mSelector.close();
                }
                catch (Exception e)
                {
                    Log.e("BrCli.close", "", e);
                    logUtil.w("BrCli.close", e);
                }
            }

            mSc = null;
            mSelector = null;
        }
        catch (Exception e)
        {
            Log.e("BrCli.close", "", e);
            logUtil.w("BrCli.close", e);
        }
    }

    private void sendEvent(cliEvent evt)
    {
        Log.i("BrCli.sendEvent", "Connection event");

        // Runs the handler on the current thread, so mSH must be set before any connect or this
        // throws a NullPointerException.
        mSH.handleCliEvent(evt);
    }

    public boolean initNetwork()
    {
        try
        {
            // A fresh cliBuff for each connection, so bytes left over from an earlier connection
            // are not mixed in.
            mBuff = new cliBuff();

            mSelector = Selector.open();
            // SocketChannel.open with an address connects in blocking mode, so this call waits
            // until the TCP connect completes or fails.
            mSc = SocketChannel.open(new InetSocketAddress(mSrvInfo.mAddr,
                    mSrvInfo.getPort(mSeqPath)));
            // The channel must be non-blocking before register, or register throws
            // IllegalBlockingModeException.
            mSc.configureBlocking(false);

            mSc.register(mSelector, SelectionKey.OP_READ);

            return true;
        }
        catch (Exception e)
        {
            Log.e("GsCli", "initNetowrk", e);
            logUtil.w("BrCli.initNetwork", e);

            // Releases whatever was opened before the failure and nulls the fields, so isConnected
            // reports false and close finds nothing stale.
            if (mSc != null)
            {
                if (mSc.socket() != null)
                {
                    try
                    {
                        mSc.socket().close();
                    }
                    catch (Exception ex)
                    {
                        Log.e("GsCli", "connect", ex);
                        logUtil.w("BrCli.initNetwork", ex);
                    }
                }

                try
                {
                    mSc.close();
                }
                catch (Exception ex)
                {
                    Log.e("GsCli", "connect", ex);
                    logUtil.w("BrCli.initNetwork", ex);
                }
                mSc = null;
            }

            if (mSelector != null)
            {
                try
                {
                    mSelector.close();
                }
                catch (Exception ex)
                {
                    Log.e("GsCli", "Close selector", ex);
                    logUtil.w("BrCli.initNetwork", ex);
                }

                mSelector = null;
            }
        }
        
        return false;
    }

    public boolean connect(BrSrvInfo srvInfo)
    {
        // Stored before anything else, so the retry thread's later connect calls reuse this
        // server.
        mSrvInfo = srvInfo;

        // Tears down the earlier channel and read thread first; it also sets the stop flag, which
        // the next line clears.
        close();

        mStop.set(0);

        if (initNetwork())
        {
            // Reported on the calling thread, before the read thread starts.
            sendEvent(mCurSucEvent);

            // close has joined the earlier read thread, so that thread is no longer RUNNABLE and a
            // new one is started for the new selector.
            if (mRun == null || mRun.getState() != Thread.State.RUNNABLE)
            {
                mStop.set(0);
                mRun = new Thread(mThreadMain);
                mRun.start();
            }

            return true;
        }
        else
            sendEvent(mCurFailEvent);

        return false;
    }

    public void setAutoMode()
    {
        // Clears the stop flag and marks the user as logged in, which are the two conditions the
        // retry thread checks before it retries.
        mStop.set(0);
        Global.Login.IsLogin = true;
    }

    /**
     * Retries on a background thread until connect succeeds or a close() from another thread ends
     * it. A call while such a thread runs does nothing. The stop flag and login state are checked
     * only on entry.
     */
    public synchronized void reConnect()
    {
        if (mRetry != null && mRetry.isAlive())
            return;

        (mRetry = new Thread(new Runnable()
        {
            public void run()
            {
                if (mStop.get() == 0 && Global.Login.IsLogin)
                {
                    // Later connect calls report reconnect events instead of first-connect ones.
                    mCurSucEvent = cliEvent.RECONNECTED;
                    mCurFailEvent = cliEvent.RECONNFAILED;

                    do
                    {
                        // close before each pause releases the dead channel; the first attempt
                        // comes RetrySec seconds after the call, for example 5 s when RetrySec is
                        // 5, and every failed attempt waits that long again.
                        close();
                        SystemClock.sleep(Global.Client.RetrySec * 1000);
                    } while (mRetry == Thread.currentThread() && connect(mSrvInfo) != true);
                    
                    Log.d("BrCli.reConnect", "BrCli reconnected.");
                    logUtil.w("BrCli reconnected.");
                }
                else
                {
                    Log.d("BrCli.reConnect", "BrCli is in stop state.");
                    logUtil.w("BrCli is in stop state.");
                }
            }
        })).start();
    }

    public boolean isConnected()
    {
        // Reports only that a channel object is held: read closes the channel on a remote close
        // without nulling mSc, so this stays true until close or a failed initNetwork.
        return (mSc != null);
    }

    private void closeChannel(SocketChannel aChannel)
    {
        // The socket is closed before the channel; failures are only logged, and fields that refer
        // to the channel are not cleared.
        if (aChannel != null)
            try
            {
                if (aChannel.socket() != null)
                    aChannel.socket().close();

                aChannel.close();
            }
            catch (Exception e)
            {
                Log.e("BrCli.closeChannel", "", e);
                logUtil.w("BrCli.closeChannel", e);
            }
    }
    
    private void handleRequest(String reqData)
    {
        // A null result from desr is logged and dropped below.
        brData data = brData.desr(reqData);
        
        if (data != null)
        {
            logUtil.w("Server data recv. data:" + data.dataType);
            
            // 1052 is the keep-alive reply
            if (data.dataType != bnType.ALIVE)
                initServerCheck();
            
            if (data.dataType != bnType.ALIVE)
                mSH.handleRequest(data);
            else
                mRecvCheck = ((brAlive)data).mVal;
        }
        else
        {
            Log.e("BrCli.handleRequest", "Parsed data is null");
            logUtil.w("Parsed data is null");
        }
    }

    private void read(SocketChannel aChannel)
    {
        try
        {
            ByteBuffer buff = ByteBuffer.allocateDirect(READBUF_SIZE);
            int read = aChannel.read(buff);

            // -1 means the peer closed the connection; 0 is treated the same way, closing this
            // channel and starting the retry thread.
            if (read <= 0)
            {
                closeChannel(aChannel);

                Log.i("BrCli.read", "Remote closed.");
                logUtil.w("Remote closed.");

                reConnect();

                return;
            }

            // When recv returns true, strings are taken and handled one by one, continuing while
            // parse returns true.
            if (mBuff.recv(buff, read))
            {
                do
                {
                    String reqData = mBuff.getStr();

                    if (reqData == null)
                    {
                        Log.e("BrCli.read", "null buff data.");
                        logUtil.w("null buff data.");

                        // A null string ends the handling for this read call.
                        return;
                    }

                    handleRequest(reqData);
                } while (mBuff.parse());
            }
        }
        catch(SocketException e)
        {
            // Unlike other failures, a SocketException is only logged and the channel stays open.
            Log.e("BrCli.read socketexception", "", e);
            logUtil.w("BrCli.read", e);
        }
        catch (Exception e)
        {
            Log.e("BrCli.read", "", e);
            logUtil.w("BrCli.read", e);
            
            closeChannel(aChannel);
        }
    }

    /**
     * Returns at once and writes on a new thread for each call; the method lock covers only
     * starting that thread, so the frames of two calls may go out in either order.
     */
    public synchronized void writeUTF(final String data)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    byte[] utf8 = data.getBytes("UTF-8");
                    
                    // A frame is a 4-byte big-endian length followed by the UTF-8 bytes; for
                    // example "hi" gives 6 bytes: 00 00 00 02 68 69.
                    ByteBuffer aBuff = ByteBuffer.allocateDirect(utf8.length + 4);
        
                    aBuff.putInt(utf8.length);
                    aBuff.put(utf8);
                    aBuff.flip();
        
                    // A non-blocking write may take only part of the frame, so the rest follows;
                    // mLock keeps another write's bytes out of the frame meanwhile.
                    synchronized (mLock)
                    {
                        while (aBuff.hasRemaining())
                            mSc.write(aBuff);
                    }
                }
                catch(ClosedChannelException e)
                {
                    // The closed-channel error goes to Log only while Global.Login.Id is set;
                    // logUtil always records it.
                    if (Global.Login.Id != null)
                        Log.e("BrCli.writeUTF", "", e);
                    
                    logUtil.w("BrCli.writeUTF", e);
                }
                catch (Exception e)
                {
                    Log.e("BrCli.writeUTF", "", e);
                    logUtil.w("BrCli.writeUTF", e);
                }
            }
        }).start();
    }

    public BrSrvInfo getSrv(String url)
    {
        try
        {
            // addr, port, ver, newpkg, msg and suc are read from the XML text that WebUtil.get
            // returns for url.
            String xml = WebUtil.get(url);
            xmlParser p = new xmlParser(xml);
            String addr;
            int port;
            String ver, newPkg, msg;
            boolean suc;

            addr = p.getText("addr");
            port = p.getInt("port");
            ver = p.getText("ver");
            newPkg = p.getText("newpkg");
            msg = p.getText("msg");
            // suc is true only when the text is "suc" in any letter case; null text gives false.
            suc = "suc".equalsIgnoreCase(p.getText("suc"));

            // Fields this format lacks are given null, 0 and 1.
            return new BrSrvInfo(addr, port, ver, newPkg, suc, msg, null, 0, 1);
        }
        catch (Exception e)
        {
            Log.e("brClient.getSrv", "", e);
            logUtil.w("BrCli.getSrv", e);

            // Any failure, in the fetch or in the parse, returns null, so callers must check the
            // result.
            return null;
        }
    }

    public BrSrvInfo getSrv2(String url)
    {
        try
        {
            String xml = WebUtil.get(url);
            // Same as getSrv, but parsed by srvInfOffice, which also supplies market, version code
            // and listen count.
            srvInfOffice o = srvInfOffice.from(xml);
            
            return new BrSrvInfo(o.mSrvInf.mAddr,
                    o.mSrvInf.mPort,
                    o.mSrvInf.mVer,
                    o.mSrvInf.mNewPkg,
                    o.mSuc,
                    o.mMsg,
                    o.mSrvInf.mMarket,
                    o.mSrvInf.mVerCode,
                    o.mSrvInf.mListenCount);
        }
        catch (Exception e)
        {
            Log.e("brClient.getSrv", e.toString());
            logUtil.w("BrCli.getSrv2", e);
            
            return null;
        }
    }
    
    private void checkSeqPath(Context ctx)
    {
        if (ctx != null)
        {
            try
            {
                File path = ctx.getFilesDir();
                
                mSeqPath = path.getAbsolutePath() + "/socketseq";
            }
            catch(Exception e)
            {
                logUtil.w("BrCli.checkSeqPath", e);
            }
        }
    }

    private void initServerCheck()
    {
        // Whole seconds from the monotonic nanoTime clock, so wall-clock changes do not affect the
        // timing.
        mLastCheckTime = System.nanoTime() / 1000000000;
        // mLastCheck 0 marks no probe pending, and mRecvCheck 1 equals 0 + 1, so the state reads
        // as answered.
        mLastCheck = 0;
        mRecvCheck = mLastCheck + 1;
        
        Log.d("BrCli.initServerCheck", "Initialize server check.");
    }
    
    private void checkServerConnect() throws Exception
    {
        logUtil.w("Check server connection");
        
        long current = System.nanoTime() / 1000000000;
        long diff = current - mLastCheckTime;
        
        // A probe is pending and at least KeepAliveCheck seconds have passed; for example, with
        // KeepAliveCheck 10, probe 345 sent at second 12345 with no reply of 346 by second 12355
        // leads to reConnect.
        if (mLastCheck != 0 && diff >= Global.Config.KeepAliveCheck)
        {
            if (mRecvCheck != mLastCheck + 1)
            {
                Log.e("GsCli.checkServerConnect", "Server check value is wrong. try reconnct. req:" + mLastCheck + ", recv:" + mRecvCheck);
                logUtil.w("Server check value is wrong. try reconnct. req:" + mLastCheck + ", recv:" + mRecvCheck);
                
                // Reset first, so the check does not fire again on the next loop while the retry
                // thread is working.
                initServerCheck();
                reConnect();
                
                return;
            }
        }
        
        if (mLastCheck == 0)
        {
            Log.d("BrCli", "Server check skip.");
            logUtil.w("Server check skip.");
        }
        else
        {
            // Reply matched: the reset makes the next probe wait another KeepAlive seconds.
            if (mLastCheck != 0 && mRecvCheck == mLastCheck + 1)
            {
                Log.d("BrCli", "Server check is ok.");
                logUtil.w("Server check is ok.");
                initServerCheck();
            }
            else
            {
                // A probe is pending without a matching reply, but its KeepAliveCheck window has
                // not passed yet.
                Log.d("BrCli", "Server check is unknown state.");
                logUtil.w("Server check is unknown state.");
            }
        }

        // diff was computed before any reset above, so a probe can still be sent in the same call
        // that has just reset the state.
        if (diff > Global.Config.KeepAlive)
        {
            // The probe value is the current second count mod 1000, so 12345 gives 345 and the
            // server's reply must carry 346; a count ending in 000 gives 0, which reads as no
            // probe pending, so that probe is never checked.
            mLastCheck = (int)(current % 1000);
            mLastCheckTime = current;

            this.writeUTF(new bnAlive(mLastCheck).toString());
            
            logUtil.w("Send alive");
            Log.d("BrCli.checkServerConnect", "Send alive");
        }
    }
    
    /**
     * Body of the read thread: it selects, reads readable keys, then runs the keep-alive check,
     * and repeats until mStop becomes nonzero.
     */
    private Runnable mThreadMain = new Runnable()
    {
        public void run()
        {
            mReadTimeout = 3;

            // Starts with no probe pending, so the first probe goes out once more than KeepAlive
            // seconds have passed.
            initServerCheck();
            
            while (mStop.get() == 0)
            {
                try
                {
                    if (mSelector != null)
                    {
                        // Waits up to 3000 ms, so the keep-alive check runs at least that often
                        // even with no data, and close's join returns within about that time.
                        mSelector.select(1000 * mReadTimeout);
                        Log.d("BrCli", "select return");
                        logUtil.w("Select return");

                        Set<SelectionKey> keys = mSelector.selectedKeys();
                        Iterator<SelectionKey> j = keys.iterator();

                        while (j.hasNext())
                        {
                            SelectionKey key = j.next();

                            // The selector never clears its selected-key set on its own, so each
                            // key is removed before handling, or it would come back after the next
                            // select.
                            j.remove();

                            if (key.isReadable())
                            {
                                SocketChannel aChannel = (SocketChannel) key.channel();

                                read(aChannel);
                            }
                        }

                        checkServerConnect();
                    }
                }
                catch (Exception e)
                {
                    // Errors are logged and the loop keeps going; only the stop flag ends it.
                    Log.e("BrCli.run", "", e);
                    logUtil.w("BrCli.mThreadMain", e);
                }
            }

            Log.d("BrCli.run", "BrCli shutdown.");
            logUtil.w("BrCli shutdown.");
        }
    };
}
