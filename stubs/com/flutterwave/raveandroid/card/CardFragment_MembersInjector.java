// Stand-in for CardFragment_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.card;

/** Dagger members-injector of CardFragment: hands it its presenter. */
public final class CardFragment_MembersInjector {
    private CardFragment_MembersInjector() {
    }

    public static void injectPresenter(CardFragment instance, CardUiPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEmailObfuscator(CardFragment instance, com.flutterwave.raveandroid.data.EmailObfuscator emailObfuscator) {
        instance.emailObfuscator = emailObfuscator;
    }

    public static void injectPhoneNumberObfuscator(CardFragment instance, com.flutterwave.raveandroid.data.PhoneNumberObfuscator phoneNumberObfuscator) {
        instance.phoneNumberObfuscator = phoneNumberObfuscator;
    }
}
