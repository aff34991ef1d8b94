/*
 * Adapts OkHttp WebSocketListener callbacks to the owning SocketHandler, reached through the
 * wrapper's handler field. Open, closing, closed and failure events become onStateChanged calls,
 * with onDisconnected added for closing and two kinds of failure. Text frames are passed to the
 * handler's sender session as MessageTask action 0, while binary frames are only logged.
 */
package socket;

import logging.Logger;

import java.net.ProtocolException;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class SocketListener extends WebSocketListener {

   public final SocketWrapper wrapper;


   public SocketListener(SocketWrapper wrapper) {
      this.wrapper = wrapper;
   }

   @Override
   public final void onClosed(WebSocket socket, int code, String reason) {
      Logger.instance.info("SocketWrapperOK", "onClosed() called with: code = [" + code + "], reason = [" + reason + "]");
      ((SocketHandler)this.wrapper.handler).onStateChanged(SocketState.CLOSED);
   }

   @Override
   public final void onClosing(WebSocket socket, int code, String reason) {
      Logger.instance.info("SocketWrapperOK", "onClosing() called with: code = [" + code + "], reason = [" + reason + "]");
      ((SocketHandler)this.wrapper.handler).onDisconnected(reason, code);
      ((SocketHandler)this.wrapper.handler).onStateChanged(SocketState.CLOSING);
   }

   @Override
   public final void onFailure(WebSocket socket, Throwable error, Response response) {
      String message;
      // A null throwable gives an empty message, so the contains check below cannot throw.
      if(error != null) {
         message = error.getMessage();
      } else {
         message = "";
      }

      Logger.instance.info("SocketWrapperOK",
            "onFailure() called with: webSocket = [" + socket + "], throwable = [" + error + "], response = ["
            + response + "]ErrorMessage = " + message);
      ((SocketHandler)this.wrapper.handler).onStateChanged(SocketState.CLOSED);
      // Listeners are told only about an unverified SSL peer, as code 1200, and a
      // ProtocolException mentioning "HTTP_PROXY_AUTH (407)", as code 4407; other failures only
      // change the state.
      if(error instanceof SSLPeerUnverifiedException) {
         ((SocketHandler)this.wrapper.handler).onDisconnected(error.getMessage(), 1200);
      } else if(error instanceof ProtocolException && !message.isEmpty() && message.contains("HTTP_PROXY_AUTH (407)")) {
         ((SocketHandler)this.wrapper.handler).onDisconnected("identity token is invalid", 4407);
      }
   }

   @Override
   public final void onMessage(final WebSocket socket, final ByteString bytes) {
      // Binary frames carry no handling and are dropped.
      Logger.instance.info("SocketWrapperOK", "Socket onMessage callback with ByteString");
   }

   @Override
   public final void onMessage(final WebSocket socket, final String text) {
      Logger logger = Logger.instance;
      logger.info("SocketWrapperOK", "---- Socket onMessage callback with text: " + logger.sanitize(text));
      SocketHandler handler = (SocketHandler)this.wrapper.handler;
      Objects.requireNonNull(handler);
      logger.debug("SocketHandler", "---------------------onMessage---------------------");
      logger.debug("SocketHandler", "text " + logger.sanitize(text));
      // Action 0 makes MessageTask parse and dispatch the frame.
      handler.sender.executeNow(new MessageTask(handler, text, 0));
   }

   @Override
   public final void onOpen(WebSocket socket, Response response) {
      Logger.instance.info("SocketWrapperOK", "onOpen() called with: response = [" + response + "]");
      ((SocketHandler)this.wrapper.handler).onStateChanged(SocketState.OPEN);
   }
}
