/*
 * Dialog for registering a new order for a store. When a store is passed in, its delivery
 * addresses are requested at once; otherwise a store list is requested first, and when the reply
 * reaches doHandle the user picks a store, which in turn requests that store's addresses. Address
 * replies fill the destination spinner, and mAddr keeps the same order as the spinner items, so a
 * selected position maps back to an address record. The OK button builds the request text from the
 * check boxes and sends a bnRegOrder, but only after a store has been chosen.
 */
package ttt.htong.mngr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bn.srv.bnRegOrder;
import bn.srv.bnStoreAddr;
import bn.srv.bnStoreList;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brStoreAddr;
import bn.srv.brStoreList;

import nn.com.storeAddr;
import nn.com.storeInf;

public class OrdRegDlg extends Dialog {

	private Context 				mCtx 		= null;
	/**
	 * Store the order will be registered for; set by the constructor or by chooseStore, and null
	 * until then.
	 */
	private storeInf				mSelStore	= null;
	
	private ArrayAdapter<String>	mStoreAdt	= null;
	private ArrayAdapter<String>	mAddrAdt	= null;
	
	private Spinner					mSpTo		= null;
	
	/**
	 * Stores from the last list reply, indexed like mStoreAdt so a picked position maps to a
	 * record.
	 */
	private storeInf[]				mStore		= null;
	/**
	 * Addresses from the last reply, in the same order as the spinner items.
	 */
	private storeAddr[]				mAddr		= null;
	
	public OrdRegDlg(Context context,storeInf selStore) {		
		super(context,android.R.style.Theme_Black);
		
		mCtx = context;
		
		this.setContentView(R.layout.ordreg);
		
		mSelStore = selStore;

		init();
		
		if (mSelStore == null) {
			bnStoreList	stList = new bnStoreList(0,0,false,"",null);
			// Both the store-list and address requests carry cliData 100 before being sent.
			stList.cliData = 100;
			Global.Service.sendToService(stList);
		} else {
			requestAddr();
		}
	}
	
	private void requestAddr() {
		bnStoreAddr		adr = new bnStoreAddr();
		adr.cliData			= 100;
		adr.add(mSelStore.mSeq);
		Global.Service.sendToService(adr);
	}
	
