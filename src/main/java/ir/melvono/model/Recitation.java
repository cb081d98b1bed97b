/*
 * Holds one reciter: names in three languages, a record id, a label and url, a selected flag, and
 * a list of RecitationSurah items added through addItem. RemoteApi.fetchRecitations fills only the
 * names and the id. The three-argument constructor sets the id, url and label instead.
 */
package ir.melvono.model;

import java.util.ArrayList;
import java.util.List;

public class Recitation {

    private String arabic;
    private String persian;
    private String english;
    private int recordId;
    private String label;
    private String url;
    private boolean selected = false;
    private List items = new ArrayList();


    public Recitation() {
    }

    public Recitation(int recordId, String url, String label) {
        this.recordId = recordId;
        this.url = url;
        this.label = label;
    }

    /**
     * Returns the list itself rather than a copy, so any change the caller makes shows up here as
     * well.
     */
    public List getItems() {
        return items;
    }

    public void setRecordId(int i) {
        recordId = i;
    }

    public void addItem(RecitationSurah recitation) {
        items.add(recitation);
    }

    public void setEnglish(String s) {
        english = s;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setPersian(String s) {
        persian = s;
    }

    public String getUrl() {
        return url;
    }

    public void setArabic(String s) {
        arabic = s;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getEnglish() {
        return english;
    }

    public String getPersian() {
        return persian;
    }

    public String getArabic() {
        return arabic;
    }


}
