package ir.melvono.adapter;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import org.holoeverywhere.widget.TextView;

/**
 * Stores the character offset touched in the ayeh text on the adapter.
 */
class TextTouchListener implements View.OnTouchListener {

    /** The parent adapter. */
    final AyehAdapter adapter;

    /** The text view. */
    private final TextView textView;

    /**
     * Instantiates a new text touch listener.
     * 
     * @param adapter
     *            the adapter
     * @param textView
     *            the text view
     */
    TextTouchListener(AyehAdapter adapter, TextView textView) {
	this.adapter = adapter;
	this.textView = textView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// getLayout() returns null until the view has been laid out. No offset is recorded in that
	// case.
	Layout layout = textView.getLayout();
	int position;

	if (layout != null) {
	    float x = event.getX();
	    int y = (int) event.getY();

	    int line = layout.getLineForVertical(y);
	    // This runs for every touch action, so selectedOffset holds the point of the last event.
	    position = layout.getOffsetForHorizontal(line, x);
	    adapter.selectedOffset = position;
	}
	// Returns false so the event is not consumed and the view's own touch handling still runs.
	return false;
    }
}
