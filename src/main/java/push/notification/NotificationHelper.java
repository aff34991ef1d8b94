/*
 * Turns push messages into Android notifications and posts them. display sends carousel messages
 * through image downloading (IconDownloadTask or loadCarouselImages) and other messages straight
 * to buildNotification. buildNotification resolves icon, color and title, attaches tap and button
 * intents, then posts at once or, when the message refers to images, hands a PendingNotification
 * to a scheduled job (API 23+) or a task. postNotification picks a channel on API 26+, adds the
 * carousel view, sound and delete intent, and notifies under the message id. The static maps,
 * keyed by message id or job id, are shared by these methods and read by withCarouselDeeplink.
 */
package push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import f0.a0_2;
import f0.f0_2;
import f0.g0_2;
import f0.i0_2;
import f0.l0_2;
import f0.q0_2;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.api.model.MessageAction;
import ie.nordavex.extremepush.receivers.CoreBroadcastReceiver;
import ie.nordavex.extremepush.ui.OnclickPushActivity;
import ie.nordavex.extremepush.util.ImageHandlerJobService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import res.XpushDrawable;
import res.XpushId;
import res.XpushLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.Config;
import channels.ChannelUtils;

public abstract class NotificationHelper {

    /**
     * Message id to the carousel position postNotification shows; postNotification wraps the
     * stored value into range and writes it back. Values are read through an (int) cast, so they
     * must be Integers.
     */
    public static HashMap carouselIndices = new HashMap();
    /**
     * Message id to a Base64 icon string, decoded with NO_WRAP in postNotification; with no entry
     * the carousel view shows the application icon.
     */
    public static HashMap iconBitmaps = new HashMap();
    /**
     * Added to the message id to form the tap PendingIntent's request code, e.g. id 500 with
     * counter 3 gives 503 and the next call 504, so repeated posts of one message do not match an
     * earlier PendingIntent and keep its old extras.
     */
    public static int requestCodeCounter = 0;
    /**
     * Job id to the notification waiting for its images; created on the first scheduled job and
     * keyed by the same id passed to JobInfo.Builder.
     */
    public static HashMap pendingNotifications;
    /**
     * Next job id, starting at 1 and incremented once per scheduled job.
     */
    public static int jobIdCounter = 1;

    /**
     * Displays a notification with the specified message on the screen.
     *
     * @param message the message to be displayed.
     * @param context the application context.
     */
    public static void display(Message message, Context context) {
        if(message.data.containsKey("carouselImages")) {
            // Defaults the carousel position to "0" so the first image is used; an index already
            // set by the sender is kept.
            if(!message.data.containsKey("carouselIndex")) {
                message.data.put("carouselIndex", "0");
            }
            if(message.icon != null) {
                new IconDownloadTask(message.icon, message, context).execute();
            } else {
                // Starts at image 0 with no intent and a null library, which makes
                // loadCarouselImages read the stored JSON file.
                loadCarouselImages(message, null, context, 0, null);
            }
        } else {
            buildNotification(context, message, null,false);
        }
    }

    // Builds the notification for the message and posts it, fetching its images first where needed.
    public static void buildNotification(Context context, Message message, Intent loadedIntent, boolean silent) {
        // TextUtils.isEmpty treats null as empty, so a message with neither title nor text posts
        // nothing.
        if(TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {
            return;
        }

        int icon = context.getApplicationContext().getApplicationInfo().icon;

        Resources resources = context.getResources();

        int color = -1;

        // The configured name is tried as a drawable, then as a mipmap; getIdentifier returns 0
        // when nothing matches, so the launcher icon stays. The same name is also looked up as a
        // color resource, which supplies the color only if a color of that exact name exists.
        if (Config.getNotificationDrawable(context) != null) {
            int result = resources.getIdentifier(Config.getNotificationDrawable(context), "drawable", context.getPackageName());

            if (result == 0) {
                result = resources.getIdentifier(Config.getNotificationDrawable(context), "mipmap", context.getPackageName());
            }
            if (result != 0) {
                icon = result;
            }
            result = resources.getIdentifier(Config.getNotificationDrawable(context), "color", context.getPackageName());
            if (result != 0) {
                color = resources.getColor(result);
            }
        }

        CharSequence contentTitle = "";
        if(!TextUtils.isEmpty(message.title)) {
            contentTitle = message.title;
        } else {
            // With no title the app_name string is used; if that lookup throws, it is logged and
            // the title stays "".
            try {
                contentTitle = resources.getText(resources.getIdentifier("app_name", "string", context.getPackageName()));
            } catch (RuntimeException e) {
                LogEvents.logException("l", e);
            }
        }

        // creating the notification
        final g0_2 notiBuild = new g0_2(context, null);

        notiBuild.s.icon = icon;
        notiBuild.f(contentTitle);
        notiBuild.e(message.text);
        notiBuild.d(true);

        if (color != -1) {
            notiBuild.o = color;
        }

        // Tap opens OnclickPushActivity with the message as an extra. message.id must parse as an
        // int here, or parseInt throws NumberFormatException.
        Intent mainIntent = new Intent(context, OnclickPushActivity.class);
        mainIntent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", message);
        PendingIntent rPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id) + requestCodeCounter, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        requestCodeCounter++;

        notiBuild.g = rPendingIntent;

        // One button per action; all share message.id as request code, and FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent with the same action string.
        if((message.actions != null) && !message.actions.isEmpty()) {
            for(MessageAction action : message.actions) {
                Intent deepLinkIntent = new Intent(context, OnclickPushActivity.class);
                // a distinct action per button keeps the pending intents apart
                deepLinkIntent.setAction(message.id + action.id);
                deepLinkIntent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", message);
                deepLinkIntent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked", action.id);
                PendingIntent deepLinkPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id), deepLinkIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notiBuild.b.add(new a0_2(XpushDrawable.xpush_no_image, action.title, deepLinkPendingIntent));
            }
        }

