package app.article;

import android.content.SharedPreferences;

import df.b1_2;
import df.g0_2;
import df.y_2;
import if_.e_2;
import app.preference.f_2;

import java.util.ArrayList;

public abstract class AppConfig {

    public static SharedPreferences preferences;

    public static final e_2 scope;

    public static ArrayList primaryList;

    public static ArrayList secondaryList;

    static {
        // Static state is set once at class load; both lists start empty and are shared
        // process-wide.
        scope = y_2.a(f_2.t(new b1_2(), g0_2.b));
        primaryList = new ArrayList();
        secondaryList = new ArrayList();
    }
}
