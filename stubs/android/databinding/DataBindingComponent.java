// Stand-in for android.databinding.DataBindingComponent (data binding library 3.2): the adapter
// holder a binding may be given; the app's bindings use static adapters only.
package android.databinding;

public interface DataBindingComponent {
}
