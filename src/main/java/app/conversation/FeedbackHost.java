package app.conversation;

/** The feedback (CSAT) screen as the conversation's host sees it. */
public interface FeedbackHost {
}
