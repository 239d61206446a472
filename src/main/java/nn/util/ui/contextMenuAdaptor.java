/*
 * Renders contextMenuItem entries as one-line rows, each a single TextView, and picks each row's
 * text colour from the theme's window background. The background colour is resolved once in the
 * constructor and kept in mBakgroundColor. getView then combines it with each item's enabled flag.
 * The adapter keeps the same list it hands to ArrayAdapter, so rows read titles and flags straight
 * from the caller's items.
 */
package nn.util.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ttt.htong.mngr.R;

public class contextMenuAdaptor extends ArrayAdapter<contextMenuItem> {
    private Activity mCtx;
    private List<contextMenuItem> mItems=null;
    private int mBakgroundColor;

    public  contextMenuAdaptor (Activity act, int rsc, List<contextMenuItem> objs) {
        super(act, rsc, objs);
        mCtx=act;
        mItems=objs;

        // With resolveRefs true the attribute is followed to its final value: data holds the ARGB
        // value when the type is a colour int; otherwise resourceId names a drawable.
        TypedValue bgColor=new TypedValue();
        act.getTheme().resolveAttribute(android.R.attr.windowBackground, bgColor, true);

        if ((bgColor.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (bgColor.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
            mBakgroundColor=bgColor.data;
        } else {
            // Only a ColorDrawable yields a colour; any other drawable leaves mBakgroundColor at
            // 0.
            Drawable dr=mCtx.getResources().getDrawable(bgColor.resourceId);
            if (dr instanceof ColorDrawable) {
                mBakgroundColor=((ColorDrawable)dr).getColor();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txt;
        LayoutInflater linflater=mCtx.getLayoutInflater();

        // The TextView is stored as the row's tag so recycled rows skip findViewById.
        if (convertView==null) {
            convertView=linflater.inflate(R.layout.adtitem_manage,null);
            txt=(TextView)convertView.findViewById(R.id.adtitem_manage_item);
            convertView.setTag(txt);
        } else {
            txt=(TextView)convertView.getTag();
        }

        // Rows whose tag is null or whose position is past the list end are returned unchanged.
        if ((txt!=null) && (position < mItems.size())) {
            contextMenuItem it=mItems.get(position);
            txt.setText(it.mTitle);
            // White for enabled and grey for disabled by default; the block below swaps enabled
            // text to black on light backgrounds.
            int txtcolor=Color.WHITE;
            if (!it.mEnable)
                txtcolor=Color.GRAY;
            // Compares the packed RGB without alpha, not brightness: a background above grey
            // (0x888888), such as white, gets black text; black and an unresolved 0 keep white.
            if ((mBakgroundColor & 0xFFFFFF) > (Color.GRAY & 0xFFFFFF)) {
                txtcolor=Color.BLACK;
                if (!it.mEnable)
                    txtcolor=Color.GRAY;
            }
            txt.setTextColor(txtcolor);
        }

        return convertView;
    }
}
