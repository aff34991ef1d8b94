/*
 * Turns a JSON content element into spoken accessibility strings. listAllAnnouncements picks the
 * element's text and passes it to buildAnnouncement, which adds localized labels chosen by the
 * element's "type" and, through hasLink, a link label. It then appends the announcements of nested
 * "elements" by recursing through WelcomeResponseAction. joinAnnouncements flattens the result
 * into one string, and describeElements either wraps that string in a single-element phrase or,
 * for carousels, replaces it with an element count. JSON arrays are walked through
 * toActionSequence so they can be filtered and flat-mapped.
 */
package app.util;

import android.content.Context;

import androidx.lifecycle.k0_2;

import builders.BlockSequence;

import bk.l_2;

import sequences.ActionSequence;
import sequences.FilteredIterator;
import sequences.FilteredSequence;
import sequences.FlatMapSequence;
import sequences.SequenceUtils;

import text.StringUtils;

import lists.ListFactory;

import format.BuilderUtils;

import checks.Preconditions2;

import res.StringResources;

import collections.CollectionHelpers;
import collections.CollectionUtils;
import collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AnnouncementUtilsKt {
   /**
    * Element types that still get one announcement when they carry no tooltip, title or text;
    * listAllAnnouncements then calls buildAnnouncement with an empty message.
    */
   public static final List mediaTypes = ListFactory.asList(new String[]{"map", "image"});

   /**
    * Collects the element's announcements, including those of nested elements, drops blank ones
    * and joins the rest into one string for describeElements.
    */
   public static final String joinAnnouncements(JSONObject json, Context context) {
      List announcements = listAllAnnouncements(json, context);
      ArrayList nonBlank = new ArrayList<>();
      for (Object element : (ArrayList) announcements) {
         if (!StringUtils.isBlank((String) element)) {
            nonBlank.add(element);
         }
      }
      return CollectionUtils.joinToString(nonBlank, null, null, null, null, 63);
   }

   /**
    * Exposes a JSON array as an ActionSequence so the filtering and flat-mapping helpers can walk
    * it; hasLink, buildAnnouncement and listAllAnnouncements read arrays this way.
    */
   public static final ActionSequence toActionSequence(JSONArray array) {
      ActionIterator mapper = new ActionIterator(array, null);
      return new BlockSequence(mapper, 2);
   }

   /**
    * Builds one announcement from the message and a localized label picked by "type". Android's
    * optString returns an empty string for a missing key, so an element without "type" reaches the
    * default branch and yields an empty string, as does any unknown type.
    */
   public static final String buildAnnouncement(JSONObject json, Context context, String message) {
      Preconditions2.checkNotNullParameter(json, "$this$buildAnnouncement");
      Preconditions2.checkNotNullParameter(context, "context");
      String type = json.optString("type");
      if (type != null) {
         String result;
         switch (type) {
            case "button":
               {
                  // A button announces its message followed by the link label when hasLink finds a
                  // link or navigate action, otherwise by the button label.
                  boolean linked = hasLink(json);
                  StringBuilder builder = BuilderUtils.concat(message, ", ");
                  if (linked) {
                     builder.append(context.getString(StringResources.lp_accessibility_sc_link));
                  } else {
                     builder.append(context.getString(StringResources.lp_accessibility_sc_button));
                  }
                  result = builder.toString();
                  Preconditions2.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                  return result;
               }
            case "map":
               {
                  int mapLabel = StringResources.lp_accessibility_sc_map;
                  boolean linked = hasLink(json);
                  StringBuilder builder = new StringBuilder();
                  builder.append(context.getString(mapLabel));
                  // A blank message is left out so the map label is not followed by an empty
                  // segment; e.g. message "Route" on a linked map gives map label, "Route", link
                  // label, joined by commas.
                  if (!StringUtils.isBlank(message)) {
                     builder.append(", ");
                     builder.append(message);
                  }
                  if (linked) {
                     builder.append(", ");
                     builder.append(context.getString(StringResources.lp_accessibility_sc_link));
                  }
                  result = builder.toString();
                  Preconditions2.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                  return result;
               }
            case "link":
               break;
            case "text":
               // Unlike map and image, the message here is appended without a blank check.
               return context.getString(StringResources.lp_accessibility_sc_text) + ", " + message;
            case "image":
               {
                  int imageLabel = StringResources.lp_accessibility_sc_image;
                  JSONObject click = json.optJSONObject("click");
                  String actionDescription = null;
                  JSONArray actions;
                  JSONObject firstAction;
                  // Only the first action that passes the filter is used; with no click object, no
                  // actions array or nothing passing the filter, firstAction stays null and no
                  // action part is added.
                  if (click != null && (actions = click.optJSONArray("actions")) != null) {
                     ActionSequence sequence = toActionSequence(actions);
                     k0_2 predicate = k0_2.n;
                     FilteredSequence filtered = new FilteredSequence(sequence, true, predicate);
                     FilteredIterator iterator = new FilteredIterator(filtered);
                     firstAction = (JSONObject) (!iterator.hasNext() ? null : iterator.next());
                  } else {
                     firstAction = null;
                  }
                  StringBuilder builder = new StringBuilder();
                  builder.append(context.getString(imageLabel));
                  // The message is skipped when it only repeats the action's name.
                  if (!StringUtils.isBlank(message) && !Preconditions2.areEqual(message, firstAction != null ? firstAction.optString("name") : null)) {
                     builder.append(", ");
                     builder.append(message);
                  }
                  if (firstAction != null) {
                     builder.append(", ");
                     String actionType = firstAction.optString("type");
                     if (actionType != null) {
                        // The action part prefers the action's non-blank name; a navigate action
                        // without one falls back to its "la" and "lo" values joined by a space,
                        // e.g. 52.1 and 4.3 give "52.1 4.3", and a link action falls back to its
                        // non-blank "uri".
                        switch (actionType) {
                           case "navigate":
                              actionDescription = optNonBlankString(firstAction, "name");
                              if (actionDescription == null) {
                                 actionDescription = firstAction.optString("la") + " " + firstAction.optString("lo");
                              }
                              break;
                           case "link":
                              actionDescription = optNonBlankString(firstAction, "name");
                              if (actionDescription == null) {
                                 actionDescription = optNonBlankString(firstAction, "uri");
                              }
                              break;
                        }
                     }
                     // Any other action type, or a link with neither name nor uri, leaves
                     // actionDescription null, so the generic link label is announced instead.
                     builder.append(actionDescription == null ? context.getString(StringResources.lp_accessibility_sc_link) : actionDescription);
                  }
                  result = builder.toString();
                  Preconditions2.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                  return result;
               }
            case "navigate":
               break;
            default:
               return "";
         }
         // "link" and "navigate" elements
         return BuilderUtils.concat(message, ", ").append(context.getString(StringResources.lp_accessibility_sc_link)).toString();
      }
      return "";
   }

   /**
    * Reports whether "click.actions" holds an action, after the k0_2.l filter, whose value from
    * k0_2.m equals "link" or "navigate"; a missing click object or actions array yields false.
    */
   public static final boolean hasLink(JSONObject json) {
      Preconditions2.checkNotNullParameter(json, "$this$hasLink");
      JSONObject click = json.optJSONObject("click");
      boolean result = false;
      if (click != null) {
         JSONArray actions = click.optJSONArray("actions");
         if (actions != null) {
            ActionSequence sequence = toActionSequence(actions);
            k0_2 predicate = k0_2.l;
            ActionSequence filtered = new FilteredSequence(sequence, true, predicate);
            l_2 typeOf = k0_2.m;
            Iterator iterator = filtered.iterator();

            // The loop stops at the first match, so later actions are not examined.
            while (iterator.hasNext()) {
               String actionType = (String) typeOf.invoke(iterator.next());
               if (Preconditions2.areEqual(actionType, "link") || Preconditions2.areEqual(actionType, "navigate")) {
                  result = true;
                  break;
               }
            }
         }
      }

      return result;
   }

   /**
    * A non-carousel element, or a carousel whose "elements" array is missing or empty, gets the
    * single-element phrase filled with joinAnnouncements. A carousel with at least one element
    * gets only the plural phrase with the count, e.g. three elements give it with 3, and even one
    * element takes the plural form.
    */
   public static final String describeElements(JSONObject json, Context context) {
      JSONArray elements = json.optJSONArray("elements");
      int count = elements != null ? elements.length() : 0;
      String description;
      if (!Preconditions2.areEqual(json.optString("type"), "carousel")) {
         description = context.getString(StringResources.lp_sc_single_element, joinAnnouncements(json, context));
         Preconditions2.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026ssibilityString(context))");
      } else if (count < 1) {
         description = context.getString(StringResources.lp_sc_single_element, joinAnnouncements(json, context));
         Preconditions2.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026ssibilityString(context))");
      } else {
         description = context.getString(StringResources.lp_sc_plural_elements, Integer.valueOf(count));
         Preconditions2.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026c_plural_elements, count)");
      }

      return description;
   }

   public static final List listAllAnnouncements(JSONObject json, Context context) {
      Preconditions2.checkNotNullParameter(json, "$this$listAllAnnouncement");
      Preconditions2.checkNotNullParameter(context, "context");
      // Candidates are read in the order tooltip, title, text; optString turns a missing key into
      // an empty string, which the blank filter then drops.
      Iterable candidates = ListFactory.asList(new String[]{json.optString("tooltip"), json.optString("title"), json.optString("text")});
      ArrayList nonBlank = new ArrayList<>();
      for (Object element : candidates) {
         String it = (String) element;
         Preconditions2.checkNotNullExpressionValue(it, "it");
         if (!StringUtils.isBlank(it)) {
            nonBlank.add(element);
         }
      }

      // Only the last non-blank title is announced.
      Iterable titles;
      // With two or more candidates only the last survives, so text wins over title and title over
      // tooltip; e.g. tooltip "Help", blank title and text "Hi" leave just "Hi". At most one
      // announcement is built here.
      if (1 >= nonBlank.size()) {
         int size = nonBlank.size();
         if (size != 0) {
            if (size != 1) {
               titles = CollectionUtils.toList(nonBlank);
            } else {
               titles = ListFactory.listOf(nonBlank.get(0));
            }
         } else {
            titles = EmptyList.INSTANCE;
         }
      } else {
         titles = ListFactory.listOf(CollectionUtils.last(nonBlank));
      }

      int capacity = CollectionHelpers.collectionSizeOrDefault(titles);
      ArrayList built = new ArrayList<>(capacity);
      for (String title : (Iterable<String>) titles) {
         Preconditions2.checkNotNullExpressionValue(title, "accessibilityTitle");
         built.add(buildAnnouncement(json, context, title));
      }

      List announcements = CollectionUtils.toList(built);
      // This is the same list object as announcements, so the fallback added below also reaches
      // the result.
      ArrayList mutableAnnouncements = (ArrayList) announcements;
      if (mutableAnnouncements.isEmpty() && mediaTypes.contains(json.optString("type"))) {
         mutableAnnouncements.add(buildAnnouncement(json, context, ""));
      }

      JSONArray elements = json.optJSONArray("elements");
      Collection actions;
      if (elements != null) {
         // Nested elements passing the k0_2.o filter are each expanded by WelcomeResponseAction in
         // mode 0, which calls this method again, so descendants' announcements are flattened in
         // pre-order.
         ActionSequence sequence = toActionSequence(elements);
         k0_2 predicate = k0_2.o;
         FilteredSequence filtered = new FilteredSequence(sequence, true, predicate);
         WelcomeResponseAction transform = new WelcomeResponseAction(context, 0);
         actions = SequenceUtils.toList(new FlatMapSequence(filtered, transform));
      } else {
         actions = EmptyList.INSTANCE;
      }

      int size = mutableAnnouncements.size();
      // The element's own announcements always come before those of its nested elements.
      int total = actions.size() + size;
      ArrayList result = new ArrayList<>(total);
      result.addAll(announcements);
      result.addAll(actions);
      return result;
   }

   /**
    * Returns the value under key, or null when it is missing or blank, letting callers chain
    * fallbacks such as name then uri.
    */
   public static final String optNonBlankString(JSONObject json, String key) {
      String it = json.optString(key);
      Preconditions2.checkNotNullExpressionValue(it, "it");
      return !!StringUtils.isBlank(it) ? null : it;
   }
}
