/*
 * Forwards every message from the service to Main.INST.handleMsg on this Handler's looper thread.
 * The cases only group message kinds, since every branch ends in the same call. Unknown message
 * kinds go to the base Handler first.
 */
package ttt.htong.mngr;

import android.os.Handler;
import android.os.Message;

import bn.srv.bnType;
import bn.srv.brData;

import ttt.htong.mngr.service.ServiceHandler;

public class CliHandler extends Handler {

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case ServiceHandler.MSG_SRV_REPLY :
			{
				// The cast assumes an MSG_SRV_REPLY message always carries a brData in obj.
				brData data = (brData)msg.obj;
				switch (data.dataType)
				{
					case bnType.LOGIN :
						Main.INST.handleMsg(msg);
						break;
					default :
						Main.INST.handleMsg(msg);
						break;
				}
			}
				break;
			case ServiceHandler.MSG_CONNECT_FAIL :
			case ServiceHandler.MSG_NEW_VER :
			case ServiceHandler.MSG_SRV_MSG :
			case ServiceHandler.MSG_BAD_SRV :
				Main.INST.handleMsg(msg);
				break;
			case ServiceHandler.MSG_LOGIN_STAT :
			case ServiceHandler.MSG_NOTLOGIN_STAT :
				Main.INST.handleMsg(msg);
				break;
			default :
				// The base handling runs before forwarding, so Main still sees unrecognised
				// messages.
				super.handleMessage(msg);
				Main.INST.handleMsg(msg);
				break;
		}
	}
}
