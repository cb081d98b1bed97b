package ir.melvono.model;

public class Verse {

    private int recordId;
    private String recordId2 = "";
    private int suraNumber;
    private int ayaNumber;
    private int pageNumber;
    private int juzNumber;
    private int hizbNumber;
    private String textEnglish = "";
    private String textPersian = "";
    private String textUrdu = "";
    private String translation;
    private String transliteration;
    private float fontSize;
    private int startIndex;
    private int endIndex;
    private boolean bookmarked = false;
    public boolean selected = false;


    public void setFontSize(float f) {
        fontSize = f;
    }

    public void setRecordId(int i) {
        recordId = i;
    }

    public void setTextEnglish(String s) {
        textEnglish = s;
    }

    public void setBookmarked(boolean b) {
        bookmarked = b;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setJuzNumber(int i) {
        juzNumber = i;
    }

    public void setTextArabic(String s) {
        recordId2 = s;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public String getTextEnglish() {
        return textEnglish;
    }

    public void setHizbNumber(int i) {
        hizbNumber = i;
    }

    public void setTextUrdu(String s) {
        textUrdu = s;
    }

    public String getTextArabic() {
        return recordId2;
    }

    public void setStartIndex(int i) {
        startIndex = i;
    }

    public void setTextPersian(String s) {
        textPersian = s;
    }

    public String getTranslation() {
        return translation;
    }

    public void setEndIndex(int i) {
        endIndex = i;
    }

    public void setTranslation(String s) {
        translation = s;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setSuraNumber(int i) {
        suraNumber = i;
    }

    public void setTransliteration(String s) {
        transliteration = s;
    }

    public String getTextUrdu() {
        return textUrdu;
    }

    public void setAyaNumber(int i) {
        ayaNumber = i;
    }

    public String getTextPersian() {
        return textPersian;
    }

    public void setPageNumber(int i) {
        pageNumber = i;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getJuzNumber() {
        return juzNumber;
    }

    public int getHizbNumber() {
        return hizbNumber;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getSuraNumber() {
        return suraNumber;
    }

    public int getAyaNumber() {
        return ayaNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public float getFontSize() {
        return fontSize;
    }


}
