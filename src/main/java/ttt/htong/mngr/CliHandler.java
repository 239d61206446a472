package ttt.htong.mngr;

import android.os.Handler;
import android.os.Message;

import bn.srv.bnType;
import bn.srv.brData;

public class CliHandler extends Handler {

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 300 :
			{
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
			case 200 :
			case 302 :
			case 303 :
			case 304 :
				Main.INST.handleMsg(msg);
				break;
			case 201 :
			case 202 :
				Main.INST.handleMsg(msg);
				break;
			default :
				super.handleMessage(msg);
				Main.INST.handleMsg(msg);
				break;
		}
	}
}
