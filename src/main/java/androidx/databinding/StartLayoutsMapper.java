package androidx.databinding;

import android.view.View;

import app.ui.binding.MainActivityBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.TextRowBinding;

import dk.zenmero.R;

/**
 * The app start's layouts (main activity, its device notice, onboarding) while the app's own mapper,
 * dk.zenmero.DataBinderMapperImpl, is left out waiting for the other binding classes. Each case is
 * the app mapper's own; DataBinderMapperImpl asks that mapper first, so this one answers only
 * until it builds.
 */
class StartLayoutsMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view);
        }
        if (layoutId == R.layout.fragment_onboarding && "layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBinding(view);
        }
        if (layoutId == R.layout.device_not_supported_layout && "layout/device_not_supported_layout_0".equals(tag)) {
            return new TextRowBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
        if ("layout/fragment_onboarding_0".equals(tag)) return R.layout.fragment_onboarding;
        if ("layout/device_not_supported_layout_0".equals(tag)) return R.layout.device_not_supported_layout;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
