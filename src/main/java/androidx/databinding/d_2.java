package androidx.databinding;

/** The binding component parameter of the binding classes, under its shrunk name. */
public interface d_2 extends DataBindingComponent {
}
