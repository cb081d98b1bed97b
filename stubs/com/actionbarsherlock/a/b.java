// Stand-in for ActionBarSherlock's ActionMode.Callback (obfuscated name com.actionbarsherlock.a.b).
package com.actionbarsherlock.a;

public interface b {
	/** onCreateActionMode */
	boolean a(a_2 mode, g menu);

	/** onPrepareActionMode */
	boolean b(a_2 mode, g menu);

	/** onActionItemClicked */
	boolean a(a_2 mode, k item);

	/** onDestroyActionMode */
	void a(a_2 mode);
}
