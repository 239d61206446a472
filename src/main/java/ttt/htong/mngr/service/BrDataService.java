/*
 * Android service that owns the server client. onCreate builds a BrCli, a NotiManager and a
 * ServiceHandler, links the client and the handler both ways, and wraps the handler in a Messenger
 * that bound components receive. The service is sticky, so after the system kills and restarts it,
 * onStartCommand gets a null intent, tries an automatic login and reloads the preferences from a
 * file. onDestroy clears notifications and closes the client.
 */
package ttt.htong.mngr.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import nn.util.logUtil;

import ttt.htong.mngr.Global;
import ttt.htong.mngr.R;

public class BrDataService extends Service
{
    private int NOTIFICATION = 0;

    private BrCli mCli = null;
    private NotiManager mNM = null;
    private ServiceHandler mSH = null;
    private Messenger mMessenger = null;
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder
    {
        BrDataService getService()
        {
            return BrDataService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Bound components get the Messenger's binder, so they send Messages that the
        // ServiceHandler handles.
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate()
    {
        // Set up before the objects built next, whose code logs through logUtil and reads Global.
        logUtil.init(this);
        
        Global.init(this);

        mCli = new BrCli(this);
        mNM = new NotiManager(this, getResources().getString(R.string.app_name));
        mSH = new ServiceHandler(mCli, this, mNM);
        mMessenger = new Messenger(mSH);
        
        // Must happen before any connect, because BrCli reports connect results straight to this
        // handler.
        mCli.setSH(mSH);

        Log.i("GsDataService.onCreate", "Service created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.i("GsDataService", "Received start id " + startId + ": " + intent);

        // A null intent means the system restarted the sticky service after killing it.
        if (intent == null)
        {
            Log.i("GsDataService", "Service restart. try auto login.");
            
            mSH.tryAutoLogin();
            
            // Reads the prefinfo file in the files directory; fromString ignores null text or
            // invalid XML and keeps the current preferences.
            Global.Pref.fromString(Global.Util.readFileText(getFilesDir() + "/prefinfo", false));
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        mNM.cancelAll();

        // close() waits for a retry thread and the read thread to end, so onDestroy blocks until
        // then.
        if (mCli != null)
            mCli.close();

        Log.i("GsDataService.onDestroy", "Service destroyed");
    }
}
