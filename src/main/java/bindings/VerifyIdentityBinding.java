package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * A merged view binding. The variant written here holds fragment_reset_pwd_step2, the second step
 * of the password reset: account, code and new password fields, the code-sent and expiry texts,
 * the customer-care panel and the error block. The identity document screen
 * (fragment_verify_identity) has its own constructor and fields. Other layouts add theirs.
 */
public final class VerifyIdentityBinding {
    public final View root;

    public SettingsEditText etCode;
    public SettingsEditText etConfirmPwd;
    public SettingsEditText etPhone;
    public SettingsEditText etPwd;
    public ImageView imgShowConfirmPwd;
    public ImageView imgShowPwd;
    public ImageView imgSuccess;
    public LinearLayout llConfirmPwd;
    public LinearLayout llCustomerCareErr;
    public LinearLayout llPhone;
    public LinearLayout llPwd;
    public LinearLayout llRegaCodeSent;
    public RelativeLayout rlRegaCodeSent;
    public TextView tvCustomerEmail;
    public TextView tvCustomerPhone;
    public TextView tvExpiresTime;
    public TextView tvForgotRegaCode;
    public TextView tvIntroduceText;
    public TextView tvRegDetTitle;
    public TextView tvRegaCodeSent;
    public TextView tvRequestRegaCode;
    public TextView tvResendResetCode;
    public TextView tvResetCodeSent;
    public TextView tvResetCodeSentDesc;
    public w_2 vError;

    // The names the reset steps' other readers use for the same views.
    /** The account field (etPhone); passwordInput is the same field. */
    public View usernameField;
    public View passwordInput;
    /** The account field's row (llPhone); container is the same row. */
    public View usernameLayout;
    public View container;
    /** The code block (rlRegaCodeSent); phoneLayout is the same block. */
    public View codeLayout;
    public View phoneLayout;
    /** The introduction text (tvIntroduceText); descriptionView is the same text. */
    public TextView descriptionText;
    public TextView descriptionView;
    /** The "code sent" text (tvRegaCodeSent); hintView is the same text. */
    public View hintText;
    public View hintView;
    /** The code-sent row (llRegaCodeSent). */
    public View spinner;
    /** The reset-code-sent text (tvResetCodeSent). */
    public View errorView;

    // fragment_verify_identity: the three document slots, their close icons and errors, the info
    // icons, the save icon and the upload method sheet.
    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public ImageView imgClose1;
    public ImageView imgClose2;
    public ImageView imgClose3;
    public ImageView imgDocAddressInfo;
    public ImageView imgDocIdInfo;
    public ImageView imgSave;
    public LinearLayout llAddAddressImg;
    public LinearLayout llAddFirstImg;
    public LinearLayout llAddSecondImg;
    public LinearLayout llNoteModifyAccount;
    public LinearLayout llShadow;
    public LinearLayout llTakePhoto;
    public LinearLayout llUploadFile;
    public LinearLayout llUploadImage;
    public LinearLayout llUploadMethod;
    public Toolbar toolbar;
    public TextView tvAddAddressImg;
    public TextView tvAddFirstImg;
    public TextView tvAddSecondImg;
    public TextView tvErrImg1;
    public TextView tvErrImg2;
    public TextView tvErrImg3;

    public VerifyIdentityBinding(FrameLayout root, SettingsEditText etCode, SettingsEditText etConfirmPwd,
            SettingsEditText etPhone, SettingsEditText etPwd, ImageView imgShowConfirmPwd, ImageView imgShowPwd,
            ImageView imgSuccess, LinearLayout llConfirmPwd, LinearLayout llCustomerCareErr, LinearLayout llPhone,
            LinearLayout llPwd, LinearLayout llRegaCodeSent, RelativeLayout rlRegaCodeSent, TextView tvCustomerEmail,
            TextView tvCustomerPhone, TextView tvExpiresTime, TextView tvForgotRegaCode, TextView tvIntroduceText,
            TextView tvRegDetTitle, TextView tvRegaCodeSent, TextView tvRequestRegaCode, TextView tvResendResetCode,
            TextView tvResetCodeSent, TextView tvResetCodeSentDesc, w_2 vError) {
        this.root = root;
        this.etCode = etCode;
        this.etConfirmPwd = etConfirmPwd;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.imgShowConfirmPwd = imgShowConfirmPwd;
        this.imgShowPwd = imgShowPwd;
        this.imgSuccess = imgSuccess;
        this.llConfirmPwd = llConfirmPwd;
        this.llCustomerCareErr = llCustomerCareErr;
        this.llPhone = llPhone;
        this.llPwd = llPwd;
        this.llRegaCodeSent = llRegaCodeSent;
        this.rlRegaCodeSent = rlRegaCodeSent;
        this.tvCustomerEmail = tvCustomerEmail;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvExpiresTime = tvExpiresTime;
        this.tvForgotRegaCode = tvForgotRegaCode;
        this.tvIntroduceText = tvIntroduceText;
        this.tvRegDetTitle = tvRegDetTitle;
        this.tvRegaCodeSent = tvRegaCodeSent;
        this.tvRequestRegaCode = tvRequestRegaCode;
        this.tvResendResetCode = tvResendResetCode;
        this.tvResetCodeSent = tvResetCodeSent;
        this.tvResetCodeSentDesc = tvResetCodeSentDesc;
        this.vError = vError;
        this.usernameField = etPhone;
        this.passwordInput = etPhone;
        this.usernameLayout = llPhone;
        this.container = llPhone;
        this.codeLayout = rlRegaCodeSent;
        this.phoneLayout = rlRegaCodeSent;
        this.descriptionText = tvIntroduceText;
        this.descriptionView = tvIntroduceText;
        this.hintText = tvRegaCodeSent;
        this.hintView = tvRegaCodeSent;
        this.spinner = llRegaCodeSent;
        this.errorView = tvResetCodeSent;
    }

