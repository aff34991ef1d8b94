package account.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.auth.support.AuthDrawableIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.dialog.listeners.AppDialogs;
import app.resources2.ColorIds;
import app.resources2.StringIds;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ThemeUtils;
import app.ui3.ValueUtils;
import app.config3.CountryConfig;
import bindings.VerifyIdentityBinding;

import com.evtario.sportpesa.authmodule.data.models.FileRequest;
import com.evtario.sportpesa.authmodule.data.models.UploadFilesRequest;

import app.account.UploadPresenter;
import upload.UploadView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import logging.Logger;
import views.ViewFinder;
import time.CurrentTime;

/**
 * This screen lets the user attach up to three files: two slots for the ID document and one for
 * proof of address. They are sent together in one UploadFilesRequest.
 */
@SuppressLint("NonConstantResourceId")
public class VerifyIdentityFragment extends BaseLayoutFragment
    implements UploadView {
  public static final int INITIAL_SLOT = 0;

  public VerifyIdentityBinding binding;
  public UploadFilesRequest uploadRequest;
  public int selectedSlot;
  public AppDialogs infoDialog;
  public UploadPresenter presenter;
  public boolean uploadEnabled;

  @Override public final int getLayoutResId() {
    return LayoutRes.fragment_verify_identity;
  }

  @Override public final boolean[] getChatFlags() {
    return new boolean[] { false, false, false, false, false };
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The request is created in onCreate rather than with the view, so picked files stay attached
    // to this fragment instance if its view is recreated.
    uploadRequest = new UploadFilesRequest();
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The container is not used. The layout is inflated without a parent and returned as the
    // fragment's root.
    View view = getLayoutInflater().inflate(LayoutRes.fragment_verify_identity, null, false);
    FrameLayout root = (FrameLayout) view;

    // Every child is required; the first one that is missing is reported below
    int id;
    missingView: {
      id = IdRes.img_1;
      ImageView img1 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (img1 == null) {
        break missingView;
      }
      id = IdRes.img_2;
      ImageView img2 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (img2 == null) {
        break missingView;
      }
      id = IdRes.img_3;
      ImageView img3 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (img3 == null) {
        break missingView;
      }
      id = IdRes.img_close_1;
      ImageView imgClose1 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgClose1 == null) {
        break missingView;
      }
      id = IdRes.img_close_2;
      ImageView imgClose2 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgClose2 == null) {
        break missingView;
      }
      id = IdRes.img_close_3;
      ImageView imgClose3 = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgClose3 == null) {
        break missingView;
      }
      id = IdRes.img_doc_address_info;
      ImageView imgDocAddressInfo = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgDocAddressInfo == null) {
        break missingView;
      }
      id = IdRes.img_doc_id_info;
      ImageView imgDocIdInfo = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgDocIdInfo == null) {
        break missingView;
      }
      id = IdRes.img_save;
      ImageView imgSave = (ImageView) ViewFinder.findChildViewById(view, id);
      if (imgSave == null) {
        break missingView;
      }
      id = IdRes.ll_add_address_img;
      LinearLayout llAddAddressImg = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llAddAddressImg == null) {
        break missingView;
      }
      id = IdRes.ll_add_first_img;
      LinearLayout llAddFirstImg = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llAddFirstImg == null) {
        break missingView;
      }
      id = IdRes.ll_add_second_img;
      LinearLayout llAddSecondImg = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llAddSecondImg == null) {
        break missingView;
      }
      id = IdRes.ll_note_modify_account;
      LinearLayout llNoteModifyAccount = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llNoteModifyAccount == null) {
        break missingView;
      }
      id = IdRes.ll_shadow;
      LinearLayout llShadow = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llShadow == null) {
        break missingView;
      }
      id = IdRes.ll_take_photo;
      LinearLayout llTakePhoto = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llTakePhoto == null) {
        break missingView;
      }
      id = IdRes.ll_upload_file;
      LinearLayout llUploadFile = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llUploadFile == null) {
        break missingView;
      }
      id = IdRes.ll_upload_image;
      LinearLayout llUploadImage = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llUploadImage == null) {
        break missingView;
      }
      id = IdRes.ll_upload_method;
      LinearLayout llUploadMethod = (LinearLayout) ViewFinder.findChildViewById(view, id);
      if (llUploadMethod == null) {
        break missingView;
      }
      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
      if (toolbar == null) {
        break missingView;
      }
      id = IdRes.tv_add_address_img;
      TextView tvAddAddressImg = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvAddAddressImg == null) {
        break missingView;
      }
      id = IdRes.tv_add_first_img;
      TextView tvAddFirstImg = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvAddFirstImg == null) {
        break missingView;
      }
      id = IdRes.tv_add_second_img;
      TextView tvAddSecondImg = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvAddSecondImg == null) {
        break missingView;
      }
      id = IdRes.tv_err_img1;
      TextView tvErrImg1 = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvErrImg1 == null) {
        break missingView;
      }
      id = IdRes.tv_err_img2;
      TextView tvErrImg2 = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvErrImg2 == null) {
        break missingView;
      }
      id = IdRes.tv_err_img3;
      TextView tvErrImg3 = (TextView) ViewFinder.findChildViewById(view, id);
      if (tvErrImg3 == null) {
        break missingView;
      }

      binding = new VerifyIdentityBinding(root, img1, img2, img3,
          imgClose1, imgClose2, imgClose3, imgDocAddressInfo, imgDocIdInfo,
          imgSave, llAddAddressImg, llAddFirstImg, llAddSecondImg,
          llNoteModifyAccount, llShadow, llTakePhoto, llUploadFile,
          llUploadImage, llUploadMethod, toolbar, tvAddAddressImg,
          tvAddFirstImg, tvAddSecondImg, tvErrImg1, tvErrImg2, tvErrImg3);

      return binding.getRoot();
    }
    // This line is reached only through a break, so id still holds the ID of the view that was
    // missing.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((Toolbar) this.binding.toolbar)
        .setNavigationOnClickListener(new UploadActionClickListener(this, 0));
    ((ImageView) this.binding.imgSave)
        .setOnClickListener(new UploadActionClickListener(this, 5));
    ((ImageView) this.binding.imgClose1)
        .setOnClickListener(new UploadActionClickListener(this, 6));
    ((ImageView) this.binding.imgClose2)
        .setOnClickListener(new UploadActionClickListener(this, 7));
    ((ImageView) this.binding.imgClose3)
        .setOnClickListener(new UploadActionClickListener(this, 8));
    this.binding.llAddFirstImg
        .setOnClickListener(new UploadActionClickListener(this, 9));
    ((LinearLayout) this.binding.llAddSecondImg)
        .setOnClickListener(new UploadActionClickListener(this, 10));
    this.binding.llAddAddressImg
        .setOnClickListener(new UploadActionClickListener(this, 11));
    ((LinearLayout) this.binding.llShadow)
        .setOnClickListener(new UploadActionClickListener(this, 12));
    ((LinearLayout) this.binding.llTakePhoto)
        .setOnClickListener(new UploadActionClickListener(this, 13));
    ((LinearLayout) this.binding.llUploadFile)
        .setOnClickListener(new UploadActionClickListener(this, 1));
    ((LinearLayout) this.binding.llUploadImage)
        .setOnClickListener(new UploadActionClickListener(this, 2));
    ((ImageView) this.binding.imgDocAddressInfo)
        .setOnClickListener(new UploadActionClickListener(this, 3));
    ((ImageView) this.binding.imgDocIdInfo)
        .setOnClickListener(new UploadActionClickListener(this, 4));

    // The dialog exists only after the view is created, so onInfoClicked must not run before this
    // point.
    infoDialog = new AppDialogs(getContext());
  }

  @Override public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only the first grant result is checked. The camera opens only if some activity can handle
    // the capture intent, and its result returns under request code 250.
    if (requestCode == 555
        && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
        startActivityForResult(captureIntent, 250);
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent pickIntent) {
    super.onActivityResult(requestCode, resultCode, pickIntent);

    // These defaults stay in place for any other request code or a non-OK result. In that case
    // file stays null, no slot changes, and the upload options are still hidden at the end.
    String base64 = "", fileName = "", fileSize = "", mime = "";
    File file = null;
    if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
      // Without an output URI, the camera returns its picture as a Bitmap in the "data" extra.
      Bitmap bitmap = (Bitmap) pickIntent.getExtras().get("data");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
      byte[] fileBytes = bytes.toByteArray();

      String timeStamp =
          new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
              .format(new CurrentTime().toDate());

      final String imageFileName = "IMG_" + timeStamp;
      File storageDir =
          getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

      try {
        mime = "image/jpg";
        // Nothing is written to this file. It only supplies a unique name for the request, and
        // makes file non-null so the slot gets updated.
        file = File.createTempFile(imageFileName, ".jpg", storageDir);
        fileName = file.getName();
        // The size is the JPEG byte count, which updateSlotView later checks against the
        // 2000000-byte limit.
        fileSize = String.valueOf(fileBytes.length);
        // Base64.DEFAULT wraps lines, so the encoded text includes newline characters.
        base64 = Base64.encodeToString(fileBytes, Base64.DEFAULT);
      } catch (IOException e) {
        Logger.log(e.getMessage());
      }
    }

    if (requestCode == 251 && resultCode == Activity.RESULT_OK) {
      if (pickIntent != null) {
        Uri fileUri = pickIntent.getData();
        String path = fileUri.toString();
        file = new File(path);
        // For content URIs, the name and size come from the first row of an OpenableColumns query.
        // The cursor is closed even if reading it fails.
        if (path.startsWith("content://")) {
          Cursor cursor = null;
          try {
            cursor = getActivity().getContentResolver().query(fileUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
              fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
              fileSize = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
            }
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }
        } else if (path.startsWith("file://")) {
          file = new File(fileUri.getPath());
          fileName = file.getName();
          fileSize = String.valueOf(file.length());
        }

        // The MIME type picks the encoding. PDFs are sent as their raw bytes; anything else is
        // decoded as a bitmap and re-encoded as PNG. So fileSize, which comes from the provider,
        // can differ from the length of the bytes actually sent.
        mime = getActivity().getContentResolver().getType(fileUri);
        byte[] fileBytes = new byte[]{};
        if ("application/pdf".equals(mime)) {
          InputStream inputStream = null;
          try {
            inputStream =
                getActivity().getContentResolver().openInputStream(fileUri);
            ByteArrayOutputStream pdfBytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
              pdfBytes.write(buffer, 0, read);
            }
            fileBytes = pdfBytes.toByteArray();
          } catch (IOException e) {
            Logger.log("file error");
          } finally {
            if (inputStream != null) {
              try {
                inputStream.close();
              } catch (IOException e) {
                Logger.log(e.getMessage());
              }
            }
          }
        } else {
          ByteArrayOutputStream bytes = new ByteArrayOutputStream();
          Bitmap bitmap = null;
          ParcelFileDescriptor fd = null;
          try {
            fd = getActivity().getContentResolver()
                .openFileDescriptor(fileUri, "r");
            bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
          } catch (FileNotFoundException e) {
            Logger.log(e.getMessage());
          } finally {
            if (fd != null) {
              try {
                fd.close();
              } catch (IOException e) {
                Logger.log(e.getMessage());
              }
            }
          }
          if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
          } else {
            file = null;
          }

          fileBytes = bytes.toByteArray();
        }

        base64 = Base64.encodeToString(fileBytes, Base64.DEFAULT);
        if (fileSize == null || fileSize.isEmpty()) {
          fileSize = String.valueOf(fileBytes.length);
        }
      }
    }

    if (file != null) {
      // The request's id is the selected slot. removeSelectedFile matches on that same id, so both
      // must keep using slot numbers 0 to 2.
      FileRequest fileRequest =
          new FileRequest(selectedSlot, base64, fileName, fileSize, mime,
              String.valueOf(CountryConfig.isCasino() ? 24 : 22));
      updateSlotView(true, fileName, fileRequest);
    }

    hideUploadOptions();
  }

  public final void hideUploadOptions() {
    ((LinearLayout) this.binding.llShadow).setVisibility(View.GONE);
    ((LinearLayout) this.binding.llUploadMethod).setVisibility(View.GONE);
  }

  /**
   * Only the first file whose id equals selectedSlot is removed, and the loop stops right after
   * the removal.
   */
  public final void removeSelectedFile() {
    if (uploadRequest != null && ValueUtils.isNotEmpty(uploadRequest.getFiles())) {
      for (FileRequest fileRequest : uploadRequest.getFiles()) {
        if (selectedSlot == fileRequest.getId()) {
          uploadRequest.getFiles().remove(fileRequest);
          break;
        }
      }
    }
  }

  // Files larger than 2 MB are shown with an error and left out of the request
  public final void updateSlotView(boolean show, String fileName, FileRequest fileRequest) {
    if (selectedSlot == 0) {
      if (show && fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) <= 2000000) {
        uploadRequest.addFile(fileRequest);
      } else {
        removeSelectedFile();
      }

      this.binding.llAddFirstImg.setBackgroundResource(ThemeUtils.resolveThemeResourceId(getContext(),
          show ? ColorIds.bg_upload_img : ColorIds.bg_upload_img_empty));
      this.binding.img1.setImageResource(
          show ? AuthDrawableIds.ic_file : AuthDrawableIds.ic_upload);
      this.binding.tvAddFirstImg.setText(show ? fileName : getString(StringRes.press_here));
      ((ImageView) this.binding.imgClose1).setVisibility(show ? View.VISIBLE : View.GONE);
      // The error depends only on the size, not on show. Closing a slot passes a null request,
      // which also hides the error.
      this.binding.tvErrImg1.setVisibility(
          fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) > 2000000
              ? View.VISIBLE : View.GONE);
    } else if (selectedSlot == 1) {
      if (show && fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) <= 2000000) {
        uploadRequest.addFile(fileRequest);
      } else {
        removeSelectedFile();
      }

      ((LinearLayout) this.binding.llAddSecondImg).setBackgroundResource(ThemeUtils.resolveThemeResourceId(getContext(),
          show ? ColorIds.bg_upload_img : ColorIds.bg_upload_img_empty));
      this.binding.img2.setImageResource(
          show ? AuthDrawableIds.ic_file : AuthDrawableIds.ic_upload);
      this.binding.tvAddSecondImg.setText(show ? fileName : getString(StringRes.press_here));
      ((ImageView) this.binding.imgClose2).setVisibility(show ? View.VISIBLE : View.GONE);
      this.binding.tvErrImg2.setVisibility(
          fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) > 2000000
              ? View.VISIBLE : View.GONE);
    } else if (selectedSlot == 2) {
      if (show && fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) <= 2000000) {
        uploadRequest.addFile(fileRequest);
      } else {
        removeSelectedFile();
      }

      this.binding.llAddAddressImg.setBackgroundResource(ThemeUtils.resolveThemeResourceId(getContext(),
          show ? ColorIds.bg_upload_img : ColorIds.bg_upload_img_empty));
      ((ImageView) this.binding.img3).setImageResource(
          show ? AuthDrawableIds.ic_file : AuthDrawableIds.ic_upload);
      this.binding.tvAddAddressImg.setText(show ? fileName : getString(StringRes.press_here));
      ((ImageView) this.binding.imgClose3).setVisibility(show ? View.VISIBLE : View.GONE);
      this.binding.tvErrImg3.setVisibility(
          fileRequest != null && Float.parseFloat(fileRequest.getFileSize()) > 2000000
              ? View.VISIBLE : View.GONE);
    }

    ((ImageView) this.binding.imgSave).setVisibility(ValueUtils.isNotEmpty(uploadRequest.getFiles())
        ? View.VISIBLE : View.GONE);
  }

  @Override public final void setUploadEnabled(boolean value) {
    uploadEnabled = value;
    ((LinearLayout) this.binding.llNoteModifyAccount).setVisibility(value ? View.GONE : View.VISIBLE);
    // When upload is off, the slots are dimmed to 0.3 alpha and the note about modifying the
    // account is shown instead.
    this.binding.llAddFirstImg.setAlpha(value ? 1 : 0.3F);
    ((LinearLayout) this.binding.llAddSecondImg).setAlpha(value ? 1 : 0.3F);
    this.binding.llAddAddressImg.setAlpha(value ? 1 : 0.3F);
  }

  @Override public final void onFilesSaved() {
    Logger.showMessage(getContext(), getString(StringRes.msg_files_saved));
    // After the files are saved, the screen is left by the same path as a back press.
    getActivity().onBackPressed();
  }

  public final void onInfoClicked(View view) {
    if (view.getId() == IdRes.img_doc_id_info) {
      infoDialog.showConfirmDialog(getString(StringRes.id_document_title),
          getString(StringRes.id_document_text), getString(StringIds.label_okay));
    } else if (view.getId() == IdRes.img_doc_address_info) {
      infoDialog.showConfirmDialog(getString(StringRes.proof_address_doc_title),
          getString(StringRes.proof_address_doc_text), getString(StringIds.label_okay));
    }
  }

  public final void onCloseClicked(View view) {
    // Any view other than the first two close icons counts as slot 2.
    int slot = view.getId() == IdRes.img_close_1 ? 0
        : view.getId() == IdRes.img_close_2 ? 1 : 2;
    selectedSlot = slot;
    // show=false with a null request removes the slot's file and returns the slot to its empty
    // look.
    updateSlotView(false, "", null);
  }

  public final void onUploadSlotClicked(View view) {
    // Taps on the slots are ignored until setUploadEnabled(true) has been called.
    if (!uploadEnabled) {
      return;
    }

    // Any view other than the first two add slots counts as slot 2, the address slot.
    selectedSlot = view.getId() == IdRes.ll_add_first_img ? 0
        : view.getId() == IdRes.ll_add_second_img ? 1 : 2;
    ((LinearLayout) this.binding.llShadow).setVisibility(View.VISIBLE);
    ((LinearLayout) this.binding.llUploadMethod).setVisibility(View.VISIBLE);
  }
}
