/*
 * A plain View with no drawing or behavior of its own, creatable from code or XML.
 */
package app.tabs.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpacerView extends View {
    public SpacerView(Context context) {
        super(context);
    }

    public SpacerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