    /** The identity document screen (fragment_verify_identity). */
    public VerifyIdentityBinding(FrameLayout root, ImageView img1, ImageView img2, ImageView img3,
            ImageView imgClose1, ImageView imgClose2, ImageView imgClose3, ImageView imgDocAddressInfo,
            ImageView imgDocIdInfo, ImageView imgSave, LinearLayout llAddAddressImg, LinearLayout llAddFirstImg,
            LinearLayout llAddSecondImg, LinearLayout llNoteModifyAccount, LinearLayout llShadow,
            LinearLayout llTakePhoto, LinearLayout llUploadFile, LinearLayout llUploadImage,
            LinearLayout llUploadMethod, Toolbar toolbar, TextView tvAddAddressImg, TextView tvAddFirstImg,
            TextView tvAddSecondImg, TextView tvErrImg1, TextView tvErrImg2, TextView tvErrImg3) {
        this.root = root;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgClose1 = imgClose1;
        this.imgClose2 = imgClose2;
        this.imgClose3 = imgClose3;
        this.imgDocAddressInfo = imgDocAddressInfo;
        this.imgDocIdInfo = imgDocIdInfo;
        this.imgSave = imgSave;
        this.llAddAddressImg = llAddAddressImg;
        this.llAddFirstImg = llAddFirstImg;
        this.llAddSecondImg = llAddSecondImg;
        this.llNoteModifyAccount = llNoteModifyAccount;
        this.llShadow = llShadow;
        this.llTakePhoto = llTakePhoto;
        this.llUploadFile = llUploadFile;
        this.llUploadImage = llUploadImage;
        this.llUploadMethod = llUploadMethod;
        this.toolbar = toolbar;
        this.tvAddAddressImg = tvAddAddressImg;
        this.tvAddFirstImg = tvAddFirstImg;
        this.tvAddSecondImg = tvAddSecondImg;
        this.tvErrImg1 = tvErrImg1;
        this.tvErrImg2 = tvErrImg2;
        this.tvErrImg3 = tvErrImg3;
    }

    public View getRoot() {
        return root;
    }

    // fragment_detailed_withdraw (the bank and Flutterwave withdraw screen): the withdraw button,
    // the account and amount inputs, the balance include, the country arrow, the info icon (also
    // the Flutterwave info), the method card, the banks row and spinner, the pending withdraws
    // row (also the confirmation), the scroll view and the texts.
    public View withdrawButton;
    public View accountNumberInput;
    public View amountInput;
    public Object balanceView;
    public View arrowCountry;
    public View infoIcon;
    public Object cardItemBinding;
    public View banksLayout;
    public View pendingWithdrawLayout;
    public View banksSpinner;
    public View contentScroll;
    public View accountNumberText;
    public View accountNumberErrText;
    public View amountText;
    public TextView amountErrorText;
    public View associatedDepoText;
    public View bankErrText;
    public View bankTitleText;
    public View chargesText;
    public View faqText;
    public View feeText;
    public View feeAppliedText;
    public View minMaxText;
    public View plcText;
    public View confirmationView;
    public View flutterwaveInfoView;
    public View bankDescriptionText;
    public View emptyStateView;
    /** The message line above the withdraw button (tv_plc): the info and error texts of the screen. */
    public TextView infoText;
    public TextView errorText;

    public VerifyIdentityBinding(FrameLayout root, android.widget.Button withdrawButton, android.widget.EditText accountNumberInput,
            android.widget.EditText amountInput, app.binding.BalanceBinding balanceView, ImageView arrowCountry, ImageView infoIcon,
            androidx.appcompat.widget.s3_2 cardItemBinding, LinearLayout banksLayout, LinearLayout pendingWithdrawLayout,
            android.widget.Spinner banksSpinner, android.widget.ScrollView contentScroll, Toolbar toolbar,
            TextView accountNumberText, TextView accountNumberErrText, TextView amountText, TextView amountErrText,
            TextView associatedDepoText, TextView bankErrText, TextView bankTitleText, TextView chargesText, TextView faqText,
            TextView feeText, TextView feeAppliedText, TextView minMaxText, TextView plcText) {
        this.root = root;
        this.withdrawButton = withdrawButton;
        this.accountNumberInput = accountNumberInput;
        this.amountInput = amountInput;
        this.balanceView = balanceView;
        this.arrowCountry = arrowCountry;
        this.infoIcon = infoIcon;
        this.cardItemBinding = cardItemBinding;
        this.banksLayout = banksLayout;
        this.pendingWithdrawLayout = pendingWithdrawLayout;
        this.banksSpinner = banksSpinner;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
        this.accountNumberText = accountNumberText;
        this.accountNumberErrText = accountNumberErrText;
        this.amountText = amountText;
        this.amountErrorText = amountErrText;
        this.associatedDepoText = associatedDepoText;
        this.bankErrText = bankErrText;
        this.bankTitleText = bankTitleText;
        this.chargesText = chargesText;
        this.faqText = faqText;
        this.feeText = feeText;
        this.feeAppliedText = feeAppliedText;
        this.minMaxText = minMaxText;
        this.plcText = plcText;
        this.confirmationView = pendingWithdrawLayout;
        this.flutterwaveInfoView = infoIcon;
        this.bankDescriptionText = associatedDepoText;
        this.emptyStateView = plcText;
        this.infoText = plcText;
        this.errorText = plcText;
    }
}
