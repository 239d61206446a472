/*
 * Shows six fields of the given gsInf in the gsinfo_dlg layout, in a dialog styled with
 * Theme_Black: name, id, three record counts and phone. The constructor sets the content view
 * before calling init, because init looks up its views in that layout.
 */
package ttt.htong.mngr;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import nn.com.gsInf;

public class GsInfDlg extends Dialog {

	private gsInf mGs = null;
	private Context mCtx = null;

	public GsInfDlg(Context context, gsInf gs) {
		super(context, android.R.style.Theme_Black);

		mCtx = context;

		setContentView(R.layout.gsinfo_dlg);
		setTitle("기사 정보");

		mGs = gs;
		// gs must not be null, because init reads its fields directly.
		init();
	}

	private void init() {
		TextView txtName = (TextView) findViewById(R.id.txt_gs_name);
		TextView txtId = (TextView) findViewById(R.id.txt_gs_id);
		TextView txtComp = (TextView) findViewById(R.id.txt_gs_complete);
		TextView txtCard = (TextView) findViewById(R.id.txt_gs_card);
		TextView txtCnl = (TextView) findViewById(R.id.txt_gs_cancel);
		TextView txtHp = (TextView) findViewById(R.id.txt_gs_hp);

		txtName.setText(mGs.mName);
		txtId.setText(mGs.mId);
		txtComp.setText(String.valueOf(mGs.mRecComp));
		txtCard.setText(String.valueOf(mGs.mRecCard));
		txtCnl.setText(String.valueOf(mGs.mRecCncl));
		txtHp.setText(mGs.mHp);

	}

}
