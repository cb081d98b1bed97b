/*
 * Handles taps on a tag's ayah list in two modes. While the highlight is shown, a tap toggles that
 * item's selection. Otherwise it opens or closes the favorite panel.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class TagListItemClickListener implements AdapterView.OnItemClickListener {
    final TagActivity host;

    TagListItemClickListener(TagActivity host) {
        this.host = host;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (host.adapter.showHighlight == true) {
            if (host.items.get(position).selected == true)
                host.items.get(position).selected = false;
            else
                host.items.get(position).selected = true;

            // Redraws the list so the toggled selection appears.
            host.adapter.notifyDataSetChanged();

        } else {

            // With the panel open, any tap closes it and clears the selected row, whichever row
            // was tapped. With it closed, the tapped row becomes selected and both panel layouts
            // show.
            if (host.linearLayoutFave.getVisibility() == View.VISIBLE) {
                host.linearLayoutFave.setVisibility(View.GONE);
                host.relativeLayoutFave.setVisibility(View.GONE);
                host.adapter.selectedPosition = -1;
                host.adapter.notifyDataSetChanged();
            } else {
                host.adapter.selectedPosition = position;
                host.adapter.notifyDataSetChanged();
                host.linearLayoutFave.setVisibility(View.VISIBLE);
                host.relativeLayoutFave.setVisibility(View.VISIBLE);
            }
        }
    }


}
