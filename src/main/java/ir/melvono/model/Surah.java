/*
 * Plain data holder for one surah entry: index, title, subtitle, description, a count, a level and
 * a selected flag that starts false. It holds no logic and checks no ranges. Index, count and
 * level are whatever the caller sets, 0 until then, and the text fields stay null until set.
 */
package ir.melvono.model;

public class Surah {

    private int count;
    private int index;
    private String title;
    private String subtitle;
    private String description;
    private int level;
    private boolean selected = false;


    public void setLevel(int i) {
        level = i;
    }

    public void setDescription(String s) {
        description = s;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDescription() {
        return description;
    }

    public void setCount(int i) {
        count = i;
    }

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String s) {
        subtitle = s;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public void setIndex(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }


}
