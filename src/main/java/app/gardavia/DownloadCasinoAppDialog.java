/*
 * Offers the separate casino app in a bottom dialog. onCreate takes the store link from the "link"
 * argument. onCreateView inflates the layout, checks that four required views exist and routes the
 * download button and the don't-show-again text to handleClick through DownloadClickListener.
 * Either choice turns the prompt off in settings, and the download choice also logs an analytics
 * event and opens the link with ACTION_VIEW. The DownloadAppView callbacks do nothing here.
 */
package app.gardavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.ColorIds;
import app.ui.list.LifecycleFragment;
import app.ui3.ThemeUtils;

import casino.DownloadAppPresenter;
import casino.DownloadAppView;

import casinores.Ids;
import casinores.Layouts;

import dialogbindings.DownloadDialogBinding;

import views.ViewFinder;

@SuppressLint({"NonConstantResourceId", "InflateParams"})
public class DownloadCasinoAppDialog extends LifecycleFragment implements DownloadAppView {

    public DownloadDialogBinding binding;
    public DownloadAppPresenter presenter;
    // Store link from the "link" argument, null when that argument is absent; the download button
    // parses it.
    public String appUrl;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Get data
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("link")) {
            appUrl = bundle.getString("link");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInsanceState) {
        // As in the deposit dialog, id tracks the current lookup, so the exception names the first
        // view that is missing.
        View root = getLayoutInflater().inflate(Layouts.download_bottom_dialog, null, false);
        int id = Ids.btn_download;
        Button btnDownload = (Button) ViewFinder.findChildViewById(root, id);
        if (btnDownload != null) {
            id = Ids.img_download_casino;
            ImageView imgDownloadCasino = (ImageView) ViewFinder.findChildViewById(root, id);
            if (imgDownloadCasino != null) {
                id = Ids.tv_dont_show_again;
                TextView tvDontShowAgain = (TextView) ViewFinder.findChildViewById(root, id);
                if (tvDontShowAgain != null) {
                    id = Ids.tv_download_casino;
                    TextView tvDownloadCasino = (TextView) ViewFinder.findChildViewById(root, id);
                    if (tvDownloadCasino != null) {
                        // The binding is made only after all four views are found, and both
                        // listeners set below reach handleClick.
                        binding = new DownloadDialogBinding((RelativeLayout) root, btnDownload, imgDownloadCasino,
                                tvDontShowAgain, tvDownloadCasino, 12);

                        // Tint the dialog background
                        t.getWindow().setBackgroundDrawable(
                                new ColorDrawable(ThemeUtils.resolveThemeData(getContext(), ColorIds.bg_shadow_dialog)));

                        ((Button) binding.btnDownload).setOnClickListener(new DownloadClickListener(this, 0));
                        ((TextView) binding.tvDontShowAgain).setOnClickListener(new DownloadClickListener(this, 1));

                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // These DownloadAppView callbacks are empty, so presenter updates leave this dialog unchanged.
    @Override
    public void onSessionExpired(boolean isErrorFatal, String errorResource, String extra) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onLoggedOut() {
    }

    @Override
    public void setOpen(boolean open) {

    }

    @Override
    public void setTotalBets(int totalBets) {

    }

    @Override
    public void setCurrentWindow(int currentWindow) {

    }

    @Override
    public void showNoConnection() {

    }

    @Override
    public void setCurrent(boolean isCurrent) {

    }

    @Override
    public void showErrorMessage(String title, int res) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showInfoMessage(String title, int res) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // presenter is not assigned in this class and must be set before a click; both choices turn
    // the prompt off in settings before D3 is called.
    public void handleClick(View view) {
        if (view.getId() == Ids.btn_download) {
            // The download path logs its analytics event first, then opens appUrl with ACTION_VIEW
            // before D3.
            presenter.analytics.logEvent("download_casino_app_from_sportbooks");
            presenter.settings.disableDownloadCasinoAppDialog();
            getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
            D3();
        } else if (view.getId() == Ids.tv_dont_show_again) {
            presenter.settings.disableDownloadCasinoAppDialog();
            D3();
        }
    }
}
