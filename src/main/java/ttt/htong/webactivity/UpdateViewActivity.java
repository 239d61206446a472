/*
 * Shows remote pages inside this activity's WebView, keyed by the "ID" extra and this app's
 * version name and code. The first page loads on creation. One button loads a second page built
 * from the same query, and the other closes the activity.
 */
package ttt.htong.webactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import nn.util.logUtil;

import ttt.htong.mngr.R;

public class UpdateViewActivity extends Activity
{
	private WebView mWv;
	private Button mBtnClose;
	private Button mBtnAll;
	private String mId;
	private PackageInfo mPkgInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_update_view);
		// Any failure while wiring the views is logged and swallowed, so the activity stays open
		// with whatever was set up before it.
		try
		{
			Intent it = getIntent();
			if(it != null)
			{
				mId = it.getStringExtra("ID");
			}
			getView();
		}
		catch(Exception e)
		{
			Log.e("", "", e);
			logUtil.w("UpdateViewActivity.onCreate", e);
		}
	}
	
	private void getView()throws Exception
	{
		mWv = (WebView) findViewById(R.id.uptv_wv);
		mWv.getSettings().setSupportMultipleWindows(true);
		mWv.setWebViewClient(new WebViewClient() 
		{
		    // Keeps followed links in this same WebView rather than leaving the app.
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url)
		    {
		        // load all links inside the webview
		        view.loadUrl(url);

		        return false;
		    }
		});
		
		mBtnClose = (Button) findViewById(R.id.uptv_btn_close);
		mBtnAll = (Button) findViewById(R.id.uptv_btn_all);
		
		// Read before the first page loads or any click can fire, since both URLs use its version
		// fields.
		mPkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		mBtnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				UpdateViewActivity.this.finish();
			}
		});
		
		mBtnAll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Same query as the first page but a different path; an id of "a b" is sent as
				// "a+b".
				String url = "https://updates.example/updateview/l?type=B&id=" + java.net.URLEncoder.encode(mId) + "&vername=" + mPkgInfo.versionName + "&vercode=" + mPkgInfo.versionCode;
				mWv.loadUrl(url);
			}
		});
		
		String url = "https://updates.example/updateview/view?type=B&id=" + java.net.URLEncoder.encode(mId) + "&vername=" + mPkgInfo.versionName + "&vercode=" + mPkgInfo.versionCode;
		mWv.loadUrl(url);
	}
}
