// Stand-in for android.support.v4.app.Fragment (support library 28): a lifecycle and view-model
// owner handed on to a framework fragment (Host).
package android.support.v4.app;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework's FragmentManager manages a {@link Host} for each fragment and the host calls this
 * fragment's callbacks. The host's arguments name this class and carry this fragment's arguments,
 * so a host the framework re-creates after a restart rebuilds its fragment.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private static final String CLASS = "android.support.v4.app.Fragment.class";
    private static final String ARGS = "android.support.v4.app.Fragment.args";

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private Host host;
    private Bundle arguments;
    private ViewLifecycleOwner viewLifecycleOwner;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** The owner of the current view's lifecycle, from onCreateView until onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) throw new IllegalStateException("The fragment has no view");
        return viewLifecycleOwner;
    }

    Host host() {
        if (host == null) {
            host = new Host();
            host.support = this;
            Bundle hostArguments = new Bundle();
            hostArguments.putString(CLASS, getClass().getName());
            hostArguments.putBundle(ARGS, arguments);
            host.setArguments(hostArguments);
        }
        return host;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * There is no check of the fragment's state here. The library throws IllegalStateException
     * when an added fragment whose state is saved gets new arguments.
     */
    public void setArguments(Bundle args) {
        arguments = args;
        if (host != null) host.getArguments().putBundle(ARGS, args);
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) host().getActivity();
    }

    public Context getContext() {
        return host().getContext();
    }

    public Resources getResources() {
        return host().getResources();
    }

    public final String getString(int resId) {
        return host().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host().getString(resId, formatArgs);
    }

    public View getView() {
        return host().getView();
    }

    /**
     * Each call wraps the host's manager in a new FragmentManager. The library returns the same
     * manager instance while the fragment is attached.
     */
    public FragmentManager getFragmentManager() {
        android.app.FragmentManager manager = host().getFragmentManager();
        return manager == null ? null : new FragmentManager(manager);
    }

    /**
     * As with getFragmentManager, each call here gives a new wrapper, not one shared instance.
     */
    public FragmentManager getChildFragmentManager() {
        return new FragmentManager(host().getChildFragmentManager());
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host().setHasOptionsMenu(hasMenu);
    }

    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    private void event(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
    }

    private void viewEvent(Lifecycle.Event event) {
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(event);
    }

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /**
     * The framework fragment that stands for a support fragment. It is a framework DialogFragment,
     * which shows a dialog only when added without a container (DialogFragment.show).
     */
    public static final class Host extends android.app.DialogFragment {
        private Fragment support;

        Fragment support() {
            if (support == null) {
                try {
                    support = (Fragment) Class.forName(getArguments().getString(CLASS)).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // The library reports a class that cannot be built with its public no-argument
                    // constructor as Fragment.InstantiationException, not IllegalStateException.
                    throw new IllegalStateException("Unable to rebuild " + getArguments().getString(CLASS), e);
                }
                support.host = this;
                support.arguments = getArguments().getBundle(ARGS);
            }
            return support;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            support().onCreate(savedInstanceState);
            support.event(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return support() instanceof DialogFragment
                    ? ((DialogFragment) support).onCreateDialog(savedInstanceState) : super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = support().onCreateView(inflater, container, savedInstanceState);
            if (view != null) support.viewLifecycleOwner = new ViewLifecycleOwner();
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            support().onViewCreated(view, savedInstanceState);
            support.viewEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onStart() {
            super.onStart();
            support().onStart();
            support.event(Lifecycle.Event.ON_START);
            support.viewEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public void onResume() {
            super.onResume();
            support().onResume();
            support.event(Lifecycle.Event.ON_RESUME);
            support.viewEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onPause() {
            support().viewEvent(Lifecycle.Event.ON_PAUSE);
            support.event(Lifecycle.Event.ON_PAUSE);
            support.onPause();
            super.onPause();
        }

        @Override
        public void onStop() {
            support().viewEvent(Lifecycle.Event.ON_STOP);
            support.event(Lifecycle.Event.ON_STOP);
            support.onStop();
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            support().viewEvent(Lifecycle.Event.ON_DESTROY);
            support.onDestroyView();
            support.viewLifecycleOwner = null;
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            support().event(Lifecycle.Event.ON_DESTROY);
            support.onDestroy();
            // The store is cleared on every destroy, including one for a configuration change. The
            // library keeps the fragment's view models while its activity is changing
            // configurations.
            support.viewModelStore.clear();
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            support().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            support().onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return support().onOptionsItemSelected(item);
        }
    }
}
