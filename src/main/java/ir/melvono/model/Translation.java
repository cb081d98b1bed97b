/*
 * Holds one translation choice as RemoteApi.fetchTranslations builds it from the server's JSON.
 * The Arabic, Persian and English names come from the ar, fa and en keys, the id key becomes
 * translationId, and the selected flag starts false.
 */
package ir.melvono.model;

public class Translation {

    private String arabic;
    private String persian;
    private String english;
    private int translationId;
    private boolean selected = false;


    public void setTranslationId(int id) {
        translationId = id;
    }

    public void setEnglish(String s) {
        english = s;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getEnglish() {
        return english;
    }

    public void setPersian(String s) {
        persian = s;
    }

    public String getPersian() {
        return persian;
    }

    public void setArabic(String s) {
        arabic = s;
    }

    public int getTranslationId() {
        return translationId;
    }

    public String getArabic() {
        return arabic;
    }


}
