// Stand-in for HoloEverywhere's SharedPreferences: the platform interface under the holo name.
package org.holoeverywhere.preference;

public interface SharedPreferences extends android.content.SharedPreferences {
}
