/*
 * Swaps About's two resource ids so the same screen shows help.
 */
package ir.melvono.quran;

/**
 * The help screen: About's layout with the help text.
 */
public class HelpActivity extends About {

	/**
	 * Assigning the ids here is enough, because About reads them only later in onCreate.
	 */
	public HelpActivity() {
		titleId = R.string.help;
		textId = R.string.help_text;
	}
}
