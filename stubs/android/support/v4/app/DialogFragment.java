// Stand-in for android.support.v4.app.DialogFragment (support library 28): a fragment shown as a
// dialog, on the framework DialogFragment its Host is.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public Dialog getDialog() {
        return host().getDialog();
    }

    public void show(FragmentManager manager, String tag) {
        host().show(manager.manager, tag);
    }

    public void dismiss() {
        host().dismiss();
    }

    public void setCancelable(boolean cancelable) {
        host().setCancelable(cancelable);
    }
}
