// Stand-in for android.support.v4.app.FragmentManager (support library 28): the framework
// FragmentManager, seen through support fragments.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        return support(manager.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return support(manager.findFragmentByTag(tag));
    }

    private static Fragment support(android.app.Fragment fragment) {
        return fragment instanceof Fragment.Host ? ((Fragment.Host) fragment).support() : null;
    }
}
