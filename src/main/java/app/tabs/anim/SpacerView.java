package app.tabs.anim;

import android.view.View;

/**
 * A plain view with no behavior of its own.
 */
public class SpacerView extends View {
}
