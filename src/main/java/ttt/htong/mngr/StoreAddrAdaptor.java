/*
 * Binds storeAddrData rows to the storeaddr_item layout, showing each row's address text and a
 * checkbox that mirrors its mChk flag. It reads the same list its activity changes, so callers
 * edit that list and then call notifyDataSetChanged to redraw.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class StoreAddrAdaptor extends ArrayAdapter<storeAddrData> {
    Context context; 
    int layoutResourceId;    
    ArrayList<storeAddrData> data = null;
    listType mType = listType.none;
    
    public StoreAddrAdaptor(Context context, int layoutResourceId, ArrayList<storeAddrData> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
   
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        addrHolder holder = null;
       
        // New rows are inflated once and their views cached in an addrHolder tag, which recycled
        // rows reuse; inflation casts context to Activity, so it must be one.
        if(row == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
           
            holder = new addrHolder();
            holder.chk = (CheckBox)row.findViewById(R.id.saiChk);
            holder.txt = (TextView)row.findViewById(R.id.saiTxt);
        
            row.setTag(holder);
        } else {
            holder = (addrHolder)row.getTag();
        }
       
        // Binding is skipped when position is past the list end, and a recycled row then keeps its
        // previous contents.
        if (data.size() > position) {
	        storeAddrData obj = data.get(position);
	        holder.chk.setChecked(obj.mChk);
	        holder.txt.setText(obj.mAddr);
        }

        return row;
    }
   
    static class addrHolder {
        public TextView txt;
        public CheckBox chk;
        public boolean checked;
    }
}
