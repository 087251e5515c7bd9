package androidx.databinding;

/**
 * The component interface data binding generates for an app; this app's bindings use no binding
 * adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
