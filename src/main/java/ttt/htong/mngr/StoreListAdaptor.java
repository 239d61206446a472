/*
 * Adapts a list of stores to list rows, keeping a holder in each row's tag so its views are looked
 * up once per inflation. Rows for the logged-in office show the name, an optional id, the balance,
 * the payer, a disabled background and a connection-state icon taken from Global.Data.StState;
 * rows for other offices stay blank.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.stConState;
import nn.com.stConStateType;
import nn.com.storeInf;

public class StoreListAdaptor extends ArrayAdapter<storeInf> {
	
	/**
	 * The same list the ArrayAdapter was built on, so changes made through the adapter appear here
	 * and positions match.
	 */
	ArrayList<storeInf> data = null;
	listType mType = listType.none;
	Context context;
	int layoutResourceId;
	
	public StoreListAdaptor(Context ctx, int vLayoutId, ArrayList<storeInf> vData) {
		super(ctx, vLayoutId, vData);
		layoutResourceId = vLayoutId;
		context = ctx;
		data = vData;
	}

	static class storeHolder {
		TextView txtName;
		TextView txtId;
		TextView txtRemain;
		ImageView imgState;
		TextView txtPayer;
	}
	
	@Override
	public View getView(int vPosition, View vConv, ViewGroup vParent) {
		storeHolder vHolder = null;
		
		// A store of another office is not filled below, so it gets a new, blank row rather than a
		// recycled one that still shows the store bound before.
		if(vConv == null || (data.size() > vPosition && data.get(vPosition).isOtherOfc(Global.Login.OfcSeq))) {
			// The context must be an Activity for getLayoutInflater, and the layout must hold the
			// name, id, remain and payer views, since their text sizes are set without null
			// checks.
			LayoutInflater vInf = ((Activity)context).getLayoutInflater();
			vConv = vInf.inflate(layoutResourceId, vParent, false);
			vHolder = new storeHolder();
			
			vHolder.txtName = (TextView)vConv.findViewById(R.id.txt_store_name);
			vHolder.txtId = (TextView)vConv.findViewById(R.id.txt_store_id);
			vHolder.txtRemain = (TextView)vConv.findViewById(R.id.txt_store_remain);
			
			vHolder.txtName.setTextSize(Global.List.FontSize);
			vHolder.txtId.setTextSize(Global.List.FontSize);
			vHolder.txtRemain.setTextSize(Global.List.FontSize);
			
			vHolder.imgState = (ImageView)vConv.findViewById(R.id.img_st_state);
			vHolder.txtPayer = (TextView)vConv.findViewById(R.id.txt_store_payer);
			
			vHolder.txtPayer.setTextSize(Global.List.FontSize);
			
			vConv.setTag(vHolder);
		} else {
			vHolder = (storeHolder)vConv.getTag();
		}
		
		// A position past the end of data returns the row unchanged.
		if(data.size() > vPosition) {
			storeInf vStore = data.get(vPosition);
			
			if(!vStore.isOtherOfc(Global.Login.OfcSeq)) {
				vHolder.txtName.setText(vStore.mName);
				if(vHolder.txtId != null) {
					vHolder.txtId.setVisibility(Global.Pref.StList.mShowId ? View.VISIBLE : View.GONE);
					if(Global.Pref.StList.mShowId) {
						vHolder.txtId.setText(vStore.mId);
					}					
				}
				
				if(vHolder.txtRemain != null) {
					vHolder.txtRemain.setVisibility(Global.Pref.StList.mShowRemain ? View.VISIBLE : View.GONE);
					if(Global.Pref.StList.mShowRemain) {
						// The balance reads as toMoney plus the won suffix, or as empty under
						// hideMoney; stores without prepay get the not-applied prefix before the
						// amount.
						String vMon = "";
						if(!Global.Manager.hideMoney()) {
							vMon = Global.Util.toMoney(vStore.mRemain) + "원";
						}
						if(vStore.mPrePay) {
							vHolder.txtRemain.setText(vMon);
						} else {
							vHolder.txtRemain.setText("(미적용)" + vMon);
						}
					}
					
					// This hide setting overrides the text set just above.
					if(Global.Manager.isHide("HIDE_STOREREMAIN")) {
						vHolder.txtRemain.setText("");
					}
				}
				
				if(vHolder.txtPayer != null) {
					vHolder.txtPayer.setText((vStore.mPayer != null ? vStore.mPayer : ""));
				}
				
				// Both branches set a color, so a recycled row from a disabled store does not keep
				// its background.
				if(!vStore.mEnable) {
					vConv.setBackgroundColor(Global.List.Color.StoreDisable);
				} else {
					vConv.setBackgroundColor(Color.TRANSPARENT);
				}

				updateState(vPosition, vHolder);				
			}
		}
		
		return vConv;
	}

	/**
	 * The first state entry matching this store sets the icon: login shows the login icon, any
	 * other state the logout icon, and no entry no icon. mSeq is compared with equals, so it must
	 * be non-null.
	 */
	private void updateState(int vPosition, storeHolder vHolder) {
		storeInf vStore = data.get(vPosition);
		if(vStore != null) {
			// The icon is cleared first, so a recycled row does not keep the previous store's icon
			// when no state entry matches.
			vHolder.imgState.setImageDrawable(null);
			for(stConState vState : Global.Data.StState) {
				if(vStore.mSeq.equals(vState.mStore)) {
					vHolder.imgState.setImageResource((vState.mState == stConStateType.login
							? R.drawable.gs_login_16_tr
							: R.drawable.gs_logout_16_tr));
					break;
				}
			}			
		}
	}

}
