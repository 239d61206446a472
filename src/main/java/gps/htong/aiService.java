package gps.htong;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 *  service class for the address search server.
 *  
 * @see Geo
 * @see itOnAiSearched
 *
 */
public class aiService {
	private static final String AI_URL = "http://geo-search.example/cfg/jfind2/";
	
	/**
	 * 인터넷 주소검색 서버로 주소정보를 조회함, 
	 * 
	 * @param sido 광역도시
	 * @param gugun 구군
	 */
	public void jfind(final String sido, final String gugun, final String dong, final String ja, final itOnAiSearched onResult) {
		// Runs the request off the caller's thread. onSearched is called once on this worker
		// thread, with null when the response is empty or any exception occurs.
		Thread t = new Thread(
				new Runnable() {
					@Override
					public void run() {
						aiResult ai_result = null;
						
		try {
			
			// A null argument is sent as an empty parameter, because urlEncode maps null to "".
			String url = AI_URL 
					+	String.format("?sido=%1$s&gugun=%2$s&dong=%3$s&ja=%4$s",
						urlEncode(sido), urlEncode(gugun), urlEncode(dong), urlEncode(ja));
			String result = httpRequest2(url);
			
			
			// not found. then return...
			if(result==null || result.length()<=0) {					
			} else {
				ai_result = aiResult.from(result);

			}
						
		} catch(Exception e) {
		}					
		onResult.onSearched(ai_result);
					}
		});
		t.start();
	}
	
	/***
	 * http response from [url].<br/>
	 * 
	 * @param url
	 * @return http response, null on error
	 */
    public String httpRequest2(final String url){
        String rt = "";

        try{
        	
            URLConnection conn = new URL(url).openConnection();
            conn.setRequestProperty("Accept-Language", "ko-KR");
            
            // setReadTimeout takes milliseconds, so Geo.MAX_GEO_TIMEOUT is scaled by 1000.
            conn.setReadTimeout(Geo.MAX_GEO_TIMEOUT*1000);
            
            // No charset is given, so the body is decoded with the platform default.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            String str = null;

            while ((str=br.readLine()) != null){
                // Lines are joined without separators, so line breaks in the response are dropped.
                rt += str;
            }
            }

        }catch(Exception e){
            // Returns null on any failure. An empty body gives "" instead.
            return null;
        }
        return rt;
    }    
    
    
	/**
	 * url encode
	 * 
	 * @param value
	 * @return "" if param value is null, otherwise encoded string.
	 */
	private String urlEncode(String value) {
		// The single-argument encode uses the platform default charset.
		return value!=null?URLEncoder.encode(value):"";
	}	   
}
