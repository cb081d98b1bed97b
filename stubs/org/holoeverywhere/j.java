// Stand-in for HoloEverywhere's LayoutInflater (obfuscated name org.holoeverywhere.j), handing on
// to android.view.LayoutInflater.
package org.holoeverywhere;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class j {
	/** inflate */
	public static View a(Context context, int layoutRes) {
		return LayoutInflater.from(context).inflate(layoutRes, null);
	}
}
