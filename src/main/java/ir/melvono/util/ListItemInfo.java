/*
 * Value holder for a list entry's position, label and icon, read only through getters; checked
 * starts false.
 */
package ir.melvono.util;

import android.graphics.drawable.Drawable;

/**
 * Holds a list item's position, label and icon.
 */
public class ListItemInfo {

	private String label;
	private Drawable icon;
	private boolean checked;
	private int position = -1;

	
	/**
	 * Defaults to position -1 with no label or icon, the same position the field initializer
	 * gives.
	 */
	public ListItemInfo() {
        this(-1, null, null);
    }	
	
    public ListItemInfo(int pos, String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
        position = pos;
    }
    
    public String getLabel() {
        return label;
    }
    public Drawable getIcon() {
        return icon;
    }
    public int getPosition() {
        return position;
    }
    
    public boolean isChecked() {
		return checked;
	}
    
    
	
}
