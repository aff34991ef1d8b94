// Stand-in for the chat vendor SDK's AgentData: the agent's details as told to the host app.
package com.evdedex.messaging.model;

/** The agent of a conversation: names, nickname, avatar URL and employee id. */
public final class AgentData {
    public String firstName;
    public String lastName;
    public String nickName;
    public String avatarUrl;
    public String employeeId;

    @Override
    public String toString() {
        return "AgentData{" + nickName + ", " + employeeId + "}";
    }
}
