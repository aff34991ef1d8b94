// Stand-in for Gson's @SerializedName under the name json.JsonName: the JSON name of a field.
// The app's Gson instances honour it through api.JsonNames.
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonName {
    String value();
}
