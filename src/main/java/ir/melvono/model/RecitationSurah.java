/*
 * Holds one surah row of a recitation list: an index, a title and a flag that setSelected writes
 * and isDownloaded reads back.
 */
package ir.melvono.model;

public class RecitationSurah {

    private int index;
    private String title;
    private boolean selected = false;

    public RecitationSurah(int index, String title, boolean selected) {
        this.index = index;
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isDownloaded() {
        return selected;
    }
}
