/*
 * A two-argument suspend lambda over MainActivity: given a nullable Boolean, it sets the
 * bottom-nav title to a string resource formatted with the Android release and sets the visibility
 * from the Boolean, treating null as false. create copies the lambda with the value, and invoke
 * runs that copy at once.
 */
package app.ui2;

import android.os.Build;

import app.ui.binding.BottomNavBinding;

import dk.zenmero.MainActivity;
import dk.zenmero.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SupportStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public Object value;

    public SupportStateCollector(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        activity = mainActivity;
    }

    @Override
    public Object invokeSuspend(Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q4.a_2.E($result);

        // value is filled in by create, so this step relies on create having run first, as invoke
        // ensures.
        Boolean andro = (Boolean) value;
        BottomNavBinding bottomNavBinding = activity.getBinding();
        // Each step reads getBinding again and skips the update when it returns null, so a missing
        // binding leaves the activity unchanged.
        if (bottomNavBinding != null) {
            bottomNavBinding.setTitle(activity.getString(
                    R.string.device_no_loner_supported_text, Build.VERSION.RELEASE));
        }

        BottomNavBinding bottomNavBinding2 = activity.getBinding();
        if (bottomNavBinding2 != null) {
            if (andro == null) andro = Boolean.FALSE;
            bottomNavBinding2.setVisible(andro);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value, Object locale) {
        // The Continuation argument becomes the copy's completion; the copy's result is dropped
        // and invoke returns Unit.
        SupportStateCollector collector = (SupportStateCollector) create((Boolean) value,
                (Continuation) locale);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SupportStateCollector supportStateCollectorVar =
                new SupportStateCollector(activity, completion);
        supportStateCollectorVar.value = value;
        return supportStateCollectorVar;
    }

}
