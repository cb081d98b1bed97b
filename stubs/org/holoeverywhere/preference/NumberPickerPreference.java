// Stand-in for HoloEverywhere's NumberPickerPreference: a platform DialogPreference showing a
// NumberPicker and keeping the picked int under the preference's key.
package org.holoeverywhere.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class NumberPickerPreference extends DialogPreference {
	private int minValue = 0;
	private int maxValue = 100;
	private NumberPicker picker;

	public NumberPickerPreference(Context context) {
		// No attributes and no dialog layout are given here. Unless a layout is set, the dialog
		// holds no NumberPicker and nothing is saved; HoloEverywhere's class supplies its own
		// picker.
		super(context, null);
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 1);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (!restorePersistedValue) {
			persistInt((Integer) defaultValue);
		}
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		picker = findPicker(view);
		if (picker != null) {
			picker.setMinValue(minValue);
			picker.setMaxValue(maxValue);
			picker.setValue(getPersistedInt(minValue));
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult && picker != null) {
			picker.clearFocus();
			persistInt(picker.getValue());
		}
	}

	private static NumberPicker findPicker(View view) {
		if (view instanceof NumberPicker) {
			return (NumberPicker) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				NumberPicker found = findPicker(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
