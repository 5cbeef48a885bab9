package androidx.databinding;

/**
 * What the databinding compiler generates in the app module: DataBindingUtil creates this class by name. It merges
 * the app's mapper, whose collectDependencies() adds the databinding-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belbedor.cgx.DataBinderMapperImpl());
  }
}
