/*
 * Click handler that closes the annotation screen without saving, by finishing the host activity.
 */
package ir.melvono.quran;

import android.view.View;

class AddAnnotationCancelListener implements View.OnClickListener {
    final Addannotation_Activity host;

    AddAnnotationCancelListener(Addannotation_Activity host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        host.finish();

    }
}
