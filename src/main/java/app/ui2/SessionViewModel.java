package app.ui2;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.v_2;

public final class SessionViewModel extends d1_2 {

    public final ee.m_2 lazyValue = o5.a_2.p(new af.b_2(10));
    public final g0_2 liveData = new g0_2();

    /**
     * In flags, bit 1 drops cid and bit 2 drops oid. For example, flags = 3 passes null for both.
     */
    public static void observe(SessionViewModel vm, String cid, String oid, v_2 led, int flags) {
        if ((flags & 1) != 0) cid = null;
        if ((flags & 2) != 0) oid = null;

        String res = cid;
        String out = oid;

        boolean loggedIn = ApiRepository.isLoggedIn;
        d0_2 observed =
                ApiRepository.fetchMatchesFiltered(null, res, out, null, null, 1, 1920);
        fe.a_2 obs = new fe.a_2(vm, 5);
        // Results are delivered to fe.a_2, bound to vm, for as long as led allows.
        observed.e(led, new b1_2(obs, 6));
    }

}
