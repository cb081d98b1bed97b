/*
 * addAction collects actions, and show turns their labels into an AlertDialog item list. This
 * object is the click listener, so a tap forwards the row index and that row's getPosition to the
 * callback.
 */
package ir.melvono.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of actions. Each action is a ListItemInfo whose position is its action id.
 */
public class ActionDialog implements DialogInterface.OnClickListener {

    private Context context;
    private List<ListItemInfo> actions = new ArrayList<ListItemInfo>();
    private ActionCallback callback;

    public ActionDialog(Context context) {
        this.context = context;
    }

    public void addAction(ListItemInfo action) {
        actions.add(action);
    }

    public void setActionCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * anchor is not used; labels are rebuilt on every call, so actions added after an earlier show
     * still appear.
     */
    public void show(View anchor) {
        String[] labels = new String[actions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = actions.get(i).getLabel();
        }
        new AlertDialog.Builder(context).setItems(labels, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no callback set, a tap does nothing beyond the item list closing itself.
        if (callback != null) {
            callback.onActionSelected(this, which, actions.get(which).getPosition());
        }
    }
}
