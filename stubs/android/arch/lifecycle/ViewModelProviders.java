// Stand-in for android.arch.lifecycle.ViewModelProviders (lifecycle-extensions 1.1.1).
package android.arch.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Unlike the library, a detached fragment is not rejected.
 */
public class ViewModelProviders {
    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment);
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }
}
