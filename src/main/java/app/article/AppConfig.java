/*
 * Static holder for app-wide state: a preferences handle set elsewhere, one coroutine scope and
 * two lists created once at class load.
 */
package app.article;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;

public abstract class AppConfig {

    public static SharedPreferences preferences;

    public static final CoroutineScope scope;

    public static ArrayList primaryList;

    public static ArrayList secondaryList;

    static {
        // A fresh Job plus Dispatchers.IO, so work launched in this scope runs on IO threads.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        primaryList = new ArrayList();
        secondaryList = new ArrayList();
    }
}
