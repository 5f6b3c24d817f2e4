// Stand-in for androidx.databinding.DataBindingComponent (Android data binding runtime).
// The app uses no binding adapters, so the component is always null.
package androidx.databinding;

public interface DataBindingComponent {
}
