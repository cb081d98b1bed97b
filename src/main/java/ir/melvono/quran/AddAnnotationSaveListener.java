/*
 * Click handler that saves the typed annotation for the host's current sura and aya, then closes
 * the screen.
 */
package ir.melvono.quran;

import android.view.View;

class AddAnnotationSaveListener implements View.OnClickListener {
    final Addannotation_Activity host;

    AddAnnotationSaveListener(Addannotation_Activity host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before saving, so leading and trailing whitespace never reaches the
        // database.
        host.database.saveAnnotation(
                host.suraNumber, host.ayaNumber, host.annotationText
                        .getText()
                        .toString().trim()
        );
        host.finish();

    }
}
