/*
 * Shows filter counts on two FilterButtons. setCounts stores the counts and ORs in bit 1, and o()
 * replaces the flags with 2. h() takes and clears the flags under the lock, then writes the live
 * count into the first button's subtitle and the TV count into the second's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.matches.FilterButton;
import matches.FilterButtonCounts;

/**
 * Binding of matches_filter_cell: the live and TV filter buttons, whose subtitles show the counts.
 * Dirty bits: 1 = counts, 2 = invalidateAll.
 */
public final class FilterCellBinding extends s_2 {
    public final FilterButton firstFilter;
    public final FilterButton secondFilter;
    public FilterButtonCounts counts;
    /**
     * Starts with all bits set, so the first h() writes both subtitles even before any counts are
     * given.
     */
    public long dirtyFlags = -1L;

    public FilterCellBinding(Object bindingComponent, View root, FilterButton firstFilter, FilterButton secondFilter) {
        super(0, root, bindingComponent);
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
    }

    public static FilterCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.matches_filter_cell, parent, attachToParent);
    }

    public FilterButtonCounts getCounts() {
        return counts;
    }

    public void setCounts(FilterButtonCounts counts) {
        this.counts = counts;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        t();
    }

    @Override
    public void h() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Either bit rewrites both subtitles. For example, flags of 2 from o() alone still run
        // this branch, and null counts clear both subtitles.
        if ((dirty & 3L) != 0L) {
            firstFilter.getBinding().subtitleView.setText(counts == null ? null : counts.getLiveCount());
            secondFilter.getBinding().subtitleView.setText(counts == null ? null : counts.getTvCount());
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        t();
    }

    @Override
    public boolean y(Object variable) {
        // Every variable passed here becomes the counts; a value of another type throws
        // ClassCastException.
        setCounts((FilterButtonCounts) variable);
        return true;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
