/*
 * Routes a view click to one of several screen actions, chosen by an integer type fixed at
 * construction. onClick casts target to the class that its type expects, so a type paired with the
 * wrong target throws ClassCastException on the first click. Most branches close or step back from
 * a screen; type 6 opens a page on the host activity, and type 9 runs the row's action. Type 12
 * hands the item's ContactClickAction to onContactClick, which builds an Intent for the chosen
 * support channel from the owning SupportFragment's fields.
 */
package app.clicks;

import app.bridge.DepositPresenter2;
import app.ui.DepositUnverifiedFragment;
import app.ui.WithdrawUnverifiedFragment;
import app.more.ClickAction;
import app.more.ContactClickAction;
import app.more.ContactItemView;
import app.more.CustomUrlsFragment;
import app.more.ResponsibleGamingFragment;
import app.more.SupportFragment;
import app.more.TermsFragment;
import app.more.TermsRow;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import payments.ui.PaymentMethodsFragment;

public final class OnClickRouter implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; both fields are final, so one listener always performs
     * the same action.
     */
    public final int type;
    /**
     * Held as Object and cast in each branch; for example type 4 needs a SkrillWebActivity, and
     * any other class there fails at click time.
     */
    public final Object target;

    public OnClickRouter(Object target, int type) {
        this.type = type;

        this.target = target;
    }

    /**
     * Types 0 to 13 have their own branch. Any other value, negative ones included, reaches
     * default and treats target as CustomUrlsFragment.
     */
    @Override public void onClick(View v) {
        switch (type) {
            case 0:
                //DepositPaygateWeb
                ((DepositPaygateWebActivity) target).finish();
                break;
            case 1:
                //MobileMoneyWeb
                ((MobileMoneyWebActivity) target).finish();
                // After finishing, pushes false onto the static withdrawRelay in
                // DepositPresenter2; in this file only the type 1 branch emits on it.
                DepositPresenter2.withdrawRelay.onNext(false);
                break;
            case 2:
                //NetellerWebActivity
                ((NetellerWebActivity) target).finish();
                break;
            case 3:
                //PaymentMethodsFragment
                ((PaymentMethodsFragment) target).getActivity().onBackPressed();
                break;
            case 4:
                //SkrillWebActivity
                ((SkrillWebActivity) target).finish();
                break;
            case 5:
                //TrustlyWebActivity
                ((TrustlyWebActivity) target).finish();
                break;

            case 6:
                //DepositUnverifiedFragment
                ((CasinoMainActivity) ((DepositUnverifiedFragment) target).host).openPageByType("pt_ver_id");
                break;
            case 7:
                //WithdrawUnverifiedFragment
                ((WithdrawUnverifiedFragment) target).getActivity().onBackPressed();
                break;

            case 8:
                //TermsFragment
                ((TermsFragment) target).getActivity().onBackPressed();
                break;
            case 9:
                //TermsRow
                ((ClickAction) ((TermsRow) target).listener).perform();
                break;
            case 10:
                //ResponsibleGamingFragment
                ((BaseNavActivity) ((ResponsibleGamingFragment) target).sessionCallback).navigateBack();
                break;
            case 11:
                //SupportFragment
                ((SupportFragment) target).getActivity().onBackPressed();
                break;
            case 12:
                //ContactItemView
                onContactClick((ContactClickAction) ((ContactItemView) target).listener);
                break;
            case 13:
                //TCActivity
                ((TCActivity) target).finish();
                break;
            default:
                //CustomUrlsFragment
                ((BaseNavActivity) ((CustomUrlsFragment) target).sessionCallback).navigateBack();
                break;
        }
    }

    // Opens the contact channel selected by the action's type
    private static void onContactClick(ContactClickAction contactAction) {
        // Types 0 to 7 each open one channel. Every other value falls to default and opens a map
        // for fragment.poBoxCoordinates.
        switch (contactAction.kind) {
            case 0: {
                SupportFragment fragment = contactAction.owner;
                // SENDTO with bare mailto: data limits matching apps to email handlers, while the
                // address goes in EXTRA_EMAIL as a one-element array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{fragment.emailSupport});
                intent.putExtra("android.intent.extra.SUBJECT",
                        "Example Android app \u2013 " + fragment.content);
                // Only the email branch checks resolveActivity first; with no matching app it does
                // nothing, whereas startActivity on an unresolvable intent throws
                // ActivityNotFoundException.
                if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                }
                break;
            }
            case 1: {
                SupportFragment fragment = contactAction.owner;
                // DIAL opens the dialer with the number filled in but does not place the call;
                // fromParts with a null fragment gives a tel: URI holding just the number.
                fragment.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.fromParts("tel", fragment.number1Help, null)));
                break;
            }
            case 2: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.fromParts("tel", fragment.number2Help, null)));
                break;
            }
            case 3: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.webUrl)));
                break;
            }
            case 4: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.facebook.com/" + fragment.facebookId)));
                break;
            }
            case 5: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.twitter.com/" + fragment.twitterId)));
                break;
            }
            case 6: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.instagram.com/" + fragment.instagramId)));
                break;
            }
            case 7: {
                SupportFragment fragment = contactAction.owner;
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://www.youtube.com/" + fragment.youtubeId)));
                break;
            }
            default: {
                SupportFragment fragment = contactAction.owner;
                // getPackageInfo throws NameNotFoundException when the maps app is absent, so
                // mapsInstalled becomes true only if the lookup returns.
                PackageManager packageManager = fragment.getContext().getPackageManager();
                boolean mapsInstalled = false;
                try {
                    packageManager.getPackageInfo("com.google.android.apps.maps", 0);
                    mapsInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // Google Maps is not installed; fall back to the web map
                }
                if (mapsInstalled) {
                    // The geo:0,0 prefix with a q parameter makes the maps app search for the
                    // coordinates string instead of centring on 0,0.
                    Uri uri = Uri.parse("geo:0,0?q=" + fragment.poBoxCoordinates);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // setPackage restricts resolution to that one package, so no other app can
                    // take the intent.
                    intent.setPackage("com.google.android.apps.maps");
                    fragment.startActivity(intent);
                    break;
                }
                // Reached only when the maps app is missing; the same coordinates go to the web
                // map in whatever app handles https links.
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://maps.google.com/?q=" + fragment.poBoxCoordinates)));
                break;
            }
        }
    }
}
