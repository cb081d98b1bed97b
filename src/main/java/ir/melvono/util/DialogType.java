/*
 * Passed as a Serializable extra and switched on in SettingDialog.onCreate.
 */
package ir.melvono.util;

/**
 * The kind of list SettingDialog shows (its "Type" extra).
 */
public enum DialogType {
    Translators, Tafsir, Language
}
