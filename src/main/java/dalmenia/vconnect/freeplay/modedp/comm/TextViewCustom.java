/*
 * An AppCompatTextView subclass that only forwards the XML inflation constructor and adds no
 * behavior of its own.
 */
package dalmenia.vconnect.freeplay.modedp.comm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
