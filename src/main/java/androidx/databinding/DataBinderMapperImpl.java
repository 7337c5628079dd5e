package androidx.databinding;

/**
 * The app's merged mapper, asked by DataBindingUtil: the app's own mapper and, through it, the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.rallenia.DataBinderMapperImpl());
    }
}
