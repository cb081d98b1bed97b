// Stand-in for HoloEverywhere's LayoutInflater, handing on to android.view.LayoutInflater.
package org.holoeverywhere;

import android.content.Context;
import android.view.View;

public class LayoutInflater {
	public static View inflate(Context context, int layoutRes) {
		return android.view.LayoutInflater.from(context).inflate(layoutRes, null);
	}
}
