/*
 * Serves five different jobs with one set of fields: each constructor decides what primary,
 * secondary and intValue hold, and only the methods for that job fit afterwards, since they cast
 * those fields. With a filter array it shortens stack traces against a 1024-frame bound. With a
 * Context it keeps a weak context and a day-to-index map so updateDateHeaders can insert or move
 * date rows through the loader. inflate turns a gradient or selector XML color into a Shader or
 * ColorStateList holder, which hasShader, hasStatefulColor and onStateChanged read. The String
 * constructor parses a conversation-list JSON page, and the last constructor pairs a color
 * resource with text.
 */
package app.ui.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import attrs.Styleable;

import ams.core.ChatMessage;
import ams.core.FullMessageRow;
import ams.core.MessageStatus;
import ams.core.MessageType;

import checks.Preconditions2;

import collections.Logger;

import errors.IncaParseException;

import helpers.ColorResource;
import format.DateFormatUtils;

import inca.IncaConversationDetails;

import crypto.EncryptionVersion;
import common.LanguageProvider;
import infra.TimeUtils;

import logging.LogHelper;

import app.messages.list.MessagesAsListLoader;


import resources.ResourceAttributes;

import stacktrace.StackTraceFilter;

import tools.StackTraceTrimmer;

import views.ViewFinder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.rave.holder.RaveComponentHolder;

public final class GradientColorHolder implements StackTraceFilter {
    /**
     * Holds the filter array, the weak Context, the Shader, the next-page href or the
     * ColorResource, depending on the constructor used.
     */
    public Object primary;
    /**
     * Holds the StackTraceTrimmer, the day-start-to-index HashMap, the ColorStateList, the
     * conversation list or the text, depending on the constructor used.
     */
    public Object secondary;
    /**
     * Frame limit, list size recorded by the last updateDateHeaders call, current resolved color,
     * or parsed count, again by constructor.
     */
    public int intValue;

