/*
 * Holds nothing: the constructor ignores the context it receives.
 */
package app.ads;

import android.content.Context;

public class AppContextHolder {

    public AppContextHolder(Context context) {
    }

    
}
