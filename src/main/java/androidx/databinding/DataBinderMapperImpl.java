package androidx.databinding;

/** DataBindingUtil creates this class; normally generated. It hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvaria.DataBinderMapperImpl());
    }
}
