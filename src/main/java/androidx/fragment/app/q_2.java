package androidx.fragment.app;

/**
 * A small holder shared by several callers (the app's own merged class, obfuscated name kept):
 * it keeps one object, j, and the kind it was made for. Kind 2 is the binding of a separator
 * include (j is its LinearLayout root). Kind 4 is the withdraw confirmation's SMS listener: the
 * consent intent it gets is launched for the code (other SMS listener kinds are added by their
 * screens' areas); kind 5 hears that the More screen's live chat could not open. Kind 1 fills the
 * IoM registration's country-of-residence list (run on the main thread through
 * logging.Logger.execute). m(context, titleRes) builds a dialog's custom title view.
 */
public final class q_2 implements app.ui3.IntentCallback, Runnable {
    public final Object j;
    public final int kind;

    public q_2(Object j, int kind) {
        this.j = j;
        this.kind = kind;
    }

    @Override
    public void onResult(android.content.Intent data) {
        switch (kind) {
            case 4:
                ((app.deposit.WithdrawConfirmFragment) j).resultLauncher.launch(data);
                return;
            default:
                throw new IllegalStateException("no intent callback for kind " + kind);
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 4:
                // No SMS came in time: the code is typed in.
                return;
            case 5: {
                // The More screen's live chat could not open: the user is told.
                android.content.Context context = ((app.more.MoreFragment) j).getContext();
                if (context != null) {
                    android.widget.Toast.makeText(context, app.resources2.StringIds.platform_temporaly_unavailable,
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                throw new IllegalStateException("no intent callback for kind " + kind);
        }
    }

    /**
     * A dialog's custom title: a heading TextView showing the string titleRes, padded as the
     * platform's alert titles are (24dp, none below).
     */
    public static android.view.View m(android.content.Context context, int titleRes) {
        android.widget.TextView title = new android.widget.TextView(context);
        title.setText(titleRes);
        title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 20);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, 0);
        title.setAccessibilityHeading(true);
        return title;
    }

    /** A GravitySnapHelper whose host this is snapped its list to the row at position. */
    public void onSnap(int position) {
        // No kind has a snap listener yet: the screen that hosts a GravitySnapHelper adds its case.
        throw new IllegalStateException("no snap listener for kind " + kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The countries of residence, named in the user's language and sorted by name.
                app.registration2.RegistrationIoMFragment fragment = (app.registration2.RegistrationIoMFragment) j;
                if (fragment.getContext() == null) return;
                java.util.List<com.evtario.sportpesa.authmodule.data.models.CountryItem> countries = new java.util.ArrayList<>();
                java.util.Locale language = fragment.getResources().getConfiguration().locale;
                for (String code : java.util.Locale.getISOCountries()) {
                    countries.add(new com.evtario.sportpesa.authmodule.data.models.CountryItem(
                            new java.util.Locale("", code).getDisplayCountry(language), code));
                }
                java.text.Collator collator = java.text.Collator.getInstance(language);
                java.util.Collections.sort(countries, (a, b) -> collator.compare(a.name, b.name));
                fragment.countries = countries;
                ((android.widget.Spinner) fragment.binding.gatewayCommand0).setAdapter(
                        new app.registration2.CountryAdapter(fragment.getContext(), countries));
                return;
            }
            default:
                throw new IllegalStateException("nothing to run for kind " + kind);
        }
    }
}
