/*
 * Binds a row of seven included calendar_day layouts to a list of CalendarDay items and a
 * MatchesViewModel. setViewModel and setItems store their value and raise dirty bit 0x1 or 0x2,
 * and o() raises 0x4. h() snapshots and clears the bits, then hands item n-1 to the n-th day
 * binding through setFirst and the view model to every day through setSecond. m() reports pending
 * work in this binding or in any of the seven children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.s_2;

import java.util.List;

import dk.zenmero.R;
import matches.CalendarDay;
import matches.MatchesViewModel;

public final class CalendarBinding2 extends StandingsBinding {

    /**
     * Fifteen slots: slots 1 to 7 each include one calendar_day layout, and the bindings of those
     * layouts land in slots 8 to 14 in the same order.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts _sIncludes;

    static {
        _sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        _sIncludes.setIncludes(1, new String[]{"calendar_day"},
                new int[]{8},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(2, new String[]{"calendar_day"},
                new int[]{9},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(3, new String[]{"calendar_day"},
                new int[]{10},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(4, new String[]{"calendar_day"},
                new int[]{11},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(5, new String[]{"calendar_day"},
                new int[]{12},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(6, new String[]{"calendar_day"},
                new int[]{13},
                new int[]{R.layout.calendar_day});
        _sIncludes.setIncludes(7, new String[]{"calendar_day"},
                new int[]{14},
                new int[]{R.layout.calendar_day});
    }

    /**
     * Each day binding receives item n-1 of mItems as its first value and the shared view model as
     * its second.
     */
    public final TextPairBinding dayOne;
    public final TextPairBinding dayTwo;
    public final TextPairBinding dayThree;
    public final TextPairBinding dayFour;
    public final TextPairBinding dayFive;
    public final TextPairBinding daySix;
    public final TextPairBinding daySeven;

    /**
     * Collects the 15 views and bindings described by _sIncludes, with no id table, before the
     * private constructor unpacks them.
     */
    public CalendarBinding2(View root) {
        this(root, s_2.q(root, 15, _sIncludes, null));
    }

    /**
     * Slots 1 to 7 are the FrameLayouts passed to the superclass as the day frames, and slot 0 is
     * the root LinearLayout.
     */
    private CalendarBinding2(View root, Object[] bindings) {
        super(null, root,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Each child is registered with setContainedBinding only when its slot was filled, and
        // this pattern repeats for all seven days.
        dayOne = (TextPairBinding) bindings[8];
        if (dayOne != null) {
            setContainedBinding(dayOne);
        }
        dayTwo = (TextPairBinding) bindings[9];
        if (dayTwo != null) {
            setContainedBinding(dayTwo);
        }
        dayThree = (TextPairBinding) bindings[10];
        if (dayThree != null) {
            setContainedBinding(dayThree);
        }
        dayFour = (TextPairBinding) bindings[11];
        if (dayFour != null) {
            setContainedBinding(dayFour);
        }
        dayFive = (TextPairBinding) bindings[12];
        if (dayFive != null) {
            setContainedBinding(dayFive);
        }
        daySix = (TextPairBinding) bindings[13];
        if (daySix != null) {
            setContainedBinding(daySix);
        }
        daySeven = (TextPairBinding) bindings[14];
        if (daySeven != null) {
            setContainedBinding(daySeven);
        }
        // Clears the tags on all seven frames, as is done for the root layout above.
        dayOneFrame.setTag(null);
        dayTwoFrame.setTag(null);
        dayThreeFrame.setTag(null);
        dayFourFrame.setTag(null);
        dayFiveFrame.setTag(null);
        daySixFrame.setTag(null);
        daySevenFrame.setTag(null);
        x(root);
        // o() must run last: it calls o() on every day binding, so all seven fields have to be
        // assigned by this point.
        o();
    }

    @Override
    public final void setViewModel(MatchesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is covered by the 0x5 mask in h(), so the next pass pushes the view model to
            // all seven days.
            mDirtyFlags |= 0x1L;
        }
        g(44);
        t();
    }

    @Override
    public final void setItems(List Items) {
        this.mItems = Items;
        synchronized (this) {
            // Bit 0x2 is covered by the 0x6 mask in h(), so the next pass re-reads all seven
            // items.
            mDirtyFlags |= 0x2L;
        }
        g(87);
        t();
    }

    @Override
    public final void h() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass
        // raises its bit again for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchesViewModel viewModel = this.mViewModel;
        List items = this.mItems;
        // After construction, o() leaves 0x4, and a later setItems makes it 0x6. Then 0x6 & 0x5 =
        // 0x4 and 0x6 & 0x6 = 0x6, so both paths run. A lone setItems after a flush gives 0x2, so
        // only the setFirst calls run.
        long viewModelDirty = dirtyFlags & 0x5L;
        long itemsDirty = dirtyFlags & 0x6L;
        CalendarDay itemsOne;
        CalendarDay itemsTwo;
        CalendarDay itemsThree;
        CalendarDay itemsFour;
        CalendarDay itemsFive;
        CalendarDay itemsSix;
        CalendarDay itemsSeven;

        // Indices 0 to 6 feed days one to seven. When the items are dirty but the list is null,
        // every day receives null.
        if (itemsDirty != 0L && items != null) {
            itemsFour = (CalendarDay) s_2.l(3, items);
            itemsFive = (CalendarDay) s_2.l(4, items);
            itemsOne = (CalendarDay) s_2.l(0, items);
            itemsSeven = (CalendarDay) s_2.l(6, items);
            itemsSix = (CalendarDay) s_2.l(5, items);
            itemsTwo = (CalendarDay) s_2.l(1, items);
            itemsThree = (CalendarDay) s_2.l(2, items);
        } else {
            itemsFour = null;
            itemsFive = null;
            itemsOne = null;
            itemsThree = null;
            itemsSeven = null;
            itemsSix = null;
            itemsTwo = null;
        }

        if (itemsDirty != 0L) {
            dayOne.setFirst(itemsOne);
            dayTwo.setFirst(itemsTwo);
            dayThree.setFirst(itemsThree);
            dayFour.setFirst(itemsFour);
            dayFive.setFirst(itemsFive);
            daySix.setFirst(itemsSix);
            daySeven.setFirst(itemsSeven);
        }

        if (viewModelDirty != 0L) {
            dayOne.setSecond(viewModel);
            dayTwo.setSecond(viewModel);
            dayThree.setSecond(viewModel);
            dayFour.setSecond(viewModel);
            dayFive.setSecond(viewModel);
            daySix.setSecond(viewModel);
            daySeven.setSecond(viewModel);
        }
        // i() is called on every child on each pass, whichever bits were set.
        dayOne.i();
        dayTwo.i();
        dayThree.i();
        dayFour.i();
        dayFive.i();
        daySix.i();
        daySeven.i();
    }

    @Override
    public final boolean m() {
        // Checks its own flags first, then each day in order, and returns at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (dayOne.m()) {
            return true;
        }
        if (dayTwo.m()) {
            return true;
        }
        if (dayThree.m()) {
            return true;
        }
        if (dayFour.m()) {
            return true;
        }
        if (dayFive.m()) {
            return true;
        }
        if (daySix.m()) {
            return true;
        }
        if (daySeven.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces the flags with 0x4 rather than OR-ing it in, so any pending 0x1 or 0x2 is
            // dropped. 0x4 is covered by both masks in h(), so the next pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        dayOne.o();
        dayTwo.o();
        dayThree.o();
        dayFour.o();
        dayFive.o();
        daySix.o();
        daySeven.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    /**
     * Starts as all ones, but the constructor's o() overwrites it with 0x4 before any setter can
     * run.
     */
    public long mDirtyFlags = -1L;
}
