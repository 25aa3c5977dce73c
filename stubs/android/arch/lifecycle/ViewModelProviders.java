// Stand-in for android.arch.lifecycle.ViewModelProviders (lifecycle-extensions 1.1.1).
package android.arch.lifecycle;

import android.support.v4.app.Fragment;

public class ViewModelProviders {
    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment);
    }
}
