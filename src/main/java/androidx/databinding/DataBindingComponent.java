package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates in the app: it has
 * one getter per class that declares instance binding adapters, and this app declares none.
 */
public interface DataBindingComponent {
}
