/*
 * Data holder for one titled entry with a position, sort index, count and expanded flag. The
 * three-argument constructor sets title, position and expanded together, while sortIndex and count
 * always need their setters. The no-argument constructor leaves the title null, the numbers 0 and
 * expanded false.
 */
package ir.melvono.model;

public class Position {

    private String title;
    private int position;
    private int sortIndex;
    private int count;
    private boolean expanded = false;

    public Position() {
    }

    public Position(String title, int position, boolean expanded) {
        this.title = title;
        this.position = position;
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean b) {
        expanded = b;
    }

    public int getPosition() {
        return position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setPosition(int i) {
        position = i;
    }

    public int getCount() {
        return count;
    }

    public boolean isExpanded() {
        return expanded;
    }


}
