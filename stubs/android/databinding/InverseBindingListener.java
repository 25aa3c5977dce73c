// Stand-in for android.databinding.InverseBindingListener (data binding library 3.2): told when a
// two-way bound view changes its value.
package android.databinding;

public interface InverseBindingListener {
    void onChange();
}
