package api;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import json.JsonName;

/** The app's Gson: a field marked with {@link JsonName} is read and written under that name. */
public final class JsonNames implements FieldNamingStrategy {

    public static Gson gson() {
        return new GsonBuilder().setFieldNamingStrategy(new JsonNames()).create();
    }

    @Override
    public String translateName(Field field) {
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null ? name.value() : field.getName();
    }
}
