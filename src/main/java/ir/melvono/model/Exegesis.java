/*
 * Holds one exegesis type as RemoteApi.fetchExegeses builds it: its Arabic, Persian and English
 * names and the server id from the id key. The built objects are then handed to
 * QuranDao.saveTafsirTypes.
 */
package ir.melvono.model;

public class Exegesis {

    private String arabic;
    private String persian;
    private String english;
    private int recordId;
    private boolean ready = false;


    public String getEnglish() {
        return english;
    }

    public void setEnglish(String s) {
        english = s;
    }

    public void setRecordId(int i) {
        recordId = i;
    }

    public String getPersian() {
        return persian;
    }

    public void setPersian(String s) {
        persian = s;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setArabic(String s) {
        arabic = s;
    }

    public String getArabic() {
        return arabic;
    }


}
