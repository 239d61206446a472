/*
 * A dialog preference that lets the user set six column widths with labelled seek bars and stores
 * them as one string. mWid is the shared state: it is loaded from the default or stored string and
 * pushed into the bars. Each bar's listener records its progress in its holder. On OK, changeWidth
 * copies the holders into mWid, and valueChanged serializes and persists it, then notifies
 * listeners. Cancelling leaves mWid and storage unchanged.
 */
package nn.custom.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import nn.util.logUtil;

import ttt.htong.mngr.Global;

/**
 * 주문정보항목 폭 조정을 하기 위해 커스텀하게 만든 핸들러;;  
 *
 */
public class OrdWidPref extends DialogPreference {
	private int mMin, mMax;
	private Context mCtx;
	private String mDlgMsg, mDefault;
    private static final String androidns="http://schemas.android.com/apk/res/android";
    
    /**
     * mWid mirrors the bar's latest progress and is what changeWidth reads, so the bar itself is
     * never queried on commit.
     */
    private class barInf {
	    public int mWid;
	    public TextView mTxt;
	    public SeekBar mBar;	    
    }
    
    /**
     * There is one holder per column; createBar fills each, and changeWidth reads each.
     */
    private barInf mWait = new barInf();
    private barInf mFrom = new barInf();
    private barInf mTo = new barInf();
    private barInf mCnt = new barInf();
    private barInf mGs = new barInf();
    private barInf mMemo = new barInf();
    
    private widInf mWid = new widInf(); //로딩 및 저장을 위해서만 임시로 사용한다! 
    
    public OrdWidPref(Context context, AttributeSet attrs) { 
	  super(context,attrs); 
	  mCtx = context;
	  mDefault = Global.Pref.OrdWidth.Inf.toString();
	  
	  mDlgMsg = attrs.getAttributeValue(androidns,"dialogMessage");
	  
	  // min is read without a namespace, while max uses the android namespace, so the two XML
	  // attributes are written differently.
	  mMin = attrs.getAttributeIntValue(null,"min",1);
	  // mWid starts from the default string, so the bars have values even before onSetInitialValue
	  // runs.
	  mWid.from(mDefault = Global.Pref.OrdWidth.Inf.toString());
	  mMax = attrs.getAttributeIntValue(androidns,"max", 100);
  }

    
    
	@Override
	protected View onCreateDialogView() {
		final LinearLayout ll = new LinearLayout(mCtx);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setPadding(6,6,6,6);
		
		//--- wait
		createBar(mWait, "경과시간 폭", ll, mWid.Wait );
		//--- from
		createBar(mFrom, "상점명 폭", ll, mWid.From );
        //--- to addr
        createBar(mTo, "목적지 폭", ll, mWid.To );
		//--- order content
		createBar(mCnt, "주문내용 폭", ll, mWid.Cnt );
        //--- gasa
		createBar(mGs, "기사명 폭", ll, mWid.Gs );
        //--- memo
		createBar(mMemo, "특이사항 폭", ll, mWid.Memo );
		
		//--- last ... set values.
		if (shouldPersist()) {
		  // The stored string replaces the values createBar used, so the dialog opens on the saved
		  // widths.
		  String persisted = getPersistedString(mDefault);
		  Log.e("", "wid info. "+ persisted);
		  logUtil.w("wid info. "+ persisted);
		  mWid.from(persisted);
		}
		
		// This is needed because the bars were created with the earlier mWid values.
		refreshProgress();
		      
		return ll;
		 
    }

	
	
	private void createBar(final barInf bi, final String title, LinearLayout ll, int prog) {

		    bi.mTxt = new TextView(mCtx);
			bi.mTxt.setGravity(Gravity.LEFT);
			bi.mTxt.setTextSize(17);
			LinearLayout.LayoutParams prm = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			ll.addView(bi.mTxt, prm);
			bi.mTxt.setText(title);
		      
	        bi.mBar = new SeekBar(mCtx);		    
	        // Max is set before progress, so a width above SeekBar's default maximum of 100 is not
	        // clamped.
	        bi.mBar.setMax(mMax);
	        bi.mBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {	      	
	        	public void onStopTrackingTouch(SeekBar seekBar) {}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				// This also fires for setProgress calls, so bi.mWid follows programmatic values as
				// well as drags; for example, dragging to 40 shows title plus ":40" and stores 40.
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					bi.mTxt.setText(title+":"+progress);
					bi.mWid = progress;
				}
	        });
	        
		    ll.addView(bi.mBar,new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) );
		    bi.mBar.setProgress(prog);

	}

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		refreshProgress();
	}	
	
	
	private void refreshProgress() {
		 mWait.mBar.setMax(mMax); mWait.mBar.setProgress(mWid.Wait);
		 mFrom.mBar.setMax(mMax); mFrom.mBar.setProgress(mWid.From);
		 mTo.mBar.setMax(mMax); mTo.mBar.setProgress(mWid.To);
		 mCnt.mBar.setMax(mMax); mCnt.mBar.setProgress(mWid.Cnt);
		 mMemo.mBar.setMax(mMax); mMemo.mBar.setProgress(mWid.Memo);
		 mGs.mBar.setMax(mMax); mGs.mBar.setProgress(mWid.Gs);
	}
	    //주요 API 
	    // shouldPersist
	    // getPersistedString(defaultRetValue)  .. 여기서, & persistString(value) 
		
	
	  @Override             
	  protected void onSetInitialValue(boolean restore, Object defaultValue) {   
		super.onSetInitialValue(restore, defaultValue);            
	    // Restoring prefers the stored string when persistence is on; otherwise, and when not
	    // restoring, mDefault is parsed, and the supplied defaultValue only goes to the
	    // superclass.
	    if (restore)
		   mWid.from((shouldPersist() ? getPersistedString(mDefault) : mDefault));
	    else {
			   mWid.from(mDefault);
	    }	    
	}
	private void valueChanged() {
		// The string is built after changeWidth has copied in the slider values, and it is
		// persisted before listeners are called.
		String value = mWid.toString();
		if (shouldPersist()) {
			persistString(value);
		}
		callChangeListener(value);
	}
	
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
			// Only OK commits; any other button drops slider moves and keeps the stored widths.
			if (which==DialogInterface.BUTTON_POSITIVE ) {
		    	changeWidth();
		    	valueChanged();
		    	dialog.dismiss();
	    	}
	    }
	    
	    /**
	     * Each holder's tracked progress goes into mWid, so its toString reflects what the dialog
	     * showed.
	     */
	    private void changeWidth () {
	    	mWid.Cnt = mCnt.mWid;
		    mWid.From = mFrom.mWid;
		    mWid.Memo = mMemo.mWid;
		    mWid.Gs = mGs.mWid;
		    mWid.To = mTo.mWid;
		    mWid.Wait = mWait.mWid;
	    }
}
