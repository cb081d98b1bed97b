/*
 * Compound view that inflates the my_tag layout into itself and offers setters for its title text
 * and for one of two background drawables. The child views are looked up once after inflation and
 * kept in fields, so the setters work only after construction has finished.
 */
package ir.melvono.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.melvono.quran.R;

public class MyTag extends LinearLayout {
    LinearLayout backgroundView;
    TextView titleView;
    /**
     * Last value passed to set_tagBackColor, starting at 1; it records the request even when no
     * drawable matches.
     */
    int backColor=1;
    public MyTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view attaches the layout's children, so the lookups in initViews
        // must come after this call or they return null.
        inflater.inflate(R.layout.my_tag, this);

        initViews();
    }

    private void initViews(){
        titleView = (TextView)findViewById(R.id.tag_title);
        backgroundView= (LinearLayout) findViewById(R.id.tag_background);
    }

    public void set_tagBackColor(int ButtonBackColor){
        backColor=ButtonBackColor;
        // Only 1 and 2 change the background; any other value is stored but leaves the current
        // background in place.
        switch (ButtonBackColor){
            case 1:
                backgroundView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_background));
                break;
            case 2:
                backgroundView.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_background2));
                break;
        }
    }

    public void set_tagtitle(String buttonText){
        titleView.setText(buttonText);
    }
}
