/*
 * Shows an incoming share request and lets the user accept it. Callers pass the request to the
 * static init before the screen opens; onCreate then copies the request's member offices into the
 * list and starts a prompt sound. The sound replays after each completion with a 3-second pause
 * until onDestroy raises the static stop flag. Accepting sends a bnAllowShare built from the
 * request's sender and receiver fields and closes the screen; closing only finishes.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import bn.srv.bnAllowShare;
import bn.srv.brAskShare;
import bn.srv.brData;

import java.util.ArrayList;

import nn.com.officeItem;
import nn.com.shareType;
import nn.util.logUtil;

public class ShAskActivity extends Activity {
	
	/**
	 * Static so that init can set it before the activity exists; it is read in getView and again
	 * when OK is pressed.
	 */
	public static brAskShare mAskData = null;
	
	private Button mBtnOk=null, mBtnClose=null;
	
	private ArrayList<officeItem> mData = new ArrayList<officeItem>();
	private ShAskAdpt	mAdpt=null;
	private ListView	mList=null;

	private MediaPlayer mMp = null;

	
	@Override
	protected void onCreate(Bundle sis) {
		super.onCreate(sis);
		setContentView(R.layout.activity_shareask);
		try {
			getView();
			// Runs only if getView succeeded, since both share one try block.
			playSound(R.raw.shareask);
		} catch (Exception e) {
			Log.e("ShAskActivity.onCreate", "", e);
			logUtil.w("ShAskActivity.onCreate", e);
		}
		
	}
	
	private void getView() throws Exception{
		mBtnOk = (Button)findViewById(R.id.shask_btn_ok);
		mBtnClose = (Button)findViewById(R.id.shask_btn_close);
		mList = (ListView)findViewById(R.id.shask_list_ofc);
		mAdpt = new ShAskAdpt(this, R.layout.shareask_item, mData);
		mList.setAdapter(mAdpt);
				
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no request set, OK does nothing and the screen stays open.
				if( mAskData!=null){ 
					Global.Service.sendToService(new bnAllowShare(
							shareType.share
							,mAskData.mFrom
							,mAskData.mFromName
							,mAskData.mTo
							,mAskData.mToName
							,true));
					finish();
				}						
			}
		});
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				finish();
			}
		});
		// Copies the members into the adapter's own list; a missing or empty member list leaves
		// the list blank.
		if( mAskData!=null && mAskData.mMember!=null && mAskData.mMember.size()>0 ){
			for( officeItem  itm : mAskData.mMember){
				mData.add(itm);
				mAdpt.notifyDataSetChanged();
			}						
		}
	}
	
	private void handleRequest(brData req){
	}
	
	public static void doHandle(brData req) {
	}
	
	/**
	 * Static and reset to false only in init, so after a destroy the sound stays silent until init
	 * is called again.
	 */
	private static boolean mPlayStop = false;
	
	@Override
	public void onDestroy(){
		try {
			// Raised before the player is stopped, so callbacks and the posted replay that run
			// later see it and do not start playback.
			mPlayStop = true;
			if( mMp!=null ){ 
				mMp.stop();
				mMp.release();
				// Clearing the field also makes the mMp==mp check in a pending replay fail.
				mMp = null;
			}
			
		} 
		catch (Exception e) {
			Log.e("ShAskActivity", "", e);			
			logUtil.w("ShAskActivity.onDestroy", e);
		}

		super.onDestroy();
	}
	
	private void playSound(int res) throws Exception{
		mMp = MediaPlayer.create(ShAskActivity.this, res);
		mMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {			
			@Override
			public void onPrepared(MediaPlayer mp) {
				if( !mPlayStop ) mp.start();				
			}
		});		
		// replay the sound with a pause until the activity is closed; the pause is posted, so the UI
		// thread goes on meanwhile
		mMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mp) {
				try {					
					if( !mPlayStop ){
						new Handler(getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								// The identity check keeps a player that onDestroy has already
								// released from being started.
								if( !mPlayStop && mMp==mp ) mp.start();
							}
						}, 3000);
					}
									
				} catch (Exception e) {
					Log.e("ShAskActivity", "", e);			
					logUtil.w("ShAskActivity.playSound", e);
				}				
			}
		});
	}
	
	/**
	 * Must be called before the activity is launched; it clears the stop flag left by the previous
	 * screen.
	 */
	public static void init(brAskShare data){
		mPlayStop = false;
		mAskData = data;
	}

	
}
