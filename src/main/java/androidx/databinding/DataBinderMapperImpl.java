package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; it hands lookups to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.meltalor.mysimplealarm.DataBinderMapperImpl());
  }
}
