/*
 * Plays a one-shot notification sound for four call events (order, assign, complete, cancel),
 * either from bundled raw resources or from sound URIs kept in Global.Pref.Alarm. Each sound gets
 * its own MediaPlayer, which is prepared with the blocking prepare(). Playback is started from the
 * prepared listener, and the player releases itself in its completion listener. With UseSelfVol
 * on, the prepared listener sets the music stream to SelfVol percent of its maximum, and the
 * completion listener restores the level kept in mPrevSysVol. Failures are logged and swallowed,
 * so callers never see an exception.
 */
package ttt.htong.mngr;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import nn.util.logUtil;

public class Alarm {
	/**
	 * Music stream volume saved before the override and restored on completion. All players share
	 * this one value: the first onPrepared saves it, the first completion restores it and sets -1.
	 */
	private static int mPrevSysVol = -1;
	/**
	 * UseDefAlarm picks the bundled sound for the event; otherwise the URI string saved for that
	 * event is parsed and played. A null type makes the switch throw, and the catch below logs it.
	 */
	public static void play(final Context ctx, final alarmType type) { 
		try {
			Uri defaultUri;
			defaultUri = Uri.parse(Global.Pref.Alarm.Order);
			if (Global.Pref.Alarm.UseDefAlarm == true) {
				switch (type) {
				case order:
					playSound(ctx, R.raw.call_reg);
					break;
				case assign:
					playSound(ctx, R.raw.call_assign);
					break;
				case complete:
					playSound(ctx, R.raw.call_done);
					break;
				case cancel:
					playSound(ctx, R.raw.call_cancel);
					break;
				}
			} else {
				switch (type) {
				case order:
					playSound(ctx, Uri.parse(Global.Pref.Alarm.Order));
					break;
				case assign:
					playSound(ctx, Uri.parse(Global.Pref.Alarm.Assign));
					break;
				case complete:
					playSound(ctx, Uri.parse(Global.Pref.Alarm.Complete));
					break;
				case cancel:
					playSound(ctx, Uri.parse(Global.Pref.Alarm.Cancel));
					break;
				}
			}
		} catch (Exception e) {
			Log.e("Main.alarm", "", e);
			logUtil.w("Alarm.play(1)",e);
		}
    }
	
	/**
	 * mp is declared before the try so the catch can release a player whose setDataSource or
	 * prepare threw, for example on a URI that no longer resolves.
	 */
	private static void playSound(final Context ctx, final Uri uri) {
		MediaPlayer mp = null;
		try {
			mp = new MediaPlayer();
			mp.setLooping(false);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		        public void onCompletion(MediaPlayer mp2) {
		    		if (Global.Pref.Alarm.UseSelfVol == true && mPrevSysVol >= 0) {
		    			AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		    			am.setStreamVolume(AudioManager.STREAM_MUSIC,mPrevSysVol, 0);
		    			mPrevSysVol = -1;
		    		}
		    		mp2.release();
		        }
		    });
	    	mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            public void onPrepared(MediaPlayer mp2) {
	            	if (Global.Pref.Alarm.UseSelfVol == true) {
	            		AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
	            		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	            		// The level is saved only when nothing is saved yet, so a second alarm
	            		// that starts before the first completes does not record the already
	            		// raised level as the one to restore.
	            		if (mPrevSysVol < 0) mPrevSysVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	            		if (max > 0) {
	            			// The value is a percent of the maximum, truncated: max 15 with
	            			// SelfVol 60 gives 9, and SelfVol 33 gives 4.95, which the cast makes
	            			// 4.
	            			int sv = (int)(max * (Global.Pref.Alarm.SelfVol/100F));
	            			am.setStreamVolume(AudioManager.STREAM_MUSIC, sv, 0);
	            		}
	            	}
	                mp2.start();
	            }
	        });
			mp.setDataSource(ctx, uri);
			mp.prepare();
		} catch (Exception e) {
			Log.e("Main.playSound", "", e);
			logUtil.w("Alarm.playSound(1)",e);
			if (mp != null) mp.release();
		}
    }
	
	/**
	 * Uses the same volume handling as the URI version, but the data source is the slice of the
	 * package described by the raw resource's file descriptor.
	 */
	private static void playSound(final Context ctx, int resId) 
    {
		try {
			MediaPlayer mp = new MediaPlayer();
			AssetFileDescriptor afd = ctx.getResources().openRawResourceFd(resId);
			mp.setLooping(false);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// setDataSource has finished with the descriptor by the time it returns, so it is
			// closed before prepare.
			afd.close();
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            public void onPrepared(MediaPlayer mp) {
	            	if (Global.Pref.Alarm.UseSelfVol == true) {
	            		AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
	            		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	            		if (mPrevSysVol < 0) mPrevSysVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	            		if (max > 0) {
	            			int sv = (int)(max * (Global.Pref.Alarm.SelfVol/100F));
	            			am.setStreamVolume(AudioManager.STREAM_MUSIC, sv, 0);
	            		}
	            	}
	                mp.start();
	            }
	        });
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		        public void onCompletion(MediaPlayer mp) {
		    		if (Global.Pref.Alarm.UseSelfVol == true && mPrevSysVol >= 0) {
		    			AudioManager am = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		    			am.setStreamVolume(AudioManager.STREAM_MUSIC,mPrevSysVol, 0);
		    			mPrevSysVol = -1;
		    		}
		    		mp.release();
		        }
		    });
			mp.prepare();
		} catch (Exception e) {
			Log.e("Main", "playSound", e);
			logUtil.w("Alarm.playSound(2)",e);
		}
    }
}
