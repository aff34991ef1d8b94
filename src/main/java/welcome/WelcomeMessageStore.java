/*
 * Reads the per-brand welcome message from shared preferences and turns its stored JSON into an
 * LPWelcomeMessage with validated quick replies. getWelcomeMessage uses the defaultMessage
 * supplier when nothing usable is stored: a missing or blank entry, or blank content after
 * parsing. JSON errors and validation failures do not fall back; they propagate unchecked through
 * sneakyThrow.
 */
package welcome;

import android.content.SharedPreferences;

import androidx.lifecycle.k0_2;

import app.appointments.EngagementsLog;

import bk.a_2;
import bk.l_2;

import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.MessageOption;

import enums.EnumValues;

import f7.z0_2;

import hk.j_2;
import hk.p_2;

import ik.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lambdas.JsonArrayFunction;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import sj.d_2;

import tj.m_2;

public final class WelcomeMessageStore {
    public static final EngagementsLog DEFAULT = new EngagementsLog(null, 8);
    public final SharedPreferences preferences;
    public final l_2 callback;
    public final a_2 defaultMessage;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final ArrayList entries = new ArrayList<>();

    public WelcomeMessageStore(SharedPreferences preferences, l_2 callback, a_2 defaultMessage) {
        this.preferences = preferences;
        this.callback = callback;
        this.defaultMessage = defaultMessage;
        d_2.g(executor, "Executors.newSingleThreadScheduledExecutor()");
    }

    public final LPWelcomeMessage getWelcomeMessage(String brandId) {
        try {
            d_2.l(brandId, "brandId");
            // Each brand has its own key, "welcome.message" followed by the brand id; a missing
            // key reads as "".
            String welcomeMessageString = this.preferences.getString("welcome.message" + brandId, "");
            boolean hasWelcomeMessageString = false;
            if (welcomeMessageString == null || k_2.b0(welcomeMessageString)) {
                hasWelcomeMessageString = true;
            }
            // A null stored value, or one for which k_2.b0 is true, returns the supplier's message
            // without any parsing.
            if (hasWelcomeMessageString) {
                return (LPWelcomeMessage) this.defaultMessage.a();
            }
            JSONObject welcomeMessageJsonObject = new JSONObject(welcomeMessageString);
            LPWelcomeMessage welcomeMessage = new LPWelcomeMessage(welcomeMessageJsonObject.optString("content"));
            // Frequency is stored as an index into EnumValues.values(2) and defaults to 0 when
            // absent; an index outside that array throws ArrayIndexOutOfBoundsException, which
            // escapes the method.
            welcomeMessage.l = EnumValues.values(2)[welcomeMessageJsonObject.optInt("frequency", 0)];
            JSONArray messageActionsJson = welcomeMessageJsonObject.optJSONArray("actions");
            List replies;
            if (messageActionsJson != null) {
                // Each index from 0 to length - 1 of the actions array passes through
                // JsonArrayFunction and k0_2.q to form the reply list.
                replies = j_2.j(new p_2(new p_2(tj.k_2.x0(z0_2.v(0, messageActionsJson.length())), new JsonArrayFunction(messageActionsJson, 4)), k0_2.q));
            } else {
                replies = m_2.b;
            }
            // More than 24 replies rejects the whole message rather than truncating it.
            if (replies.size() > 24) {
                Logger.INSTANCE.error("LPWelcomeMessage", 64, "Maximum number of quick replies is 24");
                throw new Exception("Maximum number of quick replies is 24");
            }
            // Replies are checked in order: text b may be at most 25 characters untrimmed and must
            // keep at least 1 after trimming. A 26-character reply throws, and so does one of only
            // spaces. The first bad reply aborts the whole load, even if earlier replies were
            // already added.
            for (MessageOption reply : (List<MessageOption>) replies) {
                if (reply.b.length() > 25) {
                    Logger.INSTANCE.error("LPWelcomeMessage", 65, "Maximum number of characters is 25");
                    throw new Exception("Maximum number of characters is 25");
                } else if (reply.b.trim().length() < 1) {
                    Logger.INSTANCE.error("LPWelcomeMessage", 66, "Minimum number of characters is 1");
                    throw new Exception("Minimum number of characters is 1");
                } else {
                    welcomeMessage.k.add(reply);
                    if (welcomeMessage.k.size() == 24) {
                        break;
                    }
                }
            }
            // Blank content falls back to the default even when every reply passed validation.
            String content = welcomeMessage.b;
            if (content == null || k_2.b0(content)) {
                return (LPWelcomeMessage) this.defaultMessage.a();
            }
            return welcomeMessage;
        } catch (Throwable throwable) {
            // Every throwable, including JSONException and the validation Exceptions, is rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is not checked at runtime, so the original throwable is
        // thrown as is while the method declares no checked exception.
        throw (T) thrown;
    }
}
