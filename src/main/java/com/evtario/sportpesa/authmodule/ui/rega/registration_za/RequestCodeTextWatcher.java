/*
 * Reacts to edits in two dialogs, chosen by watcherType. Types 0 and 1 clear the error text of one
 * RequestCodeDialogFragment field and refresh its state. Type 2 keeps that dialog's action button
 * enabled only while both fields are non-blank. Any other type clears the error of an
 * IdentificationNumberFragment. The fragment is held as a plain Fragment and cast per type, so the
 * type must match the fragment passed in.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.connection.ConnectionComponents;
import app.ui3.ValueUtils;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class RequestCodeTextWatcher implements TextWatcher {
    public final     int	       watcherType;
    public final Fragment	       fragment;
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (watcherType) {
            // Hiding and emptying the error before updatePhoneFieldState makes that method see no
            // error, so the field loses its pressed state on the first edit.
            case 0:
                ((TextView) ((RequestCodeDialogFragment) fragment).binding.viewTaskCommand).setVisibility(View.GONE);
                ((TextView) ((RequestCodeDialogFragment) fragment).binding.viewTaskCommand).setText("");
                ((RequestCodeDialogFragment) fragment).updatePhoneFieldState();
                return;
            case 1:
                ((TextView) ((RequestCodeDialogFragment) fragment).binding.afterLoginCommandList).setVisibility(View.GONE);
                ((TextView) ((RequestCodeDialogFragment) fragment).binding.afterLoginCommandList).setText("");
                ((RequestCodeDialogFragment) fragment).updateIdFieldState();
                return;
            // Type 2 does its work in onTextChanged instead, and beforeTextChanged does nothing
            // for any type.
            case 2:
                return;
            default:
                ((TextView) ((IdentificationNumberFragment) fragment).binding.errorView).setVisibility(View.GONE);
                ((TextView) ((IdentificationNumberFragment) fragment).binding.errorView).setText("");
                ((IdentificationNumberFragment) fragment).refreshHintState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (watcherType) {
            case 2:
                // Both fields are read on every change, so an edit to either one re-evaluates the
                // button; e.g. clearing the phone to blank disables it at once.
                ConnectionComponents binding = ((RequestCodeDialogFragment) fragment).binding;
                ((Button) binding.lptagCommand)
                    .setEnabled(ValueUtils.isNotBlank(((SettingsEditText) binding.authCommand).getText().toString()) &&
                        ValueUtils.isNotBlank(((SettingsEditText) ((RequestCodeDialogFragment) fragment).binding.lookupCommand).getText().toString()));
                return;
            default:
                return;
        }
    }

    public  RequestCodeTextWatcher(Fragment  fragment, int  watcherType) {
        this.watcherType =  watcherType;
        this.fragment = fragment;
    }
}
