// Stand-in for AndroidX data binding (androidx.databinding): DataBindingComponent, passed through to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
