/*
 * Click handler that opens the favorites screen with its animation extra off, then finishes the
 * tag list screen.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class FavoriteOpenListener implements View.OnClickListener {
    final TagActivity_main host;

    FavoriteOpenListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        Intent favoriteAyat = new Intent(host, FavoriteActivity.class);
        favoriteAyat.putExtra("animation", false);
        host.startActivity(favoriteAyat);
        host.finish();

    }
}
