package encryption;

import messaging.requests.MessageRequest;
import socket.SocketManager;

/**
 * Sends a file message request whose file was uploaded encrypted: the request goes out on the
 * socket like any other message; the key stays with the command that encrypted the file.
 */
public final class EncryptedSendTask {
    public final Object encryptionKey;
    public final MessageRequest request;

    public EncryptedSendTask(Object encryptionKey, MessageRequest request) {
        this.encryptionKey = encryptionKey;
        this.request = request;
    }

    public final void execute() {
        SocketManager.getInstance().sendRequest(request);
    }
}
