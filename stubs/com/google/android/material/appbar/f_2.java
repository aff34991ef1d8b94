// Stand-in for Firebase Crashlytics' report JSON transform (obfuscated as appbar.f_2): the parsers of report elements by name.
package com.google.android.material.appbar;

import java.util.HashMap;
import java.util.Map;

import jsonparse.JsonParser;

/** The parsers of a crash report's JSON elements, by element name. */
public final class f_2 {
    public final Map<String, JsonParser> parsers = new HashMap<>();
}
