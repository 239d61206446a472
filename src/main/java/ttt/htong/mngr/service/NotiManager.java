/*
 * Thin wrapper around notiUtil, bound to one context and title, that shows and cancels
 * notifications by integer id for the service.
 */
package ttt.htong.mngr.service;

import android.content.Context;

import nn.util.notiUtil;

import ttt.htong.mngr.Main;

public class NotiManager
{
    public static final int NOTI_DEFAULT = 700;
    public static final int NOTI_ORDER = 701;
    
    private Context mCtx = null;
    /**
     * The constructor always replaces this default with its title argument.
     */
    private String mTitle = "예시콜 관리자";
    
    public NotiManager(Context ctx, String title)
    {
        mCtx = ctx;
        mTitle = title;
    }
    
    public void show(int nID, String msg)
    {
        // msg is passed twice, both before and after the title, and Main.class is passed as the
        // activity class.
        notiUtil.show(mCtx, Main.class, msg, mTitle, msg, nID);
    }
    
    public void cancelAll()
    {
        notiUtil.cancelAll(mCtx);
    }
    
    public void cancel(int nID)
    {
        notiUtil.cancel(mCtx, nID);
    }
}
