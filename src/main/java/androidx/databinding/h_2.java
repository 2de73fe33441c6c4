package androidx.databinding;

/** Observable under its shrunk name: the sender that a g_2 callback is handed. */
public interface h_2 extends Observable {
}
