package app.dispatch;

import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import resources.Strings;

/**
 * Shares one action class among three constants, chosen by kind. Kind 0 only reads a static field.
 * Kind 1 shows a long "upload failed" toast. Every other kind shows a long "download failed"
 * toast. Both toasts use the application context held by InfraManager.instance.
 */
public final class ToastRunnable implements Runnable {

  public static final ToastRunnable ALARM_RESET      = new ToastRunnable(0);
  public static final ToastRunnable UPLOAD_FAILED    = new ToastRunnable(1);
  public static final ToastRunnable DOWNLOAD_FAILED  = new ToastRunnable(2);

  public final int  kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // the field is read, its value is not used
        int unused = AlarmManagerSchedulerBroadcastReceiver.a;
        return;
      }
      case 1: {
        Toast.makeText(infra.InfraManager.instance.appContext, Strings.lp_failed_upload_toast_message, Toast.LENGTH_LONG).show();
        return;
      }
      // Covers kind 2 and any other value passed to the public constructor.
      default: {
        Toast.makeText(infra.InfraManager.instance.appContext, Strings.lp_failed_download_toast_message, Toast.LENGTH_LONG).show();
        return;
      }
    }
  }

  public ToastRunnable(int i) {
    kind = i;
  }
}
