/*
 * Contract for checking items and creating a binding from metadata.
 */
package app.events;

import app.preference.o_2;

public interface BindingFactory {
    gf.c_2 createBinding(p2.d_2 metadata);

    boolean accepts(o_2 item);

    boolean isSupported(o_2 item);
}
