/*
 * Abstract clipboard-change listener; subclasses supply onPrimaryClipChanged.
 */
package app.download2;

import android.content.ClipboardManager;

public abstract class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
