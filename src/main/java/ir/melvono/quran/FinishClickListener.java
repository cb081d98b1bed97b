/*
 * Closes the Search_WordAndRoot activity when the attached view is clicked.
 */
package ir.melvono.quran;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Search_WordAndRoot activity;

    FinishClickListener(Search_WordAndRoot search_WordAndRoot) {
        this.activity = search_WordAndRoot;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
