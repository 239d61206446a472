/*
 * Holds the app's preferences as a tree of Simple XML objects and converts them to and from text.
 * toString serializes the whole tree, including the nested alarm, width and list settings.
 * fromString parses the text into a separate instance and then copies its serialized fields over
 * this one.
 */
package ttt.htong.mngr.pref;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root
public class prefInfo
{	
	/**
	 * Required, like Volume and OrdWidth: XML that lacks any of these three fails to parse.
	 */
	@Element
	public boolean SaveLogin = false;
    @Element
    public int Volume = 50;
    @Element(required=false)
    public prefAlarmInfo Alarm = new prefAlarmInfo();
    @Element
    public prefOrdWidth OrdWidth = new prefOrdWidth();
    @Element(required=false)
    public prefGsList GsList = new prefGsList();
    @Element(required=false)
    public prefStList StList = new prefStList();
    @Element(required=false)
    public boolean TogglePenalty = false;
    @Element(required = false)
    public int ToLength = 300;
    @Element(required = false)
    public int MaxOrdList = 0;
    
    public int MapPickupLIne = 0;
    public boolean MapShowCrName = false;
    public boolean MapHideDestName = false;
    
    public prefInfo()
    {
    }
    
    @Override
    public String toString()
    {
        try
        {
            StringWriter w = new StringWriter();
            Persister p = new Persister();
            
            p.write(this, w);
            
            return w.toString();
        } catch (Exception e)
        {
            Log.e("prefInfo.toString", "Fail parse.", e);
            
            // Callers get null, not an empty string, when writing fails.
            return null;
        }
    }

    /**
     * Copies the serialized fields from the parsed XML; the Map* fields, which are not written, keep
     * their current values. A null txt or a parse error leaves this object unchanged.
     */
    public void fromString(String txt)
    {
        if (txt != null)
        {
            try
            {
                StringReader r = new StringReader(txt);
                Persister p = new Persister();
                prefInfo i;
                
                // Parsed into a separate instance, so nothing is copied until the whole document
                // has been read.
                i = p.read(prefInfo.class, r);
                
                // Replaces null nested objects with defaults so that Alarm and OrdWidth can be
                // read without null checks; GsList and StList are copied exactly as read.
                if (i.Alarm == null)
                    i.Alarm = new prefAlarmInfo();
                if (i.OrdWidth == null)
                    i.OrdWidth = new prefOrdWidth();
                
                SaveLogin = i.SaveLogin;
                Volume = i.Volume;
                OrdWidth = i.OrdWidth;
                Alarm = i.Alarm;
                GsList = i.GsList;
                StList = i.StList;
                TogglePenalty = i.TogglePenalty;
                ToLength = i.ToLength;
                MaxOrdList = i.MaxOrdList;
                
                r.close();
            }
            catch (Exception e)
            {
                Log.e("prefInfo", "fromString", e);
            }
        }
    }
    
}
