/*
 * Feeds a two-level list of recitations. Each group is a Recitation whose title follows the saved
 * language preference, and each child is one RecitationSurah row that shows its title and either a
 * downloaded icon or a download icon. groups is a raw List that must hold Recitation objects whose
 * items are RecitationSurah, since every access casts. Each child row is tagged with its group and
 * child positions and given a ReciterRowClickListener, which reads groups back through this
 * adapter and its host.
 */
package ir.melvono.quran;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ir.melvono.model.Recitation;
import ir.melvono.model.RecitationSurah;

import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.preference.PreferenceManager;

public class ExpandibleListAdapter extends BaseExpandableListAdapter {
    final ExpandibleList host;
    /**
     * Shared with ReciterRowClickListener, which resolves a tapped row's positions against this
     * same list.
     */
    List groups;
    private Context context;
    /**
     * The language code is read once in the constructor, so a preference change made after that
     * does not reach an existing adapter.
     */
    private String language = "fa";

    public ExpandibleListAdapter(ExpandibleList expandibleList, List groups,
                                 Context context) {
        host = expandibleList;
        this.groups = groups;
        this.context = context;
        language = PreferenceManager.getDefaultSharedPreferences(this.context).getString("Lang", "fa");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View childLayout = LayoutInflater.inflate(this.context, R.layout.child_layout);
        TextView txtChildTitle = (TextView) childLayout
                .findViewById(R.id.Txt_Child_Title);
        ImageView imgChildStatus = (ImageView) childLayout
                .findViewById(R.id.Img_Child_Status);

        // Downloaded surahs show the rec icon and others the download icon. The click listener
        // makes the same isDownloaded check to choose between delete and download.
        if (((RecitationSurah) ((Recitation) groups.get(groupPosition)).getItems().get(childPosition)).isDownloaded()) {
            imgChildStatus.setImageResource(R.drawable.rec);
        } else {
            imgChildStatus.setImageResource(R.drawable.download);

        }

        txtChildTitle.setText(((RecitationSurah) ((Recitation) groups.get(groupPosition)).getItems().get(childPosition))
                .getTitle());

        RelativeLayout rel = (RelativeLayout) childLayout.findViewById(
                R.id.child_row
        );
        // The tag encodes both positions as "group|child", so group 2, child 4 gives "2|4".
        // ReciterRowClickListener splits it again at the bar.
        rel.setTag(String.valueOf(groupPosition) + "|"
                + String.valueOf(childPosition));
        rel.setOnClickListener(new ReciterRowClickListener(this));
        return childLayout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's item list, so a group with an empty list
        // shows no rows.
        return ((Recitation) groups.get(groupPosition)).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        View groupLayout = LayoutInflater.inflate(this.context, R.layout.activity_search_row);
        TextView txtTitle = (TextView) groupLayout
                .findViewById(R.id.txt_title);
        // "en" shows the English title and "ar" the Arabic one. Any other value, including the
        // default "fa", shows the Persian one.
        if (language.equals("en")) {
            txtTitle.setText(((Recitation) groups.get(groupPosition)).getEnglish());
        } else if (language.equals("ar")) {
            txtTitle.setText(((Recitation) groups.get(groupPosition)).getArabic());
        } else {
            txtTitle.setText(((Recitation) groups.get(groupPosition)).getPersian());
        }

        return groupLayout;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
