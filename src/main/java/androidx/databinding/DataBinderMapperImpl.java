/*
 * Adds the app package's generated binder mapper to the merged mapper at construction, so layout
 * lookups reach it.
 */
package androidx.databinding;

/**
 * Generated per app by the data binding compiler: DataBindingUtil does
 * "new androidx.databinding.DataBinderMapperImpl()", which merges this app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivavan.school.DataBinderMapperImpl());
  }
}
