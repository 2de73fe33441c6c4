/*
 * No-argument function bound to a ClubViewModel2 and a variant number; invoking it does nothing
 * but return Unit.
 */
package app.club;

public final class ClubResetAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final ClubViewModel2 viewModel;

    public ClubResetAction(ClubViewModel2 clubViewModel2, int variant) {
        this.variant = variant;
        this.viewModel = clubViewModel2;
    }

    @Override
    public final Object invoke() {
        // Every variant, 0 or any other, returns Unit without touching the view model.
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
