/*
 * Holds one dated prepayment entry, with a name, an amount and a comment, mapped as optional XML
 * elements for Simple XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

    @Root
    public class estmPrepayItem {

        @Element(required = false)
        public String mDate;
        
        @Element(required = false)
        public String mName;
        
        @Element(required = false)
        public int mMuch;

        @Element(required = false)
        public String mCmt;

        /**
         * The no-argument constructor lets the XML reader create the object before it fills the
         * fields.
         */
        public estmPrepayItem(){
        }
        
        public estmPrepayItem (String date, String name, int much, String cmt){
            this.mDate = date;
            this.mName = name;
            this.mMuch = much;
            this.mCmt = cmt;
        }
    }
