package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands on the app's AppBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.valvitor.main.AppBinderMapper());
    }
}
