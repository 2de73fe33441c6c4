/*
 * The mapper DataBindingUtil loads by name; its constructor registers the app's own mapper, so
 * merged lookups reach the app's layouts.
 */
package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build: DataBindingUtil's mapper. It hands every
 * layout on to the app's mapper, dk.zenmero.DataBinderMapperImpl, looked up by name (addMapper takes the
 * package and adds ".DataBinderMapperImpl" itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("dk.zenmero");
    }
}
