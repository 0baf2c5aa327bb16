package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; the data-binding compiler normally generates it.
 * It merges the app's mapper, which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dp.yyty.DataBinderMapperImpl());
    }
}
