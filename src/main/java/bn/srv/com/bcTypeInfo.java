/*
 * Describes one transaction type code as XML: entity kind, category, type and detail codes with
 * their names, and a free comment.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bcTypeInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public bcTypeInfo() {}

	public bcTypeInfo(String e, String c, String t, String tn, String d, String dn, String co) {

		mEntity=e;
		mCategory=c;
		mType=t;
		mTypeName=tn;
		mDetail=d;
		mDetailName=dn;
		mComment=co;
	}

	// 업체구분
	@Element(required=false)
	public String mEntity;

	// 대분류 코드
	@Element(required=false)
	public String mCategory;

	// TYPE
	@Element(required=false)
	public String mType;

	// TYPE 이름
	@Element(required=false)
	public String mTypeName;

	// 거래구분
	@Element(required=false)
	public String mDetail;

	// 거래구분 이름
	@Element(required=false)
	public String mDetailName;

	// 설명
	@Element(required=false)
	public String mComment;
}
