/*
 * Plain data holder for one saved place in the text: the aya, page and juz numbers, a free-text
 * note and label, and a marked flag that starts false. It holds no logic, and every value is set
 * and read only through its accessors.
 */
package ir.melvono.model;

public class Bookmark {

    private int ayaNumber;
    private int pageNumber;
    private int juzNumber;
    private String note;
    private String label;
    private boolean marked = false;


    public int getJuzNumber() {
        return juzNumber;
    }

    public void setJuzNumber(int i) {
        juzNumber = i;
    }

    public void setNote(String s) {
        note = s;
    }

    public void setMarked(boolean b) {
        marked = b;
    }

    public void setPageNumber(int i) {
        pageNumber = i;
    }

    public void setLabel(String s) {
        label = s;
    }

    public boolean isMarked() {
        return marked;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setAyaNumber(int i) {
        ayaNumber = i;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public int getAyaNumber() {
        return ayaNumber;
    }


}
