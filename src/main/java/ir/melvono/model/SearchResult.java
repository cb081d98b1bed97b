/*
 * Holds one search hit or message for a surah: the surah number, query, title, hint, snippet,
 * message, page range, match count and a loaded flag. The constructor used decides the starting
 * state. Nothing links the fields afterwards, so callers set whatever they need.
 */
package ir.melvono.model;

import android.content.Context;

import ir.melvono.quran.R;

public class SearchResult {

    private int suraNumber;
    private int matchCount = 0;
    private String title;
    private String query;
    private String matchHint;
    private String matchSnippet;
    private String message;
    private String notFoundText;
    private int startPage;
    private int endPage;
    private boolean loaded = false;


    /**
     * Only this constructor reads the not-found text from the app's string resources; the other
     * two leave it null. This one also leaves suraNumber at 0 and query null.
     */
    public SearchResult(Context context) {
        notFoundText = context.getResources().getString(R.string.notfound);
    }

    public SearchResult(int suraNumber, String query) {
        this.suraNumber = suraNumber;
        this.query = query;
    }

    /**
     * Seeds the title, hint and snippet with the query itself. For example, a result with query
     * "x" shows "x" in all three until they are replaced. The two-argument form leaves these three
     * fields null.
     */
    public SearchResult(int suraNumber, String query, String message) {
        this.suraNumber = suraNumber;
        this.query = query;
        matchHint = query;
        matchSnippet = query;
        title = query;
        this.message = message;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getEndPage() {
        return endPage;
    }

    public int getSuraNumber() {
        return suraNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchSnippet() {
        return matchSnippet;
    }

    public String getMessage() {
        return message;
    }

    public void setStartPage(int i) {
        startPage = i;
    }

    public void setEndPage(int i) {
        endPage = i;
    }

    public void setSuraNumber(int i) {
        suraNumber = i;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setMatchSnippet(String s) {
        matchSnippet = s;
    }

    public void setMessage(String s) {
        message = s;
    }

    public void setLoaded(boolean b) {
        loaded = b;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getNotFoundText() {
        return notFoundText;
    }

    public void setNotFoundText(String s) {
        notFoundText = s;
    }

    public void setMatchHint(String s) {
        matchHint = s;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int i) {
        matchCount = i;
    }


}