    /**
     * The limit and the fallback trimmer both use 1024; the filters are kept in the order given.
     */
    public GradientColorHolder(StackTraceFilter[] filterList) {
        intValue = 1024;
        primary = filterList;
        secondary = new StackTraceTrimmer(1024, 1, null);
    }

    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArray) {
        // Traces already within the limit are returned as they are, so neither the filters nor the
        // trimmer run for them.
        if (stackTraceElementArray.length <= intValue) {
            return stackTraceElementArray;
        }
        StackTraceFilter[] stackTraceFilterArray = (StackTraceFilter[]) primary;
        int n6 = stackTraceFilterArray.length;
        StackTraceElement[] stackTraceElementArray2 = stackTraceElementArray;
        // Each filter is tried on the full trace until one brings it under the limit.
        for (int i2 = 0; i2 < n6; i2++) {
            StackTraceFilter stackTraceFilter = stackTraceFilterArray[i2];
            if (stackTraceElementArray2.length <= intValue) {
                break;
            }
            stackTraceElementArray2 = stackTraceFilter.filterStackTrace(stackTraceElementArray);
        }
        // The trimmer runs only when no filter got under the limit, or there are no filters, and
        // it works on the last filter's output. Example: a 3000-frame trace, first filter gives
        // 1500, second gives 800; the check before a third filter stops the loop and the 800
        // frames are returned untrimmed.
        return stackTraceElementArray2.length > intValue
                ? ((StackTraceTrimmer) secondary).filterStackTrace(stackTraceElementArray2)
                : stackTraceElementArray2;
    }

    /**
     * Rejects negative timestamps, then zeroes hour of day, minute, second and millisecond
     * (Calendar fields 11 to 14) in the current language's time zone; e.g. 14:35:12.250 becomes
     * 00:00:00.000 of the same local day. The result keys the header map, so messages share a
     * header only when this value matches.
     */
    public final long startOfDay(long j4) {
        Calendar sharedCalendar = TimeUtils.calendar;
        if (j4 < 0L) {
            throw new IllegalArgumentException(DateFormatUtils.format("Negative timeStamp ", j4));
        }
        Calendar calendar = Calendar.getInstance(LanguageProvider.current().timeZone);
        calendar.setTimeInMillis(j4);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The Context is held weakly; once it has been cleared, no new header can be built. The map
     * starts empty and intValue at 0, so the first update counts the whole list as growth.
     */
    public GradientColorHolder(Context context) {
        Preconditions2.checkNotNull(context, "context");
        primary = new WeakReference<>(context);
        secondary = new HashMap<>();
    }

    /**
     * Builds a synthetic DATE_HEADER row whose text comes from ViewFinder.formatDateHeader and
     * whose timestamp is the day start passed in, with empty strings and nulls in the other slots.
     */
    public final FullMessageRow createDateHeader(Context context, long j4) {
        String string = ViewFinder.formatDateHeader(context, j4);
        ChatMessage chatMessage = new ChatMessage(null, string, j4, "", "", MessageType.DATE_HEADER, MessageStatus.RECEIVED, EncryptionVersion.NONE);
        chatMessage.serverSequence = -9;
        chatMessage.rowId = -11L;
        return new FullMessageRow(chatMessage, null, null);
    }

    // Inserts or moves a date header in front of the first message of each day.
    public final void updateDateHeaders(List list, MessagesAsListLoader messagesAsListLoader) {
        MessageType dateHeaderType = MessageType.DATE_HEADER;
        Preconditions2.checkNotNull(list, "rows");
        Preconditions2.checkNotNull(messagesAsListLoader, "onDateHeaderChangedListener");
        // n6 is the signed change in row count since the last call and is added to stored indices;
        // shrinkage gives a negative shift. E.g. stored index 5, last size 40, now 42: the header
        // is looked for at 7.
        int n6 = list.size() - intValue;
        boolean empty = list.isEmpty();
        Integer zero = 0;
        FullMessageRow firstMessageRow = null;
        // Only a real first message gets a top header: a first row that is a date header, a
        // loading row or an unread indicator leaves firstMessageRow null and skips this block.
        FullMessageRow fullMessageRow = (FullMessageRow) (empty ? null : list.get(0));
        if (fullMessageRow != null) {
            ChatMessage chatMessage = fullMessageRow.messagingChatMessage;
            Preconditions2.checkExpressionNotNull(chatMessage, "messagingChatMessage");
            if (chatMessage.messageType == dateHeaderType) {
                fullMessageRow = null;
            }
            if (fullMessageRow != null) {
                ChatMessage chatMessage2 = fullMessageRow.messagingChatMessage;
                Preconditions2.checkExpressionNotNull(chatMessage2, "it.messagingChatMessage");
                if (chatMessage2.messageType == MessageType.LOADING) {
                    fullMessageRow = null;
                }
                if (fullMessageRow != null) {
                    ChatMessage chatMessage3 = fullMessageRow.messagingChatMessage;
                    Preconditions2.checkExpressionNotNull(chatMessage3, "it.messagingChatMessage");
                    if (chatMessage3.messageType != MessageType.UNREAD_INDICATOR) {
                        firstMessageRow = fullMessageRow;
                    }
                    if (firstMessageRow != null) {
                        ChatMessage baseMessage = firstMessageRow.messagingChatMessage;
                        Preconditions2.checkExpressionNotNull(baseMessage, "messagingChatMessage");
                        long l4 = startOfDay(baseMessage.timeStamp);
                        // Map values are the header's index when it was stored; adding n6 gives
                        // where it should be now.
                        Integer n22 = (Integer) ((HashMap) secondary).get(l4);
                        if (n22 == null) {
                            Context var10 = (Context) ((WeakReference) primary).get();
                            // With the context gone the whole update is abandoned, including the
                            // size record at the end.
                            if (var10 == null) {
                                return;
                            }
                            messagesAsListLoader.addItem(0, createDateHeader(var10, l4));
                            ((HashMap) secondary).put(l4, zero);
                            // The inserted header adds one row, so n6 grows by one for the stored
                            // indices looked up later.
                            n6++;
                        } else if (n22.intValue() + n6 > 0) {
                            // A header now found elsewhere is moved to the top and its index reset
                            // to 0; one already at the top is left alone.
                            messagesAsListLoader.moveItem(n22.intValue() + n6, 0);
                            ((HashMap) secondary).put(l4, zero);
                        }
                    }
                }
            }
        }
        // Inserting at i2 only shifts rows at or after i2, so walking from the end down to index 1
        // leaves the rows still to be compared in place.
        int i2 = Logger.lastIndex(list);
        int added = 0;
        int previousIndex;
        for (; i2 >= 1; i2 = previousIndex) {
            FullMessageRow fullMessageRow4 = (FullMessageRow) list.get(i2);
            previousIndex = i2 - 1;
            FullMessageRow fullMessageRow5 = (FullMessageRow) list.get(previousIndex);
            ChatMessage chatMessage4 = fullMessageRow4.messagingChatMessage;
            Preconditions2.checkExpressionNotNull(chatMessage4, "messagingChatMessage");
            // Header rows are skipped; a day boundary is a row whose day start differs from the
            // previous row's.
            if (chatMessage4.messageType != dateHeaderType) {
                ChatMessage currentMessage = fullMessageRow4.messagingChatMessage;
                Preconditions2.checkExpressionNotNull(currentMessage, "messagingChatMessage");
                long l5 = startOfDay(currentMessage.timeStamp);
                ChatMessage previousMessage = fullMessageRow5.messagingChatMessage;
                Preconditions2.checkExpressionNotNull(previousMessage, "messagingChatMessage");
                if (l5 != startOfDay(previousMessage.timeStamp)) {
                    ChatMessage currentMessage2 = fullMessageRow4.messagingChatMessage;
                    Preconditions2.checkExpressionNotNull(currentMessage2, "messagingChatMessage");
                    long l6 = startOfDay(currentMessage2.timeStamp);
                    Integer n42 = (Integer) ((HashMap) secondary).get(l6);
                    if (n42 == null) {
                        Context context5 = (Context) ((WeakReference) primary).get();
                        if (context5 != null) {
                            // Example: row 3 on Monday and row 4 on Tuesday with no Tuesday entry:
                            // a header goes in at 4, the map records 4 and added becomes 1.
                            messagesAsListLoader.addItem(i2, createDateHeader(context5, l6));
                            ((HashMap) secondary).put(l6, i2);
                            added++;
                        }
                    } else if (n42.intValue() + n6 - added != i2) {
                        // The header is taken from its shifted old index and placed at i2 less the
                        // headers this pass inserted; the map then stores i2.
                        messagesAsListLoader.moveItem(n42.intValue() + n6, i2 - added);
                        ((HashMap) secondary).put(l6, i2);
                    }
                }
            }
        }
        // Saved so that the next call's n6 is measured from this size, counting the headers
        // inserted in this pass.
        intValue = list.size() + added;
    }

    /**
     * Only a holder with no shader and a stateful ColorStateList reacts; the color for the given
     * states, or the list's default when none match, replaces intValue, and true comes back only
     * when it changed.
     */
    public final boolean onStateChanged(int[] stateSet) {
        if (hasStatefulColor()) {
            ColorStateList colorStateList = (ColorStateList) secondary;
            int n3 = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            if (n3 != intValue) {
                intValue = n3;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the first start tag of the XML resource: selector gives a holder with a ColorStateList
     * and its default color, gradient gives a holder with a Shader and color 0; any other tag, or
     * a document with no start tag, throws XmlPullParserException.
     */
    public static GradientColorHolder inflate(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser parser = resources.getXml(id);
        AttributeSet set = Xml.asAttributeSet(parser);
        int type;
        // Event 2 is START_TAG and 1 is END_DOCUMENT, so everything before the root element is
        // skipped.
        do {
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String tagName = parser.getName();
        Objects.requireNonNull(tagName);
        if (!tagName.equals("gradient")) {
            if (!tagName.equals("selector")) {
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + tagName);
            }
            ColorStateList list = TermsFragment.createColorStateList(resources, parser, set, theme);
            return new GradientColorHolder(null, list, list.getDefaultColor());
        }
        String gradientTag = parser.getName();
        if (!gradientTag.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientTag);
        }
        TypedArray typedArray = ResourceAttributes.obtainAttributes(resources, theme, set, Styleable.GradientColor);
        // Missing coordinates, type, tile mode and radius fall back to 0.
        float float1 = ResourceAttributes.getNamedFloat(typedArray, parser, "startX", Styleable.GradientColor_android_startX, 0.0f);
        float float2 = ResourceAttributes.getNamedFloat(typedArray, parser, "startY", Styleable.GradientColor_android_startY, 0.0f);
        float float3 = ResourceAttributes.getNamedFloat(typedArray, parser, "endX", Styleable.GradientColor_android_endX, 0.0f);
        float float4 = ResourceAttributes.getNamedFloat(typedArray, parser, "endY", Styleable.GradientColor_android_endY, 0.0f);
        float float5 = ResourceAttributes.getNamedFloat(typedArray, parser, "centerX", Styleable.GradientColor_android_centerX, 0.0f);
        float float6 = ResourceAttributes.getNamedFloat(typedArray, parser, "centerY", Styleable.GradientColor_android_centerY, 0.0f);
        int n31 = ResourceAttributes.getNamedInt(typedArray, parser, "type", Styleable.GradientColor_android_type, 0);
        int n32 = ResourceAttributes.getNamedColor(typedArray, parser, "startColor", Styleable.GradientColor_android_startColor);
        // Whether centerColor is present, not its value, decides later between a three-color and a
        // two-color gradient.
        boolean bl2 = ResourceAttributes.hasAttribute(parser, "centerColor");
        int n33 = ResourceAttributes.getNamedColor(typedArray, parser, "centerColor", Styleable.GradientColor_android_centerColor);
        int n34 = ResourceAttributes.getNamedColor(typedArray, parser, "endColor", Styleable.GradientColor_android_endColor);
        int tileMode = ResourceAttributes.getNamedInt(typedArray, parser, "tileMode", Styleable.GradientColor_android_tileMode, 0);
        float namedFloat2 = ResourceAttributes.getNamedFloat(typedArray, parser, "gradientRadius", Styleable.GradientColor_android_gradientRadius, 0.0f);
        typedArray.recycle();
        // Only items one level below the gradient element are read; deeper tags are passed over.
        int innerDepth = parser.getDepth() + 1;

        ArrayList offsetList = new ArrayList<>(20);
        ArrayList mGradientColorList = new ArrayList<>(20);
        while (true) {
            int nextResult = parser.next();
            if (nextResult == 1) {
                break;
            }
            int depth = parser.getDepth();
            // Event 3 is END_TAG; an end tag above the item level closes the gradient and ends the
            // loop, as END_DOCUMENT does.
            if (depth < innerDepth && nextResult == 3) {
                break;
            }
            if (nextResult == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray namedAttributes3 = ResourceAttributes.obtainAttributes(resources, theme, set, Styleable.GradientColorItem);
                int colorIndex = Styleable.GradientColorItem_android_color;
                boolean value = namedAttributes3.hasValue(colorIndex);
                int offsetIndex = Styleable.GradientColorItem_android_offset;
                boolean value2 = namedAttributes3.hasValue(offsetIndex);
                // Each item needs both color and offset; the two lists grow together, so color i
                // pairs with offset i.
                if (!value || !value2) {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color = namedAttributes3.getColor(colorIndex, 0);
                float offset = namedAttributes3.getFloat(offsetIndex, 0.0f);
                namedAttributes3.recycle();
                mGradientColorList.add(Integer.valueOf(color));
                offsetList.add(Float.valueOf(offset));
            }
        }

        RaveComponentHolder colors;
        // Any item list replaces startColor, centerColor and endColor entirely.
        if (mGradientColorList.size() > 0) {
            colors = new RaveComponentHolder(mGradientColorList, offsetList);
        } else {
            colors = null;
        }
        if (colors == null) {
            if (bl2) {
                colors = new RaveComponentHolder(n32, n33, n34);
            } else {
                colors = new RaveComponentHolder(n32, n34);
            }
        }
        Shader shader;
        // type 1 builds a radial gradient, 2 a sweep gradient and any other value a linear one;
        // tile mode 1 is REPEAT, 2 MIRROR and anything else CLAMP, and the sweep gradient takes no
        // tile mode.
        if (n31 != 1) {
            if (n31 != 2) {
                shader = new LinearGradient(float1, float2, float3, float4, (int[]) colors.primary, (float[]) colors.secondary,
                        tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
            } else {
                shader = new SweepGradient(float5, float6, (int[]) colors.primary, (float[]) colors.secondary);
            }
        } else {
            // A radial gradient with a zero or negative radius is rejected, and that includes the
            // 0 default when gradientRadius is missing.
            if (namedFloat2 <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(float5, float6, namedFloat2, (int[]) colors.primary, (float[]) colors.secondary,
                    tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
        }
        return new GradientColorHolder(shader, null, 0);
    }

    public final boolean hasShader() {
        return (Shader) primary != null;
    }

    /**
     * True only for a ColorStateList holder with no shader whose list varies by state; shader
     * holders return false.
     */
    public final boolean hasStatefulColor() {
        if ((Shader) primary == null) {
            Object stateList = secondary;
            if ((ColorStateList) stateList != null && ((ColorStateList) stateList).isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses a conversation-list page: count and the optional next href come from
     * _responseMetadata, and each record in conversationHistoryMetadataRecords becomes an
     * IncaConversationDetails. Without _responseMetadata it only logs and returns, leaving count
     * 0, no list and no link.
     */
    public GradientColorHolder(String s) {
        int i6 = 0;
        intValue = 0;
        secondary = null;
        try {
            JSONObject jSONObject = new JSONObject(s);
            if (!jSONObject.has("_responseMetadata")) {
                LogHelper.instance.info("IncaGetConversationsListResponse", "Missing _responseMetadata field. This could be a new user.");
                return;
            }
            JSONObject cfState = jSONObject.getJSONObject("_responseMetadata");
            // optInt gives 0 when count is absent; primary stays null when there is no next link.
            intValue = cfState.optInt("count");
            JSONObject nextLink = cfState.optJSONObject("next");
            if (nextLink != null) {
                primary = nextLink.optString("href");
            }
            // A missing records array throws JSONException, caught below, so secondary stays null
            // and only the log shows it.
            JSONArray jSONArray = jSONObject.getJSONArray("conversationHistoryMetadataRecords");
            secondary = new ArrayList<>(jSONArray.length());
            for (; i6 < jSONArray.length(); i6++) {
                JSONObject st = jSONArray.getJSONObject(i6);
                try {
                    // lets the compiler accept the catch below
                    if (false) {
                        throw (IncaParseException) null;
                    }
                    ((ArrayList) secondary).add(new IncaConversationDetails(st));
                } catch (IncaParseException ipex) {
                    LogHelper logger = LogHelper.instance;
                    logger.warning("IncaGetConversationsListResponse", "Failed to create new ConversationINCADetails from conversation: " + logger.describe(st), ipex);
                }
            }
        } catch (JSONException jex) {
            // JSON errors are logged, not rethrown, so the caller gets a partly filled holder.
            LogHelper.instance.error("IncaGetConversationsListResponse", 210, "Failed to parse INCA response details.", jex);
        }
    }

    /**
     * Used by inflate: a shader holder passes a null list and color 0, and a selector holder
     * passes a null shader.
     */
    public GradientColorHolder(Shader shader, ColorStateList stateList, int color) {
        this.primary = shader;
        this.secondary = stateList;
        this.intValue = color;
    }

    /**
     * Pairs a color resource with its text; intValue is set to 0.
     */
    public GradientColorHolder(ColorResource resource, String text) {
        this.primary = resource;
        this.secondary = text;
        intValue = 0;
    }
}
