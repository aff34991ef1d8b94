/*
 * Singleton that maps each socket URL to one SocketHandler and routes requests to it. Every
 * handler is created with this manager's single ResponseMap. sendRequest registers the request's
 * ResponseHandler there under its request id and then queues the JSON for sending, and MessageTask
 * later finds that handler by the reply's reqId. socketsByUrl is guarded by lock, and each
 * listener list by its handler's state holder.
 */
package socket;

import android.text.TextUtils;

import androidx.appcompat.app.t_2;

import text.StringUtils;

import app.callback.ResultCallback2;

import logging.Logger;

import com.google.android.material.internal.c0_2;

import messaging.protocol.SocketRequest;

import executors.SocketPoolFactory;

import responses.ResponseMap;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SocketManager {

   /**
    * volatile so the double-checked locking in getInstance publishes a fully built instance.
    */
   public static volatile SocketManager instance;
   public final Object lock = new Object();
   public SocketPoolFactory socketPoolFactory;
   public final ResponseMap responseMap = new ResponseMap(15, (t_2) null);
   /**
    * A plain HashMap, so every read and write goes through lock.
    */
   public HashMap socketsByUrl = new HashMap<>();

   public static SocketManager getInstance() {
      if(instance == null) {
         synchronized(SocketManager.class) {
            if(instance == null) {
               instance = new SocketManager();
            }
         }
      }

      return instance;
   }

   public final SocketHandler getSocketHandler(SocketRequest request) {
      if(request == null) {
         Logger.instance.error("SocketManager", 75, "can't get SocketHandler with null request");
         return null;
      } else {
         Logger logger = Logger.instance;
         logger.debug("SocketManager", "getSocketHandler req id " + request.requestId);
         // A request without a response handler is still sent, but its reply can only reach the
         // general handlers in MessageTask.
         ResponseHandler responseHandler = request.getResponseHandler();
         if(responseHandler != null) {
            logger.debug("SocketManager", StringUtils.appendLong(StringUtils.newBuilder("getResponseHandler for request "), request.requestId, " is not null"));
            // Back-link that MessageTask uses to reach the request's callbacks and id.
            responseHandler.request = request;
            ResponseMap map = this.responseMap;
            long requestId = request.requestId;
            ((ConcurrentHashMap) map.responses).remove(Long.valueOf(requestId));
            ((ConcurrentHashMap) map.responses).put(requestId, responseHandler);
         }

         return this.getOrCreateSocket(request.url);
      }
   }

   public final SocketState getSocketState(String url) {
      // INIT is reported for a URL with no handler or with a handler whose state holder does not
      // exist yet.
      SocketState state = SocketState.INIT;
      synchronized(this.lock) {
         SocketHandler handler = (SocketHandler)this.socketsByUrl.get(url);
         if(handler == null) {
            return state;
         } else {
            c0_2 holder = handler.stateHolder;
            if(holder == null) {
               return state;
            } else {
               return (SocketState)holder.j();
            }
         }
      }
   }

   public final SocketHandler getOrCreateSocket(String url) {
      if(this.socketPoolFactory == null) {
         this.socketPoolFactory = new SocketPoolFactory(24);
      }

      // A null or empty URL yields null, so callers must check before using the handler.
      if(TextUtils.isEmpty(url)) {
         Logger.instance.error("SocketManager", 74, "Can't obtain socket! url is empty");
         return null;
      } else {
         synchronized(this.lock) {
            SocketHandler handler = (SocketHandler)this.socketsByUrl.get(url);
            if(handler == null) {
               // Created at most once per URL, because the lookup and insert both happen under
               // lock.
               handler = this.socketPoolFactory.create(this.responseMap);
               this.socketsByUrl.put(url, handler);
            }

            return handler;
         }
      }
   }

   public final void registerStateListener(String url, ResultCallback2 listener) {
      // Registering creates the socket for the URL when none exists, unlike
      // unregisterStateListener.
      SocketHandler handler = this.getOrCreateSocket(url);
      if(handler != null) {
         c0_2 holder = handler.stateHolder;
         // Throws when the handler's resources have not been initialized.
         Objects.requireNonNull(holder);
         Logger.instance.info("SocketStateManager", "register SocketStateListener " + listener.hashCode());
         synchronized(holder) {
            // A listener that is already registered is not added twice.
            if(!((List)holder.j).contains(listener)) {
               ((List)holder.j).add(listener);
            }
         }
      }

   }

   public final void sendRequest(SocketRequest request) {
      // A null request or an empty URL gives no handler and nothing is sent.
      SocketHandler handler = this.getSocketHandler(request);
      if(handler != null) {
         Logger.instance.info("SocketManager", "Sending request " + request.describe());
         String json = request.toJson();
         // Action 1 sends the JSON, or queues it when the socket is not OPEN.
         handler.scheduler.executeNow(new MessageTask(handler, json, 1));
      }

   }

   public final void unregisterStateListener(String url, ResultCallback2 listener) {
      SocketHandler handler;
      synchronized(this.lock) {
         // Only looks up the handler, so an unknown URL does not create a socket.
         handler = (SocketHandler)this.socketsByUrl.get(url);
      }
      if(handler != null) {
         c0_2 holder = handler.stateHolder;
         Objects.requireNonNull(holder);
         Logger.instance.info("SocketStateManager", "unregister SocketStateListener " + listener.hashCode());
         synchronized(holder) {
            ((List)holder.j).remove(listener);
         }
      }
   }

}
