/*
 * Renders order rows for a list, using a view holder so views are looked up and styled only when a
 * row is first inflated. On inflation, each of the six column views gets a zero width and a layout
 * weight from Global.Pref.OrdWidth.Inf, so the columns split the row width by those weights, and
 * five of them get the list font size. On every call, the row is filled from the order at that
 * position: wait time, store, destination, count, and a rider column built by rules where later
 * checks overwrite earlier ones. The row background comes from the order color or from alternating
 * stripes.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.changeState;
import nn.com.ordInf;
import nn.com.ordState;
import nn.util.timeUtil;

public class OrderListAdaptor extends ArrayAdapter<ordInf> {
	int layoutResourceId;
	Context context;
	/**
	 * Same list that is passed to the ArrayAdapter constructor, so items added to it outside are
	 * what get(position) reads here.
	 */
	ArrayList<ordInf> data = null;
	listType mType = listType.none;
	
	/**
	 * Gives a short label for four order states; a null state, and any state not listed, gives an
	 * empty string.
	 */
	private String getOrdState(ordInf inf){
		if( inf.STATE==null) return "";
		switch (inf.STATE) {
		case cancel:
			return "취소";
		case card:
			return "카드";
		case delivery:
			return "배달";
		case complete:
			return "완료";
		default:
			return "";
		}
	}
	
	/**
	 * Gives a delay label for the two store-delay states and an empty string for any other; there
	 * is no null check here, so the caller must pass a non-null state.
	 */
	private String fromState(changeState state){
		switch (state) {
		case storeDelay1: return "10분";
		case storeDelay2: return "15분";
		default:
			return "";			
		}
	}
	
	public OrderListAdaptor(Context context, int layoutResourceId,ArrayList<ordInf> data){
		super(context,layoutResourceId,data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		OrdHolder holder = null;
		if(row==null){
			// The context must be an Activity, or this cast throws.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent,false);
			holder = new OrdHolder();
			
			holder.txtTime = (TextView)row.findViewById(R.id.txt_wait);
			LinearLayout.LayoutParams mWait = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.Wait);
			holder.txtTime.setLayoutParams(mWait);
			
			holder.txtStore = (TextView)row.findViewById(R.id.txt_store);
			LinearLayout.LayoutParams mStore = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.From);
			holder.txtStore.setLayoutParams(mStore);
			
			holder.txtTo = (TextView)row.findViewById(R.id.txt_to);
			LinearLayout.LayoutParams mTo = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.To);
			holder.txtTo.setLayoutParams(mTo);
			
			holder.txtCnt = (TextView)row.findViewById(R.id.txt_cnt);
			LinearLayout.LayoutParams mCnt = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.Cnt);
			holder.txtCnt.setLayoutParams(mCnt);

			holder.txtGs = (TextView)row.findViewById(R.id.txt_gs);
			LinearLayout.LayoutParams mGs = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.Gs);
			holder.txtGs.setLayoutParams(mGs);

			holder.txtMemo = (TextView)row.findViewById(R.id.txt_memo);
			LinearLayout.LayoutParams mMemo = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,Global.Pref.OrdWidth.Inf.Memo);
			holder.txtMemo.setLayoutParams(mMemo);

			// Styling is applied only at inflation, so a change to FontSize reaches only rows
			// inflated after it; recycled rows keep their old size.
			holder.txtTime.setTextColor(Color.RED);
			holder.txtTime.setTextSize(Global.List.FontSize);
			holder.txtStore.setTextSize(Global.List.FontSize);
			holder.txtTo.setTextSize(Global.List.FontSize);
			holder.txtCnt.setTextSize(Global.List.FontSize);
			holder.txtGs.setTextSize(Global.List.FontSize);
			
			// The tag carries the holder, so a recycled row skips the lookups and layout setup
			// above.
			row.setTag(holder);
			
		}
		else{
			holder = (OrdHolder)row.getTag();			
		}
		// A position past the end of the list leaves a recycled row showing whatever it showed
		// before.
		if( data.size()>position){
			ordInf inf = data.get(position);
			
			// Minutes between registration and completion; example: WAIT giving 5 minutes and wd
			// of 12 with ShowWaitDone on gives "5 (12)", and with WAIT of 0 it gives " (12)".
			int wd = Global.Util.timeDiffMin(inf.REG,inf.DONETIME);
			String wdstr = "";
			if( wd>0 && Global.OfcCfg.ShowWaitDone ) wdstr = " ("+wd+")";
			String wait = (inf.WAIT>0 ? String.valueOf(timeUtil.toMin(inf.WAIT)) : "")+wdstr;
			
			holder.txtTime.setText(wait);
			String sFrom =  inf.FROM;
			// Adds the order's office name when the logged-in office differs from it; example:
			// FROM "A" with mOfcName "B" gives "A(B)".
			sFrom = sFrom +((Global.Login.OfcSeq!=null && !Global.Login.OfcSeq.equals(inf.mOfcSeq) ? "("+inf.mOfcName+")" : ""));
			holder.txtStore.setText(sFrom);
			holder.txtStore.setBackgroundColor(Global.List.Color.getStoreColor(inf));

			String to = inf.TO;
			// Truncation happens only while ToLength is under 300; example: ToLength 10 and a
			// 25-character TO keep the first 10 characters.
			if(to!=null && to.length()>0 && Global.Pref.ToLength<300 )
				to = to.substring(0, (to.length()>Global.Pref.ToLength ? Global.Pref.ToLength : to.length()));
			holder.txtTo.setText(to+((inf.CARD ? "(카)" : "")));
			holder.txtCnt.setText((inf.CNT!=null ? inf.CNT : ""));

			// Reset first, because a recycled row still holds the previous order's rider text and
			// color.
			holder.txtGs.setText("");
			holder.txtGs.setBackgroundColor(Color.TRANSPARENT);
			// Count of assignments for this rider, shown as " (n)" only when above zero.
			int clcnt = Global.Data.getAssignCount(inf.CRNO);
			String clstr = "";
			if( clcnt>0 ) clstr = " ("+clcnt+")";
			
			// The highlight color set here stays, but the text is overwritten below when CRNAME is
			// set or when CHCRNAME applies.
			if( inf.AQCRNAME!=null && inf.DONETIME==null ){
				holder.txtGs.setText(inf.AQCRNAME);
				holder.txtGs.setBackgroundColor(Global.List.Color.ChgAsign);
			}
			
			// Otherwise, when a rider name exists, it replaces any text set above and gets the
			// rider's office name when that office differs from the logged-in one.
			if( inf.STATE==ordState.assignCancel && TextUtils.isEmpty(inf.AQCRNAME)){
				holder.txtGs.setText("");
			}
			else if( inf.CRNAME!=null ){
				holder.txtGs.setText(inf.CRNAME+((Global.Login.OfcSeq!=null && inf.mCrOfcSeq!=null && !Global.Login.OfcSeq.equals(inf.mCrOfcSeq) ? "("+inf.mCrOfcName+")" : ""))+clstr);
			}
			
			// Takes precedence over everything above while the order is not done; example:
			// CHCRNAME "K", CRNAME "J" and a count of 2 give "K (2)".
			if( inf.CHCRNAME!=null &&inf.DONETIME==null){				
				String ch_crname = (TextUtils.isEmpty(inf.CRNAME) ? "" : "<"+inf.CRNAME);
				holder.txtGs.setText(inf.CHCRNAME+ch_crname+clstr);
				holder.txtGs.setBackgroundColor(Global.List.Color.ChgAsign);
			}
			
			int col = Global.List.Color.getOrdColor(inf);
			// Any order color other than opaque black is used for the row; with ColorDiff on, odd
			// rows get 20 less alpha, so alpha 255 at position 3 becomes 235.
			if( col!=0xff000000) {

				int alpha = Color.alpha(col);
				alpha -= (alpha>0 && Global.List.Color.ColorDiff && position%2!=0) ? 20 : 0;  

				// Pulls the red, green and blue channels out of the packed ARGB value so they can
				// be reassembled with the new alpha.
				int red = (col >> 16) & 0xFF;  
				int green = (col >> 8) & 0xFF;  
				int blue = (col >> 0) & 0xFF;  
				row.setBackgroundColor(Color.argb(alpha,red,green,blue));
			}
			else{
				// Otherwise, with ColorDiff on, even rows are transparent and odd rows dark gray
				// (44,44,44).
				if(Global.List.Color.ColorDiff)
					row.setBackgroundColor(position%2==0 ? Color.TRANSPARENT : Color.argb(255, 44, 44, 44));
				else row.setBackgroundColor(Color.TRANSPARENT);
			}
			
			// Set in both branches so a recycled row does not keep the pack highlight from an
			// earlier order.
			if( inf.PACK ) 
				holder.txtTo.setBackgroundColor(Global.List.Color.Pack);
			else holder.txtTo.setBackgroundColor(Color.TRANSPARENT);				
		}
		return row;
	}


	/**
	 * Cached views of one row, stored as the row's tag.
	 */
	static class OrdHolder{
		TextView txtState;
		TextView txtTime;
		TextView txtStore;
		TextView txtTo;
		TextView txtCnt;
		TextView txtGs;
		TextView txtMemo;		
	}
}
