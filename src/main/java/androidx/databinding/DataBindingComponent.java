package androidx.databinding;

/** Written by the data-binding compiler in a normal build; the app has no instance adapters. */
public interface DataBindingComponent {
}
