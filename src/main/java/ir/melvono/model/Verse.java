/*
 * Data holder for one verse. It keeps the verse's place in the text (sura, aya, page, juz, hizb),
 * its text variants, its titles, a translation, timing data, and bookmark and selection flags. It
 * has no logic: fields are filled through setters and read back unchanged.
 */
package ir.melvono.model;

public class Verse {

    private int recordId;
    /**
     * The annotation, the English text and both sura titles start as empty strings rather than
     * null, so callers can use them before they are set. The translation and textWithoutErab
     * fields have no such default and start null.
     */
    private String annotationText = "";
    private int suraNumber;
    private int ayaNumber;
    private int pageNumber;
    private int juzNumber;
    private int hizbNumber;
    private String textEnglish = "";
    private String suraTitleEn = "";
    private String suraTitle = "";
    private String translation;
    private String textWithoutErab;
    /**
     * startTime, wordNumber and endIndex all start at 0 until a setter fills them.
     */
    private float startTime;
    private int wordNumber;
    private int endIndex;
    private boolean bookmarked = false;
    /**
     * Unlike the other fields, this flag is public and has no setter, so callers change it by
     * writing the field directly. isSelected reads the same field.
     */
    public boolean selected = false;


    public void setStartTime(float f) {
        startTime = f;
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

    public void setAnnotationText(String s) {
        annotationText = s;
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

    public void setSuraTitle(String s) {
        suraTitle = s;
    }

    public String getAnnotationText() {
        return annotationText;
    }

    public void setWordNumber(int i) {
        wordNumber = i;
    }

    public void setSuraTitleEn(String s) {
        suraTitleEn = s;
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

    public String getTextWithoutErab() {
        return textWithoutErab;
    }

    public void setSuraNumber(int i) {
        suraNumber = i;
    }

    public void setTextWithoutErab(String s) {
        textWithoutErab = s;
    }

    public String getSuraTitle() {
        return suraTitle;
    }

    public void setAyaNumber(int i) {
        ayaNumber = i;
    }

    public String getSuraTitleEn() {
        return suraTitleEn;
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

    public int getWordNumber() {
        return wordNumber;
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

    public float getStartTime() {
        return startTime;
    }


}
