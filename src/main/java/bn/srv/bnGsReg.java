/*
 * GSREG message that carries account strings, an enable flag, numeric call and expiry limits, a
 * memo and sharing settings, all set in one call by the long constructor. mEnable is the only
 * element declared without required=false, so it must appear whenever the XML is read back. The
 * no-arg constructor only sets the type tag, leaving strings null and numbers 0.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsReg extends bnData
{
    @Element(required = false)
    public String mId; 
    @Element(required = false)
    public String mPw; 
    @Element(required = false)
    public String mName;
    @Element(required = false)
    public String mHp; 
    @Element(required = false)
    public String mTel; 
    @Element(required = false)
    public String mRegNo; 
    @Element(required = false)
    public boolean mModify;
    
    @Element 
    public boolean mEnable; 
    @Element(required = false)
    public int mCallExp; 
    @Element(required = false)
    public int mCallDelay; 
    @Element(required = false)
    public int mCallShow; 
    @Element(required = false)
    public int mDayCall;
    /**
     * Declared as a float rather than an int, so this field and mDayExpPs can carry fractional
     * values such as 1.5.
     */
    @Element(required = false)
    public float mCallExpPs; 
    @Element(required = false)
    public int mDayExp;
    @Element(required = false)
    public float mDayExpPs; 
    
    @Element(required = false)
    public String mMemo;
    
    @Element(required = false)
    public int mAsLimit; 
    
    @Element(required = false)
    public boolean mNoFling; 
    @Element(required = false)
    public boolean mSharable;
    @Element(required = false)
    public int mShareDayCount;
    @Element(required = false)
    public int mShareStart;
    @Element(required = false)
    public int mShareEnd;

    public bnGsReg()
    {
        dataType = bnType.GSREG;
    }

    /**
     * Takes twenty-two positional arguments, many sharing a type, so the compiler will not catch a
     * swap. callExp (sixth) comes before regNo (seventh), unlike the field order. dayCall, dayExp
     * and asLimit are ints separated only by the two floats.
     */
    public bnGsReg(String id, String pw, String name, String hp, String tel, int callExp, String regNo, boolean enable,
            boolean modify,int callDelay,int callShow,int dayCall,float callExpPs,int dayExp,float dayExpPs,int asLimit,String memo,
            boolean noFling,boolean sharable,int shareDayCount,int shareStart,int shareEnd)
    {
        dataType = bnType.GSREG;
        
        mId=id;
        mPw=pw;
        mName = name;
        mHp = hp;
        mTel = tel;
        mRegNo = regNo;
        mModify = modify;

        mEnable = enable;
        mCallExp = callExp;
        mCallDelay = callDelay;
        mCallShow = callShow;
        mDayCall = dayCall;
        mCallExpPs = callExpPs;
        mDayExp = dayExp;
        mDayExpPs = dayExpPs;
        
        mMemo = memo;
        mAsLimit=asLimit;
        
        mNoFling=noFling;
        mSharable=sharable;
        mShareDayCount=shareDayCount;
        mShareStart=shareStart;
        mShareEnd=shareEnd;
    }
}
