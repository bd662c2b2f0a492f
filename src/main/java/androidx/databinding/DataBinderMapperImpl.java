package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name, which the data binding compiler
 * generates in the app: it hands on to the app module's mapper, which lists the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.sollazo.mobileobservatorypro.DataBinderMapperImpl());
  }
}
