// Stand-in for android.databinding.Bindable (data binding library 3.2): marks a bindable property.
package android.databinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
