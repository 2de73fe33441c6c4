/*
 * Holds match lists in a lazily created MutableLiveData; observe fetches filtered matches from
 * ApiRepository and copies the match list of each delivered response into it.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.sellanix.ObserverFunctionAdapter;
import dk.zenmero.networking.MatchesResponseDTO;

public final class SessionViewModel extends ViewModel {

    public final kotlin.Lazy lazyValue = kotlin.LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData liveData = new MutableLiveData();

    /**
     * Bit 1 of flags replaces cid with null and bit 2 replaces oid, e.g. flags 3 fetches with both
     * null while flags 0 keeps both.
     */
    public static void observe(SessionViewModel vm, String cid, String oid, LifecycleOwner led, int flags) {
        if ((flags & 1) != 0) cid = null;
        if ((flags & 2) != 0) oid = null;

        String res = cid;
        String out = oid;

        boolean loggedIn = ApiRepository.isLoggedIn;
        LiveData observed =
                ApiRepository.INSTANCE.fetchMatchesFiltered(null, res, out, null, null, 1);
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> obs = value -> {
            ((MutableLiveData) vm.lazyValue.getValue()).setValue(((MatchesResponseDTO) value).getMatches());
            return kotlin.Unit.INSTANCE;
        };
        // Results are delivered to vm's list, for as long as led allows.
        observed.observe(led, new ObserverFunctionAdapter(obs, 6));
    }

}
