/*
 * Plain holder filled once by its constructor, each parameter going to the field of the same name.
 */
package nn.ncallui;

/**
 * Server address as the old gate answer gave it. mSuc is the raw text ("suc" on success).
 */
public class CliSrvInfo {
	public String mAddr;
	public int mPort;
	public String mVer;
	public String mNewPkg;
	public String mSuc;
	public String mMsg;

	public CliSrvInfo(String addr, int port, String ver, String newpkg, String suc, String msg) {
		mAddr = addr;
		mPort = port;
		mVer = ver;
		mNewPkg = newpkg;
		mSuc = suc;
		mMsg = msg;
	}
}