        notiBuild.d(true);

        // A non-numeric priority is logged and ignored rather than failing the notification.
        if (message.data.containsKey("priority")) {
            try {
                notiBuild.j = Integer.parseInt(message.data.get("priority"));
            } catch (NumberFormatException e) {
                LogEvents.logWarning("l","Error parsing notification priority level");
            }
        }

        // checking if the message has an image or wearBackground. If true, the images have to be fetched
        if(message.icon != null || message.picture != null || message.data.containsKey("wearBackground")) {
            if(Build.VERSION.SDK_INT >= 23) { // API 23 and above, the images are fetched by a scheduled job.

                // Bundles builder, message, intent and silent flag so the image step can finish
                // the notification later.
                final PendingNotification pendingNotification = new PendingNotification(notiBuild, message, loadedIntent, silent);

                // The id is read before the increment, e.g. the first scheduled job uses 1 and
                // leaves the counter at 2.
                int currentJobId = jobIdCounter;
                jobIdCounter++;

                if (pendingNotifications == null) {
                    pendingNotifications = new HashMap();
                }
                pendingNotifications.put(currentJobId, pendingNotification);

                JobScheduler jobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE );
                ComponentName serviceComponent = new ComponentName(context, ImageHandlerJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(currentJobId, serviceComponent);
                // NETWORK_TYPE_ANY makes the job wait until some network is connected, since it
                // fetches images.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                jobScheduler.schedule(builder.build());

                // the notification is posted now as well, without waiting for the job
                postNotification(notiBuild, message, context, silent);

            } else { // below API 23, the images are fetched on a separate thread
                final PendingNotification pendingNotification = new PendingNotification(notiBuild, message, loadedIntent, silent);
                // Unlike the job branch, this method posts nothing itself on this path.
                new PendingNotificationTask(pendingNotification, context).execute();
            }
        } else { // there is no extra images, so we dont need to worry about getting/updating them. So we just show the notification.



            f0_2 notificationText = new f0_2();
            notificationText.d(message.text);
            notiBuild.i(notificationText);

            // The default background is tried as a drawable, then a mipmap, and is attached only
            // when decodeResource returns a bitmap.
            if(Config.getDefaultNotificationBackground(context) != null) {
                int bcResult = resources.getIdentifier(Config.getDefaultNotificationBackground(context), "drawable", context.getPackageName());

                if (bcResult == 0) {
                    bcResult = resources.getIdentifier(Config.getDefaultNotificationBackground(context), "mipmap", context.getPackageName());
                }
                if (bcResult != 0) {
                    Bitmap bc = BitmapFactory.decodeResource(resources, bcResult);
                    if(bc != null) {
                        i0_2 bigPictureStyle = new i0_2();
                        bigPictureStyle.e = bc;
                        bigPictureStyle.a(notiBuild);
                    }
                }
            }

            postNotification(notiBuild, message, context, silent);
        }
    }

    public static void openUrl(Context context, String url) {
        // Any exception, such as no app able to view the URL, is logged as a warning and
        // swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // the push manager's context is the application: the browser starts in its own task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogEvents.logWarning("l","Unable to open URL");
        }
    }

    public static void postNotification(g0_2 notiBuild, Message message, Context context, boolean silent) {
        if (Build.VERSION.SDK_INT >= 26) {
            // A missing or non-numeric priority counts as 0.
            int priority = 0;
            if (message.data.containsKey("priority")) {
                try {
                    priority = Integer.parseInt(message.data.get("priority"));
                } catch (NumberFormatException e) {
                    priority = 0;
                }
            }
            if(!Config.isAOPushSilent(context)) {
                notiBuild.i = 0;
            }
            String channel = "";

            // With NDPush installed, the channel comes from the "gcmlib_pref" preferences
            // (priority or default key) only when channel creation is allowed there; otherwise it
            // stays "" and falls through to the defaults below.
            if (Config.isNDPushInstalled(context)) {
                if (priority != 0) {
                    if (Config.isChannelCreationAllowedOnNDPush(context)) {
                        SharedPreferences pref = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE);
                        channel = pref.getString("SHARED_OWN_PRIORITY_CHANNEL", "");
                    }
                } else {
                    if (Config.isChannelCreationAllowedOnNDPush(context)) {
                        SharedPreferences pref = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE);
                        channel = pref.getString("SHARED_OWN_DEFAULT_CHANNEL", "");
                    }
                }
            } else {
                // The channel is the sound name without its extension, e.g. "chime.mp3" gives
                // "chime", or "chimepriority" when priority is nonzero, and is kept only if the
                // allowed-sounds JSON has that key. A name with no dot makes substring(0, -1)
                // throw, leaving "".
                if (message.sound != null && !message.sound.equals("")) {
                    try {
                        if(Config.getAllowedNotificationSounds(context) != null) { //  get sound from json
                            JSONObject soundsAllowed = new JSONObject(Config.getAllowedNotificationSounds(context));
                            channel = message.sound.substring(0, message.sound.lastIndexOf('.'));
                            if (soundsAllowed.has(channel)) {
                                if (priority != 0) {
                                    channel += "priority";
                                }
                            } else {
                                channel = "";
                            }
                        } else {
                            channel = "";
                        }
                    } catch (JSONException e) {
                        channel = "";
                    } catch (StringIndexOutOfBoundsException i) {
                        channel = "";
                    }
                }
            }
            // Fallback when the chosen channel does not exist: silent config and priority >= 1
            // decide among four built-in channels. A negative priority counts as nonzero above but
            // not here, e.g. -1 with "chime.mp3" asks for "chimepriority" yet falls back to
            // "xp_nd_channel".
            if (!ChannelUtils.hasNotificationChannel(context, channel)) {
                if(Config.isAOPushSilent(context) && priority >= 1) {
                    channel = "xp_priority_channel";
                } else if(Config.isAOPushSilent(context)) {
                    channel = "xp_default_channel";
                } else if(priority >= 1) {
                    channel = "xp_nd_priority_channel";
                }  else {
                    channel = "xp_nd_channel";
                }
            }
            notiBuild.q = channel;
        }

        // FLAG_ONLY_ALERT_ONCE keeps a repost under the same id from sounding again while the
        // notification is showing.
        notiBuild.s.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        Notification noti = notiBuild.a();

        // Needs an entry in carouselIndices and an object under message.id in the image file; any
        // exception here is swallowed and the notification is posted without the carousel view.
        if(message.data.containsKey("carouselImages")) {
            try {
                JSONObject imageLibrary = readJsonFile(context.getFilesDir().getPath().toString() + "ie.nordavex.extremepush.CAROUSEL_IMAGES.json");
                int num = (int) carouselIndices.get(message.id);
                JSONObject newImages = imageLibrary.getJSONObject(message.id);

                // The position wraps around both ends, e.g. with 3 images -1 becomes 2 and 3
                // becomes 0, and the wrapped value is stored back.
                if(num < 0) {
                    num = newImages.names().length() - 1;
                }
                if(num >= newImages.names().length()) {
                    num = 0;
                }

                carouselIndices.put(message.id, num);

                RemoteViews smallView = new RemoteViews(context.getApplicationContext().getPackageName(), XpushLayout.xpush_sample_notification_layout);

                byte[] bitmapArray;
                // Library images are keyed by position as strings ("0", "1", ...) and decoded with
                // Base64.DEFAULT.
                bitmapArray = Base64.decode(newImages.getString("" + num).getBytes(), Base64.DEFAULT);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                smallView.setImageViewBitmap(XpushId.bigPicImage, bitmap);

                smallView.setTextViewText(XpushId.notificationTitle, message.title);
                smallView.setTextViewText(XpushId.notificationText, message.text);

                if(iconBitmaps.containsKey(message.id)) {
                    bitmapArray = Base64.decode((String) iconBitmaps.get(message.id), Base64.NO_WRAP);
                    Bitmap iconBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                    smallView.setImageViewBitmap(XpushId.iconview, iconBitmap);
                } else {
                    smallView.setImageViewResource(XpushId.iconview, context.getApplicationContext().getApplicationInfo().icon);
                }

                // The custom layout replaces the expanded view only; the collapsed content comes
                // from the builder.
                noti.bigContentView = smallView;
            } catch (Exception e) {

            }
        }



        // Sound handling is skipped entirely for silent posts.
        if (!silent) {
            if (message.sound != null && !message.sound.equals("") && !message.sound.equals("default")) {
                if (!message.sound.equals("silent")) {
                    int dot = message.sound.lastIndexOf('.');
                    String c = dot >= 0 ? message.sound.substring(0, dot) : message.sound;
                    noti.sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + c);
                }
            } else {
                // A null, "" or "default" sound uses the system default sound.
                noti.defaults |= Notification.DEFAULT_SOUND;
            }
        }

        // Dismissing the notification broadcasts NOTIFICATION_CLEARED with the message to
        // CoreBroadcastReceiver.
        Intent i = new Intent(context, CoreBroadcastReceiver.class);
        i.setAction("ie.nordavex.extremepush.NOTIFICATION_CLEARED");
        i.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", message);

        noti.deleteIntent = PendingIntent.getBroadcast(context, Integer.parseInt(message.id), i, PendingIntent.FLAG_IMMUTABLE);
        final q0_2 mNotifyMgr = new q0_2(context);
        // The notification id is the message id, so posting the same message again replaces the
        // shown notification instead of adding one.
        int mId = Integer.parseInt(message.id);

        // this is where the notification is actually displayed to the user
        if(noti.extras != null
                && noti.extras.getBoolean("android.support.useSideChannel")) {
            mNotifyMgr.b(new l0_2(context.getPackageName(), mId, noti));
            mNotifyMgr.b.cancel(null, mId);
        } else {
            mNotifyMgr.b.notify(null, mId, noti);
        }
    }

    /**
     * Downloads the carousel image at position num through CarouselDownloadTask; once num reaches
     * the array length, e.g. 3 for three images, it builds the notification instead. JSON or IO
     * errors are printed and nothing is posted.
     */
    public static void loadCarouselImages(Message message, Intent intent, Context context, int num, JSONObject newImages) {
        try {
            JSONObject imageLibrary;
            // A null library means the stored file is read; a passed library carries images
            // gathered so far.
            if(newImages == null) {
                imageLibrary = readJsonFile(context.getFilesDir().getPath().toString() + "ie.nordavex.extremepush.CAROUSEL_IMAGES.json");
            } else {
                imageLibrary = newImages;
            }
            File jsonFile = new File(context.getFilesDir().getPath().toString() + "ie.nordavex.extremepush.CAROUSEL_IMAGES.json");
            if (!jsonFile.exists()) {
                jsonFile.createNewFile();
            }

            JSONArray carouselImages = new JSONArray(message.data.get("carouselImages"));

            if (num < carouselImages.length()) {
                JSONObject imageObj = carouselImages.getJSONObject(num);
                String imageUrl = imageObj.getString("image");
                // FileOutputStream without append truncates the file; the open stream is handed to
                // the task and not closed in this method.
                FileOutputStream fileOutputStream = new FileOutputStream(jsonFile);
                CarouselDownloadTask carouselDownloadTask = new CarouselDownloadTask(imageUrl, message, num, imageLibrary, carouselImages, intent, context, fileOutputStream);
                carouselDownloadTask.execute();
            } else {
                NotificationHelper.buildNotification(context, message, intent, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty JSONObject when the file is missing or its content is not valid JSON,
     * including an empty file. Lines are joined without separators, and after a read error
     * whatever was read is still parsed.
     */
    public static JSONObject readJsonFile(String filePath) {
        JSONObject result = new JSONObject();
        String data = "";
        FileInputStream iStream = null;
        File jsonFile = new File(filePath);
        if (jsonFile.exists()) {
            try {
                iStream = new FileInputStream(jsonFile);
                InputStreamReader inputStreamReader = new InputStreamReader(iStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String newLine;

                while ((newLine = bufferedReader.readLine()) != null) {
                    data += newLine;
                }
            } catch (Exception e) {
                LogEvents.logError("l", "error reading json from file");
            } finally {
                // Closing the FileInputStream in finally releases the file even when reading
                // fails.
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            try {
                result = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sets message.deeplink to the "deeplink" of the current carousel image, wrapping the position
     * as postNotification does but against the array length, and returns the same object. With no
     * stored position, or on a JSON error, the message is returned without a new deeplink.
     */
    public static Message withCarouselDeeplink(Message message) {
        try {
            JSONArray carouselImages = new JSONArray(message.data.get("carouselImages"));
            if(carouselIndices.containsKey(message.id)) {
                int num = (int) carouselIndices.get(message.id);
                if(num < 0) {
                    num = carouselImages.length() - 1;
                }
                if(num >= carouselImages.length()) {
                    num = 0;
                }
                JSONObject imageObj = carouselImages.getJSONObject(num);
                message.deeplink = imageObj.getString("deeplink");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }

}
