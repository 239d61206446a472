/*
 * Pairs one gsInf with a checked flag for a carrier list row; the map screen checks only the row
 * that was clicked.
 */
package ttt.htong.gps;

import nn.com.gsInf;

public class gsInfRowItem {
    private gsInf mInf;
    private boolean mChecked;

    public gsInfRowItem(gsInf inf) {
        mInf = inf;
    }

    public gsInfRowItem() {
        mChecked = false;
    }

    public void setCheck(boolean on) {
        mChecked = on;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public gsInf getInf() {
        return mInf;
    }
}