	/**
	 * No-store mode: the user picks the store from mStoreAdt, then its addresses are requested.
	 */
	private void chooseStore() {
		if (mStoreAdt == null) return;
		new AlertDialog.Builder(mCtx).setTitle("상점 선택").setAdapter(mStoreAdt, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the tapped row of mStoreAdt, which was built from mStore in the same
				// order.
				mSelStore = mStore[which];
				((TextView)findViewById(R.id.ordreg_store2)).setText(mSelStore.mName);
				requestAddr();
			}
		}).show();
	}
	
	private void init() {
		TextView		storeView 	= (TextView)findViewById(R.id.ordreg_store2);
		mSpTo 						= (Spinner)findViewById(R.id.ordreg_to);
		final EditText	edtTypeTo 	= (EditText)findViewById(R.id.ordreg_typeto);
		
		final CheckBox 	chkHurry 	= (CheckBox)findViewById(R.id.ordreg_hurry);
		
		final CheckBox 	chkCard 	= (CheckBox)findViewById(R.id.ordreg_card);
		final CheckBox 	chkPack 	= (CheckBox)findViewById(R.id.ordreg_pack);
		final EditText 	txtCmt 		= (EditText)findViewById(R.id.ordreg_cmt);
		
		final EditText	txtPrice	= (EditText)findViewById(R.id.ordreg_price);
		
		final Button 	btnOk		= (Button)findViewById(R.id.ordreg_ok);	
		
		storeView.setText(mSelStore != null ? mSelStore.mName : "");
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a store the button only opens the chooser, so nothing is sent until a
				// store is set.
				if (mSelStore == null) { chooseStore(); return; }
				String 		cnt 	= (chkHurry.isChecked() ? "(즉)" : "");
				// Builds the request text from the hurry mark, one count option and one time
				// option, separated by single spaces. For example hurry plus the first count box
				// with text "A" and the second time box with text "B" gives "(즉) A B"; with
				// nothing checked it is "".
				String 		reqtime = cnt + getCnt(cnt.length() > 0);
				
				reqtime += getTime(reqtime.length() > 0);
					
				int			to		= getAddrSeq();
				// A typed destination wins: getAddrSeq then returns 0 and the typed text is used
				// as the name. The same path runs when no address is selected, so the name can be
				// empty.
				String 		toName  = (to < 1 ? edtTypeTo.getText().toString() : getAddr());
				
				String 		cmt 	= txtCmt.getText().toString();
				int 		price	= Global.Util.toInt(txtPrice.getText().toString());
				
				// Besides the fixed trailing arguments, the request carries the address sequence,
				// destination name, request text, store sequence, card and pack checks, price and
				// comment.
				Global.Service.sendToService(new bnRegOrder(to,toName,reqtime,null,mSelStore.mSeq,chkCard.isChecked(),price,false,chkPack.isChecked(),cmt,null,null,null,null,null,null,0L,0.0,0.0,0.0,false));
				OrdRegDlg.this.dismiss();
			}
		});
	}
	
	/**
	 * Returns the label of the first checked count box, checking them in order 1, 2, 3, so later
	 * checked boxes are ignored. The label gets a leading space when add is true, meaning text
	 * already comes before it.
	 */
	private String getCnt(boolean add) {
		final CheckBox 	chkCnt1	= (CheckBox)findViewById(R.id.ordreg_cnt1);
		final CheckBox 	chkCnt2	= (CheckBox)findViewById(R.id.ordreg_cnt2);
		final CheckBox 	chkCnt3	= (CheckBox)findViewById(R.id.ordreg_cnt3);

		if (chkCnt1.isChecked()) return (add ? " " : "") + chkCnt1.getText().toString();
		if (chkCnt2.isChecked()) return (add ? " " : "") + chkCnt2.getText().toString();
		if (chkCnt3.isChecked()) return (add ? " " : "") + chkCnt3.getText().toString();
		
		return "";
	}
	
	/**
	 * Same first-checked rule and spacing as getCnt, applied to the three time boxes.
	 */
	private String getTime(boolean add) {
		final CheckBox 	chkTime1	= (CheckBox)findViewById(R.id.ordreg_time1);
		final CheckBox 	chkTime2 	= (CheckBox)findViewById(R.id.ordreg_time2);
		final CheckBox 	chkTime3 	= (CheckBox)findViewById(R.id.ordreg_time3);

		if (chkTime1.isChecked()) return (add ? " " : "") + chkTime1.getText().toString();
		if (chkTime2.isChecked()) return (add ? " " : "") + chkTime2.getText().toString();
		if (chkTime3.isChecked()) return (add ? " " : "") + chkTime3.getText().toString();
		
		return "";
	}
	
	/**
	 * Returns 0 when text has been typed, when nothing is selected, or when the position is
	 * outside mAddr; otherwise it returns the selected address's sequence.
	 */
	private int getAddrSeq() {
		final EditText		edtTypeTo 	= (EditText)findViewById(R.id.ordreg_typeto);
		
		String 		typeTo = edtTypeTo.getText().toString();
		if (typeTo != null && typeTo.length() > 0) {
			return 0;
		} else {
			final Spinner	spTo 	= (Spinner)findViewById(R.id.ordreg_to);
			int position 	= spTo.getSelectedItemPosition();
			if (position >= 0 && mAddr != null && mAddr.length > position) return mAddr[position].mSeq;
		}
		return 0;
	}
	
	/**
	 * Mirrors getAddrSeq: typed text first, then the selected address's name, and otherwise the
	 * typed text, which is empty on that path.
	 */
	private String getAddr() {
		final EditText		edtTypeTo 	= (EditText)findViewById(R.id.ordreg_typeto);
		
		String 		typeTo = edtTypeTo.getText().toString();
		if (typeTo != null && typeTo.length() > 0) {
			return typeTo;
		} else {
			final Spinner	spTo 	= (Spinner)findViewById(R.id.ordreg_to);
			int position 	= spTo.getSelectedItemPosition();
			if (position >= 0 && mAddr != null && mAddr.length > position) return mAddr[position].mName;
		}
		return typeTo;
	}
	
	/**
	 * Copies stores from the reply until next() returns null, into arrays sized by mTotal, then
	 * opens the chooser. With a total of zero nothing is set and the chooser never appears.
	 */
	private void setStore(brStoreList list) {
		if (list.mTotal > 0) {
			mStore = new storeInf[list.mTotal];
			int 		i 	= 0;
			String[] 	names = new String[list.mTotal];
			
			while (true) {
				storeInf				inf = list.next();
				if (inf == null) break;
				
				mStore[i] 	= inf;
				names[i] 	= inf.mName;
				++i;
			}

			mStoreAdt = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, names);
			mStoreAdt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			chooseStore();
		}
	}
	
	private void setAddr(brStoreAddr addr) {
		// An empty or missing list leaves the previous spinner contents and mAddr unchanged.
		if (addr.mAddr != null && addr.mAddr.size() > 0) {
			mAddr = addr.mAddr.toArray(new storeAddr[addr.mAddr.size()]);
			String[] 	names = new String[addr.mAddr.size()];
			for (int i = 0;i < mAddr.length;++i) names[i] = mAddr[i].mName;
			mAddrAdt = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, names);
			mAddrAdt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			mSpTo.setAdapter(mAddrAdt);
		}
	}
	
	/**
	 * Routes service replies by type; types other than store list and store address are ignored.
	 */
	public void doHandle(brData data) {
		switch (data.dataType) {
		case bnType.STORELIST	:
			setStore((brStoreList)data);
			break;
			
		case bnType.STOREADDR	:
			setAddr((brStoreAddr)data);
			break;
		}
	}
}
