/*
 * Keeps seven layout weights as optional XML ints and converts them to and from a comma list.
 * toString writes the fields in a fixed order and from reads them back in the same order, so the
 * two must change together.
 */
package nn.custom.pref;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Column widths (layout weights) of the order list: Wait, From, To, Cnt, Gs, Memo, State. The text
 * form is the seven numbers joined by commas, e.g. "4,15,15,15,8,0,10".
 */
@Root
public class widInf {
	@Element(required = false)
	public int Wait;
	@Element(required = false)
	public int From;
	@Element(required = false)
	public int To;
	@Element(required = false)
	public int Cnt;
	@Element(required = false)
	public int Gs;
	@Element(required = false)
	public int Memo;
	@Element(required = false)
	public int State;

	public widInf() {
	}

	public widInf(int wait, int from, int to, int cnt, int gs, int memo, int state) {
		Wait = wait;
		From = from;
		To = to;
		Cnt = cnt;
		Gs = gs;
		Memo = memo;
		State = state;
	}

	/**
	 * Reads the text form of toString. Null or malformed text leaves every value unchanged.
	 */
	public void from(String s) {
		// A null s throws on split and lands in the catch, leaving the fields as they were.
		try {
			String[] p = s.split(",");
			int[] v = new int[7];
			// Exactly seven parts are required; "4,15,15" gives three and returns without
			// assigning anything.
			if (p.length != v.length) {
				return;
			}
			// Values go into a scratch array first, so one bad number throws before any field is
			// set.
			for (int i = 0; i < v.length; i++) {
				v[i] = Integer.parseInt(p[i].trim());
			}
			Wait = v[0];
			From = v[1];
			To = v[2];
			Cnt = v[3];
			Gs = v[4];
			Memo = v[5];
			State = v[6];
		} catch (Exception e) {
		}
	}

	@Override
	public String toString() {
		return Wait + "," + From + "," + To + "," + Cnt + "," + Gs + "," + Memo + "," + State;
	}
}
