package gps.htong;

/**
 * Callback of aiService.jfind.
 */
public interface itOnAiSearched {
	/**
	 * @param result the hits, null when nothing was found or the request failed
	 */
	void onSearched(aiResult result);
}
