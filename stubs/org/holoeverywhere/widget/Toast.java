// Stand-in for HoloEverywhere's Toast: the platform android.widget.Toast under the holo name
// (the app uses the inherited makeText, LENGTH_LONG and show).
package org.holoeverywhere.widget;

import android.content.Context;

public class Toast extends android.widget.Toast {
	public Toast(Context context) {
		super(context);
	}
}
