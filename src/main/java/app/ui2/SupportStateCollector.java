package app.ui2;

import android.os.Build;

import app.ui.binding.BottomNavBinding;

import dk.zenmero.MainActivity;
import dk.zenmero.R;

import ee.x_2;

import ie.d_2;

import ke.i_2;

import re.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Shows the unsupported-device notice on the bottom bar, and its visibility follows the collected
 * Boolean.
 */
public class SupportStateCollector extends i_2 implements p_2 {

    public final MainActivity activity;
    public Object value;

    public SupportStateCollector(MainActivity mainActivity, d_2 completion) {
        super(2, completion);
        activity = mainActivity;
    }

    @Override
    public Object invokeSuspend(Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q4.a_2.E($result);

        Boolean andro = (Boolean) value;
        BottomNavBinding bottomNavBinding = activity.bottomNavBinding;
        if (bottomNavBinding != null) {
            // The notice text includes the running Android release string.
            bottomNavBinding.setTitle(activity.getString(
                    R.string.device_no_loner_supported_text, Build.VERSION.RELEASE));
        }

        // The binding is read and null-checked again, so an unset binding skips the step rather
        // than throwing.
        BottomNavBinding bottomNavBinding2 = activity.bottomNavBinding;
        if (bottomNavBinding2 != null) {
            // A null value hides the notice.
            if (andro == null) andro = Boolean.FALSE;
            bottomNavBinding2.setVisible(andro);
        }

        return x_2.a;
    }

    @Override
    public Object invoke(Object value, Object locale) {
        SupportStateCollector collector = (SupportStateCollector) create((Boolean) value,
                (d_2) locale);
        collector.invokeSuspend(x_2.a);
        return x_2.a;
    }

    @Override
    public d_2 create(Object value, d_2 completion) {
        SupportStateCollector supportStateCollectorVar =
                new SupportStateCollector(activity, completion);
        supportStateCollectorVar.value = value;
        return supportStateCollectorVar;
    }

}
