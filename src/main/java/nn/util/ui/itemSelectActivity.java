/*
 * Shows a dialog-styled list for the user to pick one entry and reports the choice as the
 * activity's result code. Entries come from the "items" string-list extra, or from a menu resource
 * when "menuresource" is positive. In that case the menu item ids are kept in a parallel list.
 * Entries before "startindex" are hidden, and every returned value refers to the full list rather
 * than the visible rows. Cancel reports -1.
 */
package nn.util.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ttt.htong.mngr.R;

public class itemSelectActivity extends Activity {
    private String  mTitle;
    private List<String> mItems;
    private List<String> mData;
    private ArrayAdapter<String> mAdt;
    private ListView    mList;
    private Button      mBtnOk,mBtnCancel;
    private TextView    mTxtTitle;
    private int         mStartIndex;
    private int         mMenuResource;
    private List<Integer> mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Dialog);
        setContentView(R.layout.activity_item_select);
        Intent intent=getIntent();
        if (intent!=null) {
            mTitle = intent.getStringExtra("title");
            mItems = intent.getStringArrayListExtra("items");
            mStartIndex=intent.getIntExtra("startindex",0);
            mMenuResource=intent.getIntExtra("menuresource",0);
            initView();
        }
    }

    private void initView() {
        mList=(ListView)findViewById(R.id.item_select_list);
        if (mMenuResource > 0) {
            mItems=new ArrayList<String>();
            mIds=new ArrayList<Integer>();
            // A PopupMenu with no anchor serves only as a Menu to inflate into; menu mode replaces
            // any "items" extra.
            Menu   menu=new PopupMenu(this,null).getMenu();
            this.getMenuInflater().inflate(mMenuResource, menu);
            for (int n=0; n<menu.size(); n++) {
                mItems.add(menu.getItem(n).getTitle().toString());
                mIds.add(menu.getItem(n).getItemId());
            }
        }
        mTxtTitle=(TextView)findViewById(R.id.item_select_title);

        if (mTitle!=null) {
            mTxtTitle.setText(mTitle);
        } else {
            mTxtTitle.setVisibility(View.GONE);
        }

        // Example: startindex 2 with five items shows items 2 to 4, and tapping row 0 reports 2.
        if (mStartIndex>0) {
            mData=new ArrayList<String>();
            for (int n=mStartIndex; n < mItems.size(); n++)
                mData.add(mItems.get(n));
        } else {
            // With no offset the adapter shares the item list itself.
            mData=mItems;
        }

        mAdt=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mData);

        mList.setAdapter(mAdt);
        mAdt.notifyDataSetChanged();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if ((mMenuResource>0) && (mIds!=null)) {
                    // The tapped row is mapped back to the full list before indexing mIds.
                    if (i+mStartIndex < mIds.size()) {
                        int  ret=mIds.get(i+mStartIndex);
                        // In menu mode the result code is the menu item id, not a position.
                        setResult(ret, getIntent());
                    }
                } else {
                    // Without a menu resource the result code is the index in the full item list.
                    setResult(i+mStartIndex);
                }
                finish();
            }
        });
        mBtnOk=(Button)findViewById(R.id.item_select_ok);
        mBtnCancel=(Button)findViewById(R.id.item_select_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports -1 as the result code and sends no intent.
                setResult(-1);
                finish();

            }
        });
    }
}
