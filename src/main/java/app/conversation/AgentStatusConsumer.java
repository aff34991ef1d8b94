/*
 * Takes the agent profile loaded for a conversation and updates a ConversationFragment in one of
 * two ways, chosen by kind. Kind 0 shows the agent's nickname and avatar and reports the
 * conversation id to the fragment's callback, or clears both when no profile arrives. Any other
 * kind opens the feedback screen for that agent. It records the conversation id, turns off message
 * editing, posts a dispatcher event to the main thread and adds a new FeedbackFragment to the
 * child container on the back stack. ConversationResponseHandler creates kind 1 once it finds no
 * dialog with state ordinal 2.
 */
package app.conversation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.chat2.EventRunnable;

import infra.InfraManager;

import logging.Logger;


import ams.core.UserProfile2;

import res.AnimRes;
import res.IdRes;

import app.callback.ResultListener;

import text.StringUtils;

import java.util.Objects;

public final class AgentStatusConsumer implements ResultListener {

    /**
     * Picks the branch in onResult: 0 updates the agent name, and any other value opens the
     * feedback screen.
     */
    public final int kind;
    public final ConversationFragment fragment;
    /**
     * In kind 0 this id is reported to the callback; otherwise it is set on the fragment and
     * passed in the feedback arguments.
     */
    public final String conversationId;

    public AgentStatusConsumer(ConversationFragment f, String t, int id) {
        this.kind = id;
        this.fragment = f;
        this.conversationId = t;
    }

    @Override
    public final void onResult(Object obj) {
        switch (kind) {
            case 0: {
                ConversationFragment conversationFragment = this.fragment;
                String str = this.conversationId;
                // The result is cast without a check, so any object other than a UserProfile2
                // throws ClassCastException here.
                UserProfile2 userProfile = (UserProfile2) obj;
                int i = ConversationFragment.DEFAULT_VALUE;
                Objects.requireNonNull(conversationFragment);
                // A null profile clears the shown agent and reports a null id. A profile with an
                // empty nickname changes nothing at all.
                if (userProfile == null) {
                    conversationFragment.setAgentName(null, null);
                    conversationFragment.callback.onConversationIdSet(null);
                } else if (!TextUtils.isEmpty(userProfile.nickname)) {
                    conversationFragment.setAgentName(userProfile.nickname, userProfile.avatarUrl);
                    conversationFragment.callback.onConversationIdSet(str);
                }
                return;
            }
            default: {
                ConversationFragment conversationFragment = this.fragment;
                String str = this.conversationId;
                UserProfile2 userProfile = (UserProfile2) obj;
                int i = ConversationFragment.DEFAULT_VALUE;
                Objects.requireNonNull(conversationFragment);
                // A null profile skips the feedback screen entirely, so nothing is shown or
                // logged.
                if (userProfile != null) {
                    Logger logger = Logger.INSTANCE;
                    logger.info("ConversationFragment", "Agent available, showing csat screen.");
                    conversationFragment.setConversationId(str);
                    String str2 = userProfile.nickname;
                    String str3 = userProfile.avatarUrl;
                    logger.debug("ConversationFragment",
                            StringUtils.newBuilder("Showing FeedbackFragment - agentNickname = ").append(logger.mask(str2)).toString());
                    conversationFragment.enterMessageView.setEditingEnabled(false);
                    Fragment feedbackFragment2 = conversationFragment.getFeedbackFragment();
                    // A new feedback screen is built unless the current one exists and is already
                    // added, so an added screen is never stacked a second time.
                    if (feedbackFragment2 == null || !feedbackFragment2.isAdded()) {
                        conversationFragment.removeFragment(feedbackFragment2);
                        ChatDispatcher chatDispatcher = ((AppContext) ChatDispatcher.getInstance().owner).dispatcher;
                        Objects.requireNonNull(chatDispatcher);
                        InfraManager.instance.postOnMainThread(new EventRunnable(chatDispatcher, 3));
                        Bundle bundle = new Bundle();
                        // These three keys carry the agent name, avatar and conversation id into
                        // the new FeedbackFragment's arguments.
                        bundle.putString("AGENT_NAME_KEY", str2);
                        bundle.putString("AGENT_AVATAR_KEY", str3);
                        bundle.putString("AGENT_CONVERSATION_ID_KEY", str);
                        FeedbackFragment feedbackFragment = new FeedbackFragment();
                        feedbackFragment.setArguments(bundle);
                        feedbackFragment.displayMode = 1;
                        conversationFragment.callback.showFragment(true, feedbackFragment);
                        FragmentManager childFragmentManager = conversationFragment.getChildFragmentManager();
                        BackStackRecord aVar = new BackStackRecord(childFragmentManager);
                        // The pop animations reuse the enter and exit slides, so going back plays
                        // the same pair.
                        aVar.setCustomAnimations(AnimRes.lpmessaging_ui_slide_in, AnimRes.lpmessaging_ui_slide_out, AnimRes.lpmessaging_ui_slide_in, AnimRes.lpmessaging_ui_slide_out);
                        // The fragment is added under the tag FeedbackFragment and pushed under
                        // the same back stack name.
                        aVar.doAddOp(IdRes.lpui_fragment_child_container, feedbackFragment, "FeedbackFragment", 1);
                        aVar.addToBackStack("FeedbackFragment");
                        conversationFragment.setAccessibilityImportant(false);
                        aVar.f();
                    }
                }
                return;
            }
        }
    }
}
