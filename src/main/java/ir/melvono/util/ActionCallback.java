/*
 * pos is the row index that was tapped, and actionId is the id stored with that row.
 */
package ir.melvono.util;

/**
 * Told which action of an ActionDialog was picked.
 */
public interface ActionCallback {
    void onActionSelected(ActionDialog actionDialog, int pos, int actionId);
}
