/*
 * Holds the stored login credentials and turns them into XML and back with the Simple XML
 * Persister. The handler saves this text to a file and reads it back for automatic login. toString
 * returns null if writing fails. fromString keeps the current field values when the input cannot
 * be read.
 */
package ttt.htong.mngr.service;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import nn.util.logUtil;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root
public class dsLogin {
	@Element(required=false)
	public String mId;
	@Element(required=false)
	public String mPw;
	@Element(required=false)
	public String mDevice;	
	public boolean mNoUpdate;
	@Element(required=false)
	public String mManagerType;
	
	public dsLogin() {}
	public dsLogin(String id, String pw, String device, boolean noUpdate, String mngType) {
		mId = id;
		mPw = pw;
		mDevice = device;
		mNoUpdate = noUpdate;
		mManagerType = mngType;
	}
	public String toString() {
		String ret = null;
		try {
			Serializer ser = new Persister();
			StringWriter out = new StringWriter();
			ser.write(this, out);
			ret = out.toString();
			
		} catch (Exception e) {
			Log.e("dsLogin.toString", "Fail parse.", e);
			logUtil.w("dsLogin.toString", e);
		}

		return ret;
	}
	/**
	 * Reads into a temporary instance and copies over only the four annotated fields. Any
	 * exception, including one from null input, is logged and leaves the fields as they were.
	 */
	public void fromString(String src) {
		try {
			Serializer ser = new Persister();
			StringReader in = new StringReader(src);
			dsLogin obj = ser.read(dsLogin.class, in);
			mId = obj.mId;
			mPw = obj.mPw;
			mDevice = obj.mDevice;
			mManagerType = obj.mManagerType;
			in.close();
		} catch (Exception e) {
			Log.e("dsLogin", "fromString", e);
			logUtil.w("dsLogin.fromString", e);
		}
	}	
}
