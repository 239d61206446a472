/*
 * Holds a prepayment total for one named party, with a sequence key kept as a String and a flag,
 * all as optional XML elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class estmPrepaySummary {

        @Element(required = false)
        public String mName;//용역업체 대표자명>
        
        @Element(required = false)
        public String mSeq;

        @Element(required = false)
        public int mMuch; //총 선납금

        /**
         * Defaults to false when the element is missing from the XML.
         */
        @Element(required = false)
        public boolean mIsPrepay;

        public estmPrepaySummary(){
        }
        
        public estmPrepaySummary (String name, String seq, int much, boolean isPrepay){
            this.mName = name;
            this.mSeq = seq;
            this.mMuch = much;
            this.mIsPrepay = isPrepay;
        }
}
