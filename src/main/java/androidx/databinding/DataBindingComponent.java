package androidx.databinding;

/**
 * Generated per app by the data binding compiler. This app has no instance @BindingAdapter
 * methods, so it has no getters.
 */
public interface DataBindingComponent {
}
