package com.evtario.sportpesa.commonmodule.data.preferences;

/** The app's stored settings and session as presenters hold them; {@link AppPreferences} is the store. */
public interface CommonPreferences {
}
